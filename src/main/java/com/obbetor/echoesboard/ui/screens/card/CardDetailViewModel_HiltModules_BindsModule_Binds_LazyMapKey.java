package com.obbetor.echoesboard.ui.screens.card;

public final class CardDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal CardDetailViewModel's fully qualified name. Moving or renaming the class requires
   * updating it.
   */
  public static String lazyClassKeyName = "com.obbetor.echoesboard.ui.screens.card.CardDetailViewModel";

  // Keeps a reference to the key class so it is not stripped.
  static CardDetailViewModel keepFieldType;
}
