/*
 * Supplies KeyModule's constant true marker, boxed, through one shared stateless factory.
 */
package com.obbetor.echoesboard.ui.screens.boardimport;

import dagger.internal.Factory;

public final class ImportBoardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImportBoardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImportBoardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built on the first create call, and JVM class initialization makes
   * that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final ImportBoardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImportBoardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
