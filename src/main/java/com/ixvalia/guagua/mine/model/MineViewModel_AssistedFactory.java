/*
 * Creates MineViewModel instances from an injected provider of MineRemoteApi. Hilt finds this
 * factory by the view model's class name.
 */
package com.ixvalia.guagua.mine.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds MineViewModel for Hilt. The SavedStateHandle is not used.
 */
public final class MineViewModel_AssistedFactory implements ViewModelAssistedFactory<MineViewModel> {
  private final Provider<MineRemoteApi> remoteApi;

  @Inject
  MineViewModel_AssistedFactory(Provider<MineRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  @Override
  public MineViewModel create(SavedStateHandle handle) {
    // remoteApi.get() is called on each create.
    return new MineViewModel(remoteApi.get());
  }
}
