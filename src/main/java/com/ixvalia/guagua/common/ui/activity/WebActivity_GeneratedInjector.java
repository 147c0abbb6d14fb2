package com.ixvalia.guagua.common.ui.activity;

/**
 * Hilt injects WebActivity's dependencies through this method.
 */
public interface WebActivity_GeneratedInjector {
  void injectWebActivity(WebActivity webActivity);
}
