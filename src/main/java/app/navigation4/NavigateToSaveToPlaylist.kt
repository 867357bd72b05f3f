/*
 * IntroPartAction data record bundling an id, its PlaylistSessionType and the NavigationSource for
 * a save-to-playlist navigation.
 */
package app.navigation4

import org.quasania.presentation.analytics.NavigationSource
import org.quasania.android.main.savetoplaylist.PlaylistSessionType

data class NavigateToSaveToPlaylist(
    val id: String,
    val type: PlaylistSessionType,
    val source: NavigationSource,
) : IntroPartAction()
