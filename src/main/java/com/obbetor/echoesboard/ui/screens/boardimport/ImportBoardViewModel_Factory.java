/*
 * Creates ImportBoardViewModel instances by resolving its only dependency, the import use case,
 * from a stored Provider on every get call; create wraps the provider, and newInstance calls the
 * constructor directly without any provider.
 */
package com.obbetor.echoesboard.ui.screens.boardimport;

import com.obbetor.echoesboard.domain.usecase.ImportBoardUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImportBoardViewModel_Factory implements Factory<ImportBoardViewModel> {
  private final Provider<ImportBoardUseCase> importBoardUseCaseProvider;

  private ImportBoardViewModel_Factory(Provider<ImportBoardUseCase> importBoardUseCaseProvider) {
    this.importBoardUseCaseProvider = importBoardUseCaseProvider;
  }

  @Override
  public ImportBoardViewModel get() {
    // A fresh provider lookup happens on each call, so reuse of the use case depends on that
    // provider's scoping.
    return newInstance(importBoardUseCaseProvider.get());
  }

  public static ImportBoardViewModel_Factory create(
      Provider<ImportBoardUseCase> importBoardUseCaseProvider) {
    return new ImportBoardViewModel_Factory(importBoardUseCaseProvider);
  }

  public static ImportBoardViewModel newInstance(ImportBoardUseCase importBoardUseCase) {
    return new ImportBoardViewModel(importBoardUseCase);
  }
}
