/*
 * Registers CaptureViewModel with Hilt under one class key in two maps: KeyModule adds a constant
 * true marker to the key set, and BindsModule maps the same key to the injected CaptureViewModel,
 * typed as ViewModel for lookup.
 */
package com.obbetor.echoesboard.ui.screens.capture;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CaptureViewModel_HiltModules {
  private CaptureViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(CaptureViewModel.class)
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
    @LazyClassKey(CaptureViewModel.class)
    public abstract ViewModel binds(CaptureViewModel viewModel);
  }
}
