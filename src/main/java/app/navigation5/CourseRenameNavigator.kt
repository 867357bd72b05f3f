/*
 * Turns two rename events into navigation actions, and each action carries the event's course id
 * and finish behavior. A set-custom-name event goes through the main nav host. It uses the
 * player's action when the player fragment is on top of that back stack, and the tab bar's action
 * otherwise. A rename event goes through the tab bar container host and picks one of three actions
 * by the destination on top there. Any other destination, or an empty stack, leaves the event
 * unhandled. Nothing happens in either case until attachActivity has supplied an activity.
 */
package app.navigation5

import app.navigation.actions.ActionPlaybackHistoryFragmentToRenameBookmarkFragment
import app.globalactions.Rename
import app.globalactions.SetCustomName
import navhost.hostFragment
import app.util3.navigateIfCurrentDestination
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import player.state2.ActionPlayerFragmentToSetCustomNameFragment
import app.playlist.ActionPlaylistLanderFragmentToRenameBookmarkFragment
import app.contentlist.action.ActionSavedSessionFragmentToRenameBookmarkFragment as ActionSavedSessionToRenameBookmark
import app.screen.ScreenController
import app.screen.SessionEvent
import app.navigation7.TabBarToSetCustomNameAction

class CourseRenameNavigator : ScreenController {
    /**
     * Set only by attachActivity. While it is null, every event is dropped without error, because
     * each branch runs inside activity?.apply.
     */
    private var activity: MainActivity? = null

    override fun handleEvent(destination: SessionEvent) {
        when (destination) {
            is SetCustomName -> {
                this.activity?.apply {
                    val fragmentHost = hostFragment(R.id.nav_host_main_fragment, this)
                    val currentBackstackEntry = fragmentHost.currentBackStackEntry
                    // True only when the stack has an entry and that entry's destination is the
                    // player fragment. With no entry, the tab bar path is taken.
                    val isPlayerFragmentActive =
                        currentBackstackEntry != null
                                && currentBackstackEntry!!.destination.id == R.id.playerFragment

                    if (isPlayerFragmentActive) {
                        // The expected origin passed here is the same player id just checked, so
                        // the action starts from the destination it belongs to.
                        fragmentHost.navigateIfCurrentDestination(
                            R.id.playerFragment,
                            ActionPlayerFragmentToSetCustomNameFragment(
                                courseId = destination.courseId,
                                finishBehavior = destination.finishBehavior,
                            )
                        )
                    } else {
                        val action = TabBarToSetCustomNameAction(
                            courseId = destination.courseId,
                            finishBehavior = destination.finishBehavior,
                        )

                        // Reached for any top destination other than the player, but the expected
                        // origin given is the tab bar. If the tab bar is not on top, no navigation
                        // happens.
                        fragmentHost.navigateIfCurrentDestination(
                            R.id.tabBarFragment,
                            action,
                        )
                    }
                }
            }

            is Rename -> {
                this.activity?.apply {
                    // Looked up in the tab bar container rather than the main host, because the
                    // three origins matched below are resolved on that host.
                    val fragmentHost = hostFragment(R.id.nav_tabbar_container, this)
                    // A null id (no back stack entry) or a destination not listed below matches no
                    // branch, so the when falls through and nothing navigates.
                    when (fragmentHost.currentBackStackEntry?.destination?.id) {
                        R.id.playbackHistoryFragment -> {
                            val action = ActionPlaybackHistoryFragmentToRenameBookmarkFragment(
                                courseId = destination.courseId,
                                finishBehavior = destination.finishBehavior,
                            )

                            fragmentHost.navigateIfCurrentDestination(
                                R.id.playbackHistoryFragment,
                                action,
                            )
                        }
                        R.id.savedSessionFragment -> {
                            val action = ActionSavedSessionToRenameBookmark(
                                courseId = destination.courseId,
                                finishBehavior = destination.finishBehavior,
                            )

                            fragmentHost.navigateIfCurrentDestination(
                                R.id.savedSessionFragment,
                                action,
                            )
                        }
                        R.id.playlistFragment -> {
                            val action = ActionPlaylistLanderFragmentToRenameBookmarkFragment(
                                courseId = destination.courseId,
                                finishBehavior = destination.finishBehavior,
                            )

                            fragmentHost.navigateIfCurrentDestination(
                                R.id.playlistFragment,
                                action,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Must run before events arrive for them to have any effect. A later call replaces the stored
     * activity.
     */
    override fun attachActivity(activity: MainActivity) {
        this.activity = activity
    }
}
