/*
 * Declares the single method through which MainActivity receives its injected dependencies.
 */
package com.ixvalia.guagua.main.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
