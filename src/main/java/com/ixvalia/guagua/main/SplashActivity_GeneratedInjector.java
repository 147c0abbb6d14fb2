/*
 * Declares the single method through which SplashActivity receives its injected dependencies.
 */
package com.ixvalia.guagua.main;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
