/*
 * Declares the single method the activity component uses to inject a MainActivity.
 */
package com.obbetor.echoesboard;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
