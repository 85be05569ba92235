package com.obbetor.echoesboard.ui.navigation

import kotlinx.serialization.Serializable

/** Route for the import board screen, carrying the raw URI string as a nav arg. */
@Serializable
data class ImportBoardRoute(val uriString: String)
