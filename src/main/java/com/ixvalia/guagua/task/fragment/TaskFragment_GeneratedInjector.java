/*
 * Declares the method Hilt calls to inject TaskFragment's dependencies.
 */
package com.ixvalia.guagua.task.fragment;

public interface TaskFragment_GeneratedInjector  {
  void injectTaskFragment(TaskFragment taskFragment);
}
