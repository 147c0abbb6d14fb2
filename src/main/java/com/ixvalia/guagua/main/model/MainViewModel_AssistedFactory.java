/*
 * Creates MainViewModel instances for Hilt's view-model factory map. Each creation takes a new
 * MainRemoteApi from the provider, and the SavedStateHandle passed in is not used.
 */
package com.ixvalia.guagua.main.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MainViewModel_AssistedFactory implements ViewModelAssistedFactory<MainViewModel> {
  private final Provider<MainRemoteApi> remoteApi;

  @Inject
  MainViewModel_AssistedFactory(Provider<MainRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  @Override
  public MainViewModel create(SavedStateHandle handle) {
    return new MainViewModel(remoteApi.get());
  }
}
