/*
 * Records BoardViewModel's qualified name, the string key for BindsModule's lazy class-keyed
 * binding.
 */
package com.obbetor.echoesboard.ui.screens.board;

public final class BoardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BoardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obbetor.echoesboard.ui.screens.board.BoardViewModel";
}
