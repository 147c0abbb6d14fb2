/*
 * Creates TaskViewModel instances for Hilt, fetching a TaskRemoteApi from the injected provider on
 * each create call; the SavedStateHandle argument is not passed on to the view model.
 */
package com.ixvalia.guagua.task.model;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TaskViewModel_AssistedFactory implements ViewModelAssistedFactory<TaskViewModel> {
  private final Provider<TaskRemoteApi> remoteApi;

  @Inject
  TaskViewModel_AssistedFactory(Provider<TaskRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  @Override
  @NonNull
  public TaskViewModel create(@NonNull SavedStateHandle handle) {
    return new TaskViewModel(remoteApi.get());
  }
}
