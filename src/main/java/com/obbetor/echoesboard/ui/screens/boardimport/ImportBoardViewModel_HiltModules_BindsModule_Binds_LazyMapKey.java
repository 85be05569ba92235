/*
 * Records ImportBoardViewModel's qualified name, the string key for BindsModule's lazy class-keyed
 * binding.
 */
package com.obbetor.echoesboard.ui.screens.boardimport;

public final class ImportBoardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ImportBoardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obbetor.echoesboard.ui.screens.boardimport.ImportBoardViewModel";
}
