package com.obbetor.echoesboard.ui.screens.capture

import com.obbetor.echoesboard.domain.model.Board
import com.obbetor.echoesboard.domain.model.SourcePlatform

// ---------------------------------------------------------------------------
// UI State
// ---------------------------------------------------------------------------

data class CaptureUiState(
    val sourceUrl: String = "",
    val platform: SourcePlatform = SourcePlatform.WEB,
    val thumbnailUrl: String? = null,
    val caption: String? = null,
    val sourceHandle: String? = null,
    // Personal layer
    val boards: List<Board> = emptyList(),
    val selectedBoardId: String? = null,
    val userNote: String = "",
    // Flow control
    val showCaptureSheet: Boolean = false,
    val isLoadingMetadata: Boolean = false,
    val isSaving: Boolean = false,
    val savedEvent: SavedEvent? = null,
    val error: String? = null,
)
