/*
 * Navigation destination that opens the detail of the card given by cardId.
 */
package com.obbetor.echoesboard.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CardDetailRoute(val cardId: String)
