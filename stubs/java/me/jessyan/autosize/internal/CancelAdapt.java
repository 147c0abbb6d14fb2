// Stand-in for AutoSize: marks an activity whose screen adaptation is cancelled.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
