package com.obbetor.echoesboard;

import android.app.Application;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The application. It builds the component that Dagger generates from
 * EchoesBoardApp_HiltComponents and is injected through EchoesBoardApp_GeneratedInjector; the
 * activities reach the component through {@link #componentManager()}.
 */
@HiltAndroidApp
public class EchoesBoardApp extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerEchoesBoardApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(this))
          .build());

  @Override
  public ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((EchoesBoardApp_GeneratedInjector) generatedComponent()).injectEchoesBoardApp(this);
    super.onCreate();
  }
}
