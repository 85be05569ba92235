/*
 * Serializable export payload that bundles one board's snapshot with its cards' snapshots.
 */
package com.obbetor.echoesboard.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BoardExportData(
    val version: Int = 1,
    val exportedAt: String,
    val board: BoardSnapshot,
    val cards: List<CardSnapshot>
)
