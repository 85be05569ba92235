/*
 * Builds BoardViewModel instances for dependency injection by pulling each of six dependencies
 * from its own Provider and passing them to the view model's constructor. create wraps the
 * providers in a factory, get resolves every provider afresh on each call, and newInstance is the
 * single place where the constructor is invoked, so both paths yield identically wired objects.
 * The factory holds no state beyond the six final provider references.
 */
package com.obbetor.echoesboard.ui.screens.board;

import androidx.lifecycle.SavedStateHandle;

import com.obbetor.echoesboard.domain.repository.BoardRepository;
import com.obbetor.echoesboard.domain.repository.CardRepository;
import com.obbetor.echoesboard.domain.repository.TagRepository;
import com.obbetor.echoesboard.domain.usecase.ExportBoardUseCase;
import com.obbetor.echoesboard.domain.usecase.UpdateBoardUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BoardViewModel_Factory implements Factory<BoardViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BoardRepository> boardRepositoryProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<UpdateBoardUseCase> updateBoardUseCaseProvider;

  private final Provider<ExportBoardUseCase> exportBoardUseCaseProvider;

  /**
   * Private so that create is the only way to obtain a factory; the provider references are
   * stored, not resolved, so no dependency is built until get runs.
   */
  private BoardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BoardRepository> boardRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<UpdateBoardUseCase> updateBoardUseCaseProvider,
      Provider<ExportBoardUseCase> exportBoardUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.boardRepositoryProvider = boardRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.updateBoardUseCaseProvider = updateBoardUseCaseProvider;
    this.exportBoardUseCaseProvider = exportBoardUseCaseProvider;
  }

  @Override
  public BoardViewModel get() {
    // Each call asks every provider again, so whether two view models share a repository depends
    // on each provider's own scoping, not on this factory.
    return newInstance(savedStateHandleProvider.get(), boardRepositoryProvider.get(), cardRepositoryProvider.get(), tagRepositoryProvider.get(), updateBoardUseCaseProvider.get(), exportBoardUseCaseProvider.get());
  }

  public static BoardViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BoardRepository> boardRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<UpdateBoardUseCase> updateBoardUseCaseProvider,
      Provider<ExportBoardUseCase> exportBoardUseCaseProvider) {
    return new BoardViewModel_Factory(savedStateHandleProvider, boardRepositoryProvider, cardRepositoryProvider, tagRepositoryProvider, updateBoardUseCaseProvider, exportBoardUseCaseProvider);
  }

  /**
   * Arguments are forwarded by position; if the BoardViewModel constructor's parameter order
   * changes, this call and the get path must change with it.
   */
  public static BoardViewModel newInstance(SavedStateHandle savedStateHandle,
      BoardRepository boardRepository, CardRepository cardRepository, TagRepository tagRepository,
      UpdateBoardUseCase updateBoardUseCase, ExportBoardUseCase exportBoardUseCase) {
    return new BoardViewModel(savedStateHandle, boardRepository, cardRepository, tagRepository, updateBoardUseCase, exportBoardUseCase);
  }
}
