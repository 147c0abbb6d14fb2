/*
 * Declares the method through which Hilt injects a HaveFragment instance.
 */
package com.ixvalia.guagua.mine.fragment;

public interface HaveFragment_GeneratedInjector {
  void injectHaveFragment(HaveFragment fragment);
}
