/*
 * Builds HomeViewModel instances for Dagger. create() wraps three providers, and each get() pulls
 * one board repository, one create use case and one update use case, in that order, then passes
 * them to newInstance, which calls the constructor. newInstance can also be called directly with
 * ready dependencies.
 */
package com.obbetor.echoesboard.ui.screens.home;

import com.obbetor.echoesboard.domain.repository.BoardRepository;
import com.obbetor.echoesboard.domain.usecase.CreateBoardUseCase;
import com.obbetor.echoesboard.domain.usecase.UpdateBoardUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<BoardRepository> boardRepositoryProvider;

  private final Provider<CreateBoardUseCase> createBoardUseCaseProvider;

  private final Provider<UpdateBoardUseCase> updateBoardUseCaseProvider;

  /**
   * Private, so create() is the single entry point. The providers are stored but not called until
   * get().
   */
  private HomeViewModel_Factory(Provider<BoardRepository> boardRepositoryProvider,
      Provider<CreateBoardUseCase> createBoardUseCaseProvider,
      Provider<UpdateBoardUseCase> updateBoardUseCaseProvider) {
    this.boardRepositoryProvider = boardRepositoryProvider;
    this.createBoardUseCaseProvider = createBoardUseCaseProvider;
    this.updateBoardUseCaseProvider = updateBoardUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Builds a new view model on every call. Swapping these arguments would break construction,
    // since their order must match HomeViewModel's constructor.
    return newInstance(boardRepositoryProvider.get(), createBoardUseCaseProvider.get(), updateBoardUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<BoardRepository> boardRepositoryProvider,
      Provider<CreateBoardUseCase> createBoardUseCaseProvider,
      Provider<UpdateBoardUseCase> updateBoardUseCaseProvider) {
    return new HomeViewModel_Factory(boardRepositoryProvider, createBoardUseCaseProvider, updateBoardUseCaseProvider);
  }

  public static HomeViewModel newInstance(BoardRepository boardRepository,
      CreateBoardUseCase createBoardUseCase, UpdateBoardUseCase updateBoardUseCase) {
    return new HomeViewModel(boardRepository, createBoardUseCase, updateBoardUseCase);
  }
}
