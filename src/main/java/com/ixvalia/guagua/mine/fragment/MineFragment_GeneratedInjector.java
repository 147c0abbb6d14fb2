/*
 * Declares the entry point Hilt uses to inject MineFragment's dependencies.
 */
package com.ixvalia.guagua.mine.fragment;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
