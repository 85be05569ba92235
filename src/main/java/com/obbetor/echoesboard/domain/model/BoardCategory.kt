/*
 * Fixed set of board categories, each pairing a display label with an emoji; entries keep their
 * declared order.
 */
package com.obbetor.echoesboard.domain.model

enum class BoardCategory(val label: String, val emoji: String) {
    OBBETOR("Obbetor", "✨"),
    WEDDING("Wedding", "💍"),
    FASHION("Fashion", "👗"),
    TRAVEL("Travel", "✈️"),
    HOME("Home", "🏠"),
    FOOD("Food", "🍽️"),
    ART("Art", "🎨"),
    FITNESS("Fitness", "💪"),
    BEAUTY("Beauty", "💄"),
    WORK("Work", "💼")
}
