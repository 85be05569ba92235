/*
 * Tells Hilt which concrete class to inject for each repository interface and for the metadata
 * extractor. Callers depend only on the interfaces and share one app-wide instance of each.
 */
package com.obbetor.echoesboard.di

import com.obbetor.echoesboard.data.repository.BoardRepositoryImpl
import com.obbetor.echoesboard.data.repository.CardRepositoryImpl
import com.obbetor.echoesboard.data.repository.TagRepositoryImpl
import com.obbetor.echoesboard.data.share.MetadataExtractor
import com.obbetor.echoesboard.data.share.WebViewMetadataExtractor
import com.obbetor.echoesboard.domain.repository.BoardRepository
import com.obbetor.echoesboard.domain.repository.CardRepository
import com.obbetor.echoesboard.domain.repository.TagRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    /**
     * Hilt must be able to build BoardRepositoryImpl itself, since this module supplies no
     * provider for it.
     */
    @Binds
    @Singleton
    abstract fun bindBoardRepository(impl: BoardRepositoryImpl): BoardRepository

    @Binds
    @Singleton
    abstract fun bindCardRepository(impl: CardRepositoryImpl): CardRepository

    @Binds
    @Singleton
    abstract fun bindTagRepository(impl: TagRepositoryImpl): TagRepository

    /**
     * Every injection of MetadataExtractor receives the WebView-based implementation, so swapping
     * extractors means changing only this binding.
     */
    @Binds
    @Singleton
    abstract fun bindMetadataExtractor(impl: WebViewMetadataExtractor): MetadataExtractor
}
