package com.obbetor.echoesboard

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.rememberNavController
import com.obbetor.echoesboard.ui.navigation.EchoesBoardNavGraph
import com.obbetor.echoesboard.ui.navigation.ImportBoardRoute
import com.obbetor.echoesboard.ui.theme.EchoesBoardTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : HiltComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Handle incoming view intents carrying a board to import; a recreated activity restores
        // its back stack, which already holds the import screen.
        val sharedUri = intent.data?.takeIf { intent.action == Intent.ACTION_VIEW && savedInstanceState == null }?.toString()

        setContent {
            EchoesBoardTheme {
                val navController = rememberNavController()
                EchoesBoardNavGraph(navController = navController)

                // Keyed on sharedUri, so the import navigation runs once, after the first
                // composition has set up the nav graph, and not again on recomposition.
                LaunchedEffect(sharedUri) {
                    if (sharedUri != null) {
                        // Only a first start from an ACTION_VIEW intent gives a non-null sharedUri;
                        // other launches leave navigation untouched.
                        navController.navigate(ImportBoardRoute(sharedUri))
                    }
                }
            }
        }
    }
}
