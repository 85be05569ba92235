/*
 * Builds CardDetailViewModel instances for Dagger. create() wraps five providers in a factory, and
 * each get() pulls one value from every provider and hands them to newInstance, which calls the
 * constructor. The providers sit in final fields, so a factory draws from the same sources for its
 * whole life. newInstance can also be called directly by code that already holds the five
 * dependencies, skipping the providers.
 */
package com.obbetor.echoesboard.ui.screens.card;

import androidx.lifecycle.SavedStateHandle;

import com.obbetor.echoesboard.domain.repository.CardRepository;
import com.obbetor.echoesboard.domain.repository.TagRepository;
import com.obbetor.echoesboard.domain.usecase.DeleteCardUseCase;
import com.obbetor.echoesboard.domain.usecase.UpdateCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardDetailViewModel_Factory implements Factory<CardDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<UpdateCardUseCase> updateCardUseCaseProvider;

  private final Provider<DeleteCardUseCase> deleteCardUseCaseProvider;

  /**
   * Private, so create() is the only way to obtain a factory. It stores the providers without
   * calling them, so no dependency is resolved until get() runs.
   */
  private CardDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<UpdateCardUseCase> updateCardUseCaseProvider,
      Provider<DeleteCardUseCase> deleteCardUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.updateCardUseCaseProvider = updateCardUseCaseProvider;
    this.deleteCardUseCaseProvider = deleteCardUseCaseProvider;
  }

  @Override
  public CardDetailViewModel get() {
    // Each call constructs a new view model. Whether the five dependencies are fresh or shared
    // depends on how each provider is bound, not on this factory. The arguments must stay in the
    // constructor's order: saved state, card repository, tag repository, update use case, delete
    // use case.
    return newInstance(savedStateHandleProvider.get(), cardRepositoryProvider.get(), tagRepositoryProvider.get(), updateCardUseCaseProvider.get(), deleteCardUseCaseProvider.get());
  }

  public static CardDetailViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<UpdateCardUseCase> updateCardUseCaseProvider,
      Provider<DeleteCardUseCase> deleteCardUseCaseProvider) {
    return new CardDetailViewModel_Factory(savedStateHandleProvider, cardRepositoryProvider, tagRepositoryProvider, updateCardUseCaseProvider, deleteCardUseCaseProvider);
  }

  public static CardDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      CardRepository cardRepository, TagRepository tagRepository,
      UpdateCardUseCase updateCardUseCase, DeleteCardUseCase deleteCardUseCase) {
    // Plain constructor call with no checks, so any null argument is passed straight through to
    // the view model.
    return new CardDetailViewModel(savedStateHandle, cardRepository, tagRepository, updateCardUseCase, deleteCardUseCase);
  }
}
