/*
 * Records BoardViewModel's qualified name, the string key for KeyModule's lazy class-keyed marker
 * entry.
 */
package com.obbetor.echoesboard.ui.screens.board;

public final class BoardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BoardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obbetor.echoesboard.ui.screens.board.BoardViewModel";
}
