/*
 * Declares one injection method that takes a HaveActivity instance.
 */
package com.ixvalia.guagua.mine.activity;

public interface HaveActivity_GeneratedInjector {
  void injectHaveActivity(HaveActivity haveActivity);
}
