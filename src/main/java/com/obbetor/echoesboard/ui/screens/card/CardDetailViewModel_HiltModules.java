/*
 * Registers CardDetailViewModel in Hilt's view-model maps under its class key. BindsModule maps
 * the injected instance to the ViewModel type, and KeyModule records the same key in the key set.
 */
package com.obbetor.echoesboard.ui.screens.card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardDetailViewModel_HiltModules {
  private CardDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @LazyClassKey(CardDetailViewModel.class)
    public abstract ViewModel binds(CardDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(CardDetailViewModel.class)
    public static boolean provide() {
      // Only the map key matters here. The true value just marks the class as present.
      return true;
    }
  }
}
