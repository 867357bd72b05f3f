/*
 * Navigation origin for a shared playlist, identified by a required id.
 */
package org.quasania.presentation.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
data class SharedPlaylist(val id: String) : NavigationSource("shared_playlist")
