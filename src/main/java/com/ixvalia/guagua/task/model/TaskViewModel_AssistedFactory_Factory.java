/*
 * Dagger factory that produces TaskViewModel_AssistedFactory objects. Both get and the static
 * newInstance wrap the TaskRemoteApi provider itself rather than a resolved instance, so the API
 * is only obtained later, when a view model is actually created.
 */
package com.ixvalia.guagua.task.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskViewModel_AssistedFactory_Factory implements Factory<TaskViewModel_AssistedFactory> {
  private final Provider<TaskRemoteApi> remoteApiProvider;

  public TaskViewModel_AssistedFactory_Factory(Provider<TaskRemoteApi> remoteApiProvider) {
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public TaskViewModel_AssistedFactory get() {
    // Each call returns a new factory wrapping the same provider.
    return newInstance(remoteApiProvider);
  }

  public static TaskViewModel_AssistedFactory_Factory create(Provider<TaskRemoteApi> remoteApiProvider) {
    return new TaskViewModel_AssistedFactory_Factory(remoteApiProvider);
  }

  public static TaskViewModel_AssistedFactory newInstance(Provider<TaskRemoteApi> remoteApi) {
    return new TaskViewModel_AssistedFactory(remoteApi);
  }
}
