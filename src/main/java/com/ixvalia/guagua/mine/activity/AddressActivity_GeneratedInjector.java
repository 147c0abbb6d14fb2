/*
 * Declares one injection method that takes an AddressActivity instance.
 */
package com.ixvalia.guagua.mine.activity;

public interface AddressActivity_GeneratedInjector {
  void injectAddressActivity(AddressActivity addressActivity);
}
