/*
 * Carries the saved card's number and board name for a one-time confirmation.
 */
package com.obbetor.echoesboard.ui.screens.capture

data class SavedEvent(val cardNumber: Int, val boardName: String)
