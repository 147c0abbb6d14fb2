/*
 * Declares the entry point Hilt uses to inject ObtainedFragment's dependencies.
 */
package com.ixvalia.guagua.mine.fragment;

public interface ObtainedFragment_GeneratedInjector {
  void injectObtainedFragment(ObtainedFragment obtainedFragment);
}
