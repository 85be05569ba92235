package com.obbetor.echoesboard.ui.screens.board

import com.obbetor.echoesboard.domain.model.SourcePlatform

data class BoardFilterState(
    val sortOrder: CardSortOrder = CardSortOrder.NUMBER_ASC,
    val activeTagId: String? = null,          // null = no tag filter
    val activePlatform: SourcePlatform? = null, // null = no platform filter
    val doneFilter: Boolean? = null,           // null = no done filter
) {
    /**
     * Sort order is left out, so changing only the sort never counts as filtering.
     */
    val isFiltered: Boolean
        get() = activeTagId != null || activePlatform != null || doneFilter != null
}
