/*
 * Sends playlist events to the main nav host. New playlist and save to playlist each check whether
 * the player fragment is on top, then pick the player's dialog action or the tab bar's. Both
 * actions receive the same session id, type and resume flag. Edit playlist opens only when the tab
 * bar is on top, and the content options sheet opens from anywhere through a global action. Every
 * event is dropped until attachActivity supplies the activity.
 */
package app.navigation5

import app.globalactions.BottomSheetContentOptionsGlobalDestination
import app.globalactions.EditPlaylist
import app.globalactions.NewPlaylist
import app.globalactions.PlaylistDestination
import app.globalactions.SaveToPlaylist
import navhost.hostFragment
import app.util3.navigateIfCurrentDestination
import app.util3.navigateSafely
import app.navigation.actions.ActionGlobalContentOptionsDialog2
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import player.state2.ActionPlayerFragmentToNewPlaylistDialog
import player.state2.ActionPlayerFragmentToSaveToPlaylistDialog
import app.screen.ScreenController
import app.screen.SessionEvent
import app.navigation7.ActionToSavePlaylistDialog
import app.navigation7.TabBarToDalroZoAction
import app.navigation7.TabBarToNewPlaylistDialogAction

/**
 * Opens playlist dialogs from either the player or the tab bar, depending on which is on top of
 * the main nav host, and the content options sheet over either.
 */
class PlaylistNavigator : ScreenController {
    /**
     * Null until attachActivity runs. Each branch reads it through ?.apply, so events arriving
     * earlier are ignored.
     */
    private var activity: MainActivity? = null

    override fun handleEvent(destination: SessionEvent) {
        when (destination) {
            is BottomSheetContentOptionsGlobalDestination -> {
                this.activity?.apply {
                    // navigateSafely with a global action checks no origin, so the sheet can open
                    // over the player as well as the tab bar.
                    hostFragment(R.id.nav_host_main_fragment, this)
                        .navigateSafely(ActionGlobalContentOptionsDialog2(destination.params))
                }
            }
            is EditPlaylist -> {
                this.activity?.apply {
                    val action = TabBarToDalroZoAction(
                        playlistId = destination.playlistId,
                    )

                    // Does nothing unless the tab bar is on top. Editing has no player variant, so
                    // an edit request while the player shows is dropped.
                    hostFragment(R.id.nav_host_main_fragment, this).navigateIfCurrentDestination(
                        R.id.tabBarFragment,
                        action,
                    )
                }
            }
            is NewPlaylist -> {
                this.activity?.apply {
                    val fragmentHost = hostFragment(R.id.nav_host_main_fragment, this)
                    val currentBackstackEntry = fragmentHost.currentBackStackEntry
                    // False for an empty stack, which sends the event down the tab bar path. There
                    // the origin check then decides whether anything opens.
                    val isPlayerFragmentActive =
                        currentBackstackEntry != null
                                && currentBackstackEntry!!.destination.id == R.id.playerFragment

                    if (isPlayerFragmentActive) {
                        // The event's isPlayerPause value becomes the action's resumePlayingAfter
                        // argument, here and in the tab bar branch below.
                        fragmentHost.navigateIfCurrentDestination(
                            R.id.playerFragment,
                            ActionPlayerFragmentToNewPlaylistDialog(
                                sessionId = destination.sessionId,
                                sessionType = destination.type,
                                resumePlayingAfter = destination.isPlayerPause,
                                isDarkTheme = destination.isDarkTheme
                            )
                        )
                    } else {
                        // The tab bar action takes the same arguments as the player's.
                        fragmentHost.navigateIfCurrentDestination(
                            R.id.tabBarFragment,
                            TabBarToNewPlaylistDialogAction(
                                sessionId = destination.sessionId,
                                sessionType = destination.type,
                                resumePlayingAfter = destination.isPlayerPause,
                                isDarkTheme = destination.isDarkTheme
                            )
                        )
                    }
                }
            }
            is SaveToPlaylist -> {
                this.activity?.apply {
                    val fragmentHost = hostFragment(R.id.nav_host_main_fragment, this)
                    val currentBackstackEntry = fragmentHost.currentBackStackEntry
                    // Same top-of-stack test as for a new playlist: a null entry or any other
                    // destination chooses the tab bar action.
                    val isPlayerFragmentActive =
                        currentBackstackEntry != null
                                && currentBackstackEntry!!.destination.id == R.id.playerFragment

                    if (isPlayerFragmentActive) {
                        // Unlike the new playlist dialog, this action passes a source and no dark
                        // theme flag.
                        fragmentHost.navigateIfCurrentDestination(
                            R.id.playerFragment,
                            ActionPlayerFragmentToSaveToPlaylistDialog(
                                sessionId = destination.sessionId,
                                sessionType = destination.type,
                                resumePlayingAfter = destination.resumePlayingAfter,
                                source = destination.source,
                            )
                        )
                    } else {
                        // Looks up the main host again instead of reusing fragmentHost. The host
                        // id is the same, so the navigation behaves the same way.
                        hostFragment(R.id.nav_host_main_fragment, this).navigateIfCurrentDestination(
                            R.id.tabBarFragment,
                            ActionToSavePlaylistDialog(
                                sessionId = destination.sessionId,
                                sessionType = destination.type,
                                resumePlayingAfter = destination.resumePlayingAfter,
                                source = destination.source,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier activity reference.
     */
    override fun attachActivity(activity: MainActivity) {
        this.activity = activity
    }
}
