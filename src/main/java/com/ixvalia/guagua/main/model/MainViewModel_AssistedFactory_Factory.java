/*
 * Builds MainViewModel_AssistedFactory objects for Dagger. get() makes a new one on each call and
 * passes the provider itself rather than a resolved MainRemoteApi, so the API is obtained only
 * when a view model is created. create and newInstance are static ways to do the same
 * construction.
 */
package com.ixvalia.guagua.main.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_AssistedFactory_Factory implements Factory<MainViewModel_AssistedFactory> {
  private final Provider<MainRemoteApi> remoteApiProvider;

  public MainViewModel_AssistedFactory_Factory(Provider<MainRemoteApi> remoteApiProvider) {
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public MainViewModel_AssistedFactory get() {
    return newInstance(remoteApiProvider);
  }

  public static MainViewModel_AssistedFactory_Factory create(
      Provider<MainRemoteApi> remoteApiProvider) {
    return new MainViewModel_AssistedFactory_Factory(remoteApiProvider);
  }

  public static MainViewModel_AssistedFactory newInstance(Provider<MainRemoteApi> remoteApiProvider) {
    return new MainViewModel_AssistedFactory(remoteApiProvider);
  }
}
