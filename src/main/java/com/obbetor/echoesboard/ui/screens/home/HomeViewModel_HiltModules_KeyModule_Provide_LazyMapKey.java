package com.obbetor.echoesboard.ui.screens.home;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal HomeViewModel's fully qualified name. Moving or renaming the class requires
   * updating it.
   */
  public static String lazyClassKeyName = "com.obbetor.echoesboard.ui.screens.home.HomeViewModel";

  // Keeps a reference to the key class so it is not stripped.
  static HomeViewModel keepFieldType;
}
