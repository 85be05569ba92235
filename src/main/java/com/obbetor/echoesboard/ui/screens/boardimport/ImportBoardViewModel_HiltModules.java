/*
 * Registers ImportBoardViewModel with Hilt under a single class key in two maps: KeyModule's entry
 * is a constant true marker saying the class is an injectable view model, and BindsModule's entry
 * supplies the instance itself, upcast to ViewModel.
 */
package com.obbetor.echoesboard.ui.screens.boardimport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImportBoardViewModel_HiltModules {
  private ImportBoardViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(ImportBoardViewModel.class)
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
    @LazyClassKey(ImportBoardViewModel.class)
    public abstract ViewModel binds(ImportBoardViewModel viewModel);
  }
}
