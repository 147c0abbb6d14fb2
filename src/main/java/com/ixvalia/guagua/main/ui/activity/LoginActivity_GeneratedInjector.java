/*
 * Declares the single method through which LoginActivity receives its injected dependencies.
 */
package com.ixvalia.guagua.main.ui.activity;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
