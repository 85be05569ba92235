/*
 * Builds the app's navigation graph: a NavHost that starts at Home and maps each typed route to
 * its screen. Screens never navigate on their own; they get callbacks that either push the next
 * route (Home to Board to CardDetail) or pop the back stack. Every forward move slides the new
 * screen in from the start edge, and every pop slides back toward the end edge, all on one shared
 * timing curve. The import route carries a URI string and, once a board is created, lands on that
 * board with only Home kept beneath it.
 */
package com.obbetor.echoesboard.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.obbetor.echoesboard.ui.screens.board.BoardScreen
import com.obbetor.echoesboard.ui.screens.boardimport.ImportBoardScreen
import com.obbetor.echoesboard.ui.screens.card.CardDetailScreen
import com.obbetor.echoesboard.ui.screens.home.HomeScreen

/**
 * Control points (0.25, 1) and (0.5, 1) make the curve climb almost at once and flatten early, so
 * each slide covers most of its distance in the opening part of its time.
 */
private val EaseOutQuart = CubicBezierEasing(0.25f, 1f, 0.5f, 1f)
/**
 * Milliseconds, shared by all four transitions so push and pop animations run the same length.
 */
private const val SLIDE_DURATION = 320

@Composable
fun EchoesBoardNavGraph(navController: NavHostController) {
    // No destination overrides these transitions, so they apply to every screen in the graph.
    NavHost(
        navController = navController,
        startDestination = HomeRoute,
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Start,
                tween(SLIDE_DURATION, easing = EaseOutQuart)
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Start,
                tween(SLIDE_DURATION, easing = EaseOutQuart)
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.End,
                tween(SLIDE_DURATION, easing = EaseOutQuart)
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.End,
                tween(SLIDE_DURATION, easing = EaseOutQuart)
            )
        }
    ) {
        composable<HomeRoute> {
            HomeScreen(
                onBoardClick = { boardId ->
                    navController.navigate(BoardRoute(boardId))
                }
            )
        }
        composable<BoardRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<BoardRoute>()
            BoardScreen(
                boardId = route.boardId,
                onCardClick = { cardId ->
                    navController.navigate(CardDetailRoute(cardId))
                },
                onBack = { navController.popBackStack() }
            )
        }
        composable<CardDetailRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<CardDetailRoute>()
            CardDetailScreen(
                cardId = route.cardId,
                onBack = { navController.popBackStack() }
            )
        }
        composable<ImportBoardRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<ImportBoardRoute>()
            ImportBoardScreen(
                uriString = route.uriString,
                onBoardCreated = { boardId ->
                    // Drop everything above Home so the new board replaces the import screen
                    navController.navigate(BoardRoute(boardId)) {
                        // A stack of Home, Board(1), Import becomes Home, Board(new), so Back from
                        // the new board returns to Home.
                        popUpTo(HomeRoute) { inclusive = false }
                    }
                },
                onBack = { navController.popBackStack() }
            )
        }
    }
}
