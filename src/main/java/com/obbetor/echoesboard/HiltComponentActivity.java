/*
 * Joins Hilt to the app's activities by hand. The constructor registers a listener that injects
 * the activity once ComponentActivity makes its context available during onCreate, so fields are
 * set by the time a subclass's super.onCreate returns. inject casts the activity component to the
 * injector of the concrete subclass. onCreate and onDestroy set up and clear the component
 * manager's saved-state handle holders, and the factory override lets viewModels() build Hilt view
 * models.
 */
package com.obbetor.echoesboard;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of the app's @AndroidEntryPoint activities: joins each to the activity component through
 * its checked-in *_GeneratedInjector, and gives view models Hilt's factory.
 */
public abstract class HiltComponentActivity extends ComponentActivity
    implements GeneratedComponentManagerHolder {
  private final ActivityComponentManager componentManager = new ActivityComponentManager(this);

  /**
   * Keeps injection to at most once per instance.
   */
  private boolean injected = false;

  protected HiltComponentActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  private void inject() {
    if (injected) {
      return;
    }
    injected = true;
    Object component = generatedComponent();
    // Only these two subclasses are injected; any other subclass passes through with its fields
    // unset.
    if (this instanceof MainActivity) {
      ((MainActivity_GeneratedInjector) component).injectMainActivity((MainActivity) this);
    } else if (this instanceof CaptureActivity) {
      ((CaptureActivity_GeneratedInjector) component).injectCaptureActivity((CaptureActivity) this);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, which is where the injection listener fires.
    componentManager.initSavedStateHandleHolders();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    componentManager.clearSavedStateHandleHolders();
  }

  @Override
  public ActivityComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, so Hilt builds its own view models and other view models still
    // come from the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
