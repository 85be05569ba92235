/*
 * Navigation destination for the home screen, an object because it carries no arguments.
 */
package com.obbetor.echoesboard.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object HomeRoute
