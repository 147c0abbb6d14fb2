/*
 * Keeps the MineRemoteApi provider and passes the provider itself, not a resolved api, to each
 * MineViewModel_AssistedFactory. create and newInstance are static entry points to the same
 * construction.
 */
package com.ixvalia.guagua.mine.model;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new MineViewModel_AssistedFactory on every get.
 */
public final class MineViewModel_AssistedFactory_Factory implements Factory<MineViewModel_AssistedFactory> {
  private final Provider<MineRemoteApi> remoteApiProvider;

  public MineViewModel_AssistedFactory_Factory(Provider<MineRemoteApi> remoteApiProvider) {
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public MineViewModel_AssistedFactory get() {
    // Nothing is cached; each get builds through newInstance.
    return newInstance(remoteApiProvider);
  }

  public static MineViewModel_AssistedFactory_Factory create(
      Provider<MineRemoteApi> remoteApiProvider) {
    return new MineViewModel_AssistedFactory_Factory(remoteApiProvider);
  }

  public static MineViewModel_AssistedFactory newInstance(Provider<MineRemoteApi> remoteApiProvider) {
    return new MineViewModel_AssistedFactory(remoteApiProvider);
  }
}
