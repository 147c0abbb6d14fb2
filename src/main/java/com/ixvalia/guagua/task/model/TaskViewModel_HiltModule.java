/*
 * Registers TaskViewModel_AssistedFactory in Hilt's map of view model factories under
 * TaskViewModel's fully qualified class name.
 */
package com.ixvalia.guagua.task.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface TaskViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.ixvalia.guagua.task.model.TaskViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(TaskViewModel_AssistedFactory factory);
}
