/*
 * Declares one injection method that takes an AddAddressActivity instance.
 */
package com.ixvalia.guagua.mine.activity;

public interface AddAddressActivity_GeneratedInjector {
  void injectAddAddressActivity(AddAddressActivity addAddressActivity);
}
