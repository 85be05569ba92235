/*
 * Lists the card sort choices, each with a short display label.
 */
package com.obbetor.echoesboard.ui.screens.board

enum class CardSortOrder(val label: String) {
    NUMBER_ASC("# ↑"),
    NUMBER_DESC("# ↓"),
    NEWEST_FIRST("Newest"),
    OLDEST_FIRST("Oldest"),
}
