/*
 * Registers BoardViewModel with Hilt's view-model machinery under one class key in two maps:
 * KeyModule adds a true marker to the key set, and BindsModule maps the same key to the injected
 * instance, exposed as a ViewModel.
 */
package com.obbetor.echoesboard.ui.screens.board;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BoardViewModel_HiltModules {
  private BoardViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(BoardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @LazyClassKey(BoardViewModel.class)
    public abstract ViewModel binds(BoardViewModel viewModel);
  }
}
