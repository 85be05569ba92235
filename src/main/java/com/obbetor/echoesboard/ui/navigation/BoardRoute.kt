package com.obbetor.echoesboard.ui.navigation

import kotlinx.serialization.Serializable

/**
 * Destinasi navigasi ke board dengan [boardId] tertentu.
 */
@Serializable
data class BoardRoute(val boardId: String)
