/*
 * Navigation origin for a required playlist id plus a lander-launch flag.
 */
package org.quasania.presentation.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
data class Playlist(val id: String, val isLaunchedFromLander: Boolean) : NavigationSource("playlist")
