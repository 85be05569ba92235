/*
 * Creates CaptureViewModel instances from four dependencies: a share-intent parser, a metadata
 * extractor, the save-card use case and the board repository. create stores one Provider per
 * dependency, get resolves all four on each call and forwards them to newInstance, which is the
 * only place the constructor runs.
 */
package com.obbetor.echoesboard.ui.screens.capture;

import com.obbetor.echoesboard.data.share.MetadataExtractor;
import com.obbetor.echoesboard.data.share.ShareIntentParser;
import com.obbetor.echoesboard.domain.repository.BoardRepository;
import com.obbetor.echoesboard.domain.usecase.SaveCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CaptureViewModel_Factory implements Factory<CaptureViewModel> {
  private final Provider<ShareIntentParser> shareIntentParserProvider;

  private final Provider<MetadataExtractor> metadataExtractorProvider;

  private final Provider<SaveCardUseCase> saveCardUseCaseProvider;

  private final Provider<BoardRepository> boardRepositoryProvider;

  /**
   * Private, so create is the entry point; storing providers rather than values defers building
   * every dependency until get.
   */
  private CaptureViewModel_Factory(Provider<ShareIntentParser> shareIntentParserProvider,
      Provider<MetadataExtractor> metadataExtractorProvider,
      Provider<SaveCardUseCase> saveCardUseCaseProvider,
      Provider<BoardRepository> boardRepositoryProvider) {
    this.shareIntentParserProvider = shareIntentParserProvider;
    this.metadataExtractorProvider = metadataExtractorProvider;
    this.saveCardUseCaseProvider = saveCardUseCaseProvider;
    this.boardRepositoryProvider = boardRepositoryProvider;
  }

  @Override
  public CaptureViewModel get() {
    // Providers are resolved in constructor order on every call, so sharing the board repository
    // between view models, for example, is up to that provider's scope.
    return newInstance(shareIntentParserProvider.get(), metadataExtractorProvider.get(), saveCardUseCaseProvider.get(), boardRepositoryProvider.get());
  }

  public static CaptureViewModel_Factory create(
      Provider<ShareIntentParser> shareIntentParserProvider,
      Provider<MetadataExtractor> metadataExtractorProvider,
      Provider<SaveCardUseCase> saveCardUseCaseProvider,
      Provider<BoardRepository> boardRepositoryProvider) {
    return new CaptureViewModel_Factory(shareIntentParserProvider, metadataExtractorProvider, saveCardUseCaseProvider, boardRepositoryProvider);
  }

  public static CaptureViewModel newInstance(ShareIntentParser shareIntentParser,
      MetadataExtractor metadataExtractor, SaveCardUseCase saveCardUseCase,
      BoardRepository boardRepository) {
    return new CaptureViewModel(shareIntentParser, metadataExtractor, saveCardUseCase, boardRepository);
  }
}
