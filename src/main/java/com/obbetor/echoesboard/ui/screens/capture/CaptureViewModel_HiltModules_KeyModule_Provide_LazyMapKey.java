/*
 * Records CaptureViewModel's qualified name, the string key for KeyModule's lazy class-keyed
 * marker entry.
 */
package com.obbetor.echoesboard.ui.screens.capture;

public final class CaptureViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CaptureViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obbetor.echoesboard.ui.screens.capture.CaptureViewModel";
}
