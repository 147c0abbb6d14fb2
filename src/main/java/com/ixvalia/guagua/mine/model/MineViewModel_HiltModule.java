package com.ixvalia.guagua.mine.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MineViewModel_HiltModule {
  /**
   * Adds the factory to the ViewModel map under MineViewModel's fully qualified class name.
   */
  @Binds
  @IntoMap
  @StringKey("com.ixvalia.guagua.mine.model.MineViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MineViewModel_AssistedFactory factory);
}
