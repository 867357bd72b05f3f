/*
 * Turns content-destination session events into moves inside the tab bar container's nav
 * controller. For each event kind, handleEvent reads the current tab from TabBarManager, picks
 * that tab graph's own direction class, and hands it with the current destination id to
 * navigateIfCurrentDestination; a tab outside the five listed graphs leads to no navigation. Every
 * path looks up the nav controller through the activity stored by attachActivity, so nothing
 * happens before that call. Pack and PackWithSource events share openPack, which fills in a
 * per-tab default source and skips reopening the pack of the previous back stack entry. Pack,
 * conversation and author moves retry from myLibraryFragment when the first attempt reports
 * failure.
 */
package app.navigation5

import app.cache.trace.AnalyticsScreen
import app.cache.trace.TraceCache
import app.globalactions.Author
import app.globalactions.Collection2
import app.globalactions.ContentDestination
import app.globalactions.Conversation
import app.globalactions.Pack
import app.globalactions.PackWithSource
import app.globalactions.Playlist
import app.globalactions.UpNext
import app.library2.ActionMyLibraryFragmentToAuthorDetailsFragment
import app.library2.ActionMyLibraryFragmentToSolteRexFragment
import app.navigation.actions.ActionGlobalAuthorDetailsFragment
import app.navigation.actions.ActionGlobalTalmeRexFragment
import app.navigation.actions.ActionGlobalTalmeRexFragment2
import app.navigation.actions.ActionGlobalConversationIntroFragment
import app.navigation.actions.ActionGlobalConversationIntroFragment2
import app.navigation.actions.ActionGlobalSolteRexFragment
import app.navigation.actions.ActionGlobalSolteRexFragment2
import app.navigation.actions.ActionGlobalSolteRexFragmentV2
import app.navigation.actions.ActionGlobalPlaylistLander
import app.navigation.actions.ActionGlobalPlaylistLander2
import app.navigation.actions.ActionGlobalPlaylistLanderV2
import app.navigation.actions.ActionGlobalUpNextDetailsFragment
import app.navigation.actions.ActionGlobalUpNextDetailsFragment2
import app.navigation.actions.ActionGlobalUpNextDetailsFragmentV2
import app.navigation.actions.AuthorDetailsAction
import app.navigation.actions.AuthorDetailsNavAction
import app.navigation.actions.AuthorDetailsNavDirection
import app.navigation.actions.TalmeRexAction
import app.navigation.actions.TalmeRexNavAction
import app.navigation.actions.ConversationIntroAction
import app.navigation.actions.ConversationIntroNavAction
import app.navigation.actions.SolteRexAction
import app.navigation.actions.PlaylistLanderAction
import app.navigation.actions.UpNextDetailsNavAction
import navhost.hostFragment
import app.profile.ActionGlobalAuthorDetailsFragment as ProfileAuthorDetailsAction
import app.profile.ActionGlobalTalmeRexFragment as ProfileTalmeRexAction
import app.profile.ActionGlobalConversationIntroFragment as ProfileConversationIntroAction
import app.profile.ActionGlobalSolteRexFragment as ProfileSolteRexAction
import app.profile.ActionGlobalPlaylistLander as ProfilePlaylistLanderAction
import app.profile.UpNextDetailsNavAction as ProfileUpNextDetailsAction
import app.scroll.widgets.TabBarManager
import app.screen.ScreenController
import app.screen.SessionEvent
import app.util3.navigateIfCurrentDestination
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.presentation.analytics.DefaultNavigationSource
import org.quasania.presentation.analytics.ExploreNavigationSource
import org.quasania.presentation.analytics.Home
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.analytics.OtherNavigationSource
import org.quasania.presentation.analytics.SearchResult

/**
 * Keeps no routing state besides the attached activity: the tab bar manager supplies the current
 * tab that selects each direction, and the trace cache starts screen traces for the playlist and
 * conversation landers.
 */
class DestinationRouter(
    private val tabBarManager: TabBarManager,
    private val performanceMonitor: TraceCache
) : ScreenController {

    /**
     * Stays null until attachActivity runs; while it is null, every branch and openPack return
     * before touching navigation.
     */
    private var activity: MainActivity? = null

    override fun handleEvent(event: SessionEvent) {
        // The global navigator hands every event to each controller: this one acts on content
        // destinations only.
        val destination = event as? ContentDestination ?: return
        when (destination) {
            is Pack -> openPack(destination.packId, destination.masterPackId, destination.courseId, destination.source)
            is PackWithSource -> {
                // Maps the screen the pack was opened from to an analytics source. For example, a
                // pack opened from searchFragment gets SearchResult carrying its own pack id. Any
                // other screen gives null, which openPack then replaces with the current tab's
                // default.
                val source = when (destination.sourceDestinationId) {
                    R.id.searchFragment -> SearchResult(destination.packId)
                    R.id.playbackHistoryFragment -> DefaultNavigationSource
                    R.id.savedSessionFragment -> OtherNavigationSource
                    else -> { null }
                }
                openPack(destination.packId, destination.masterPackId, destination.courseId, source)
            }
            is Playlist -> {
                val playlistId = destination.playlistId; val isSharedPlaylist = destination.isSharedPlaylist

                // Each branch drops the event without a signal when there is no activity or no
                // current tab.
                val activity = activity ?: return
                val currentTabId = tabBarManager.getCurrentTab().getOrNull() ?: return
                // The trace starts as soon as a tab is known, before the direction is chosen or
                // the current destination is checked.
                performanceMonitor.startTrace(AnalyticsScreen.PlaylistLander)

                // Each tab graph has its own direction class for the playlist lander, so the event
                // must use the one for the graph on screen. For example, on the explore tab it is
                // ActionGlobalPlaylistLander.
                val navDirection = when (currentTabId) {
                    R.id.home_nav_graph -> ActionGlobalPlaylistLander2(playlistId, isSharedPlaylist)
                    R.id.explore_nav_graph -> ActionGlobalPlaylistLander(playlistId, isSharedPlaylist)
                    R.id.my_library_nav_graph -> PlaylistLanderAction(playlistId, isSharedPlaylist)
                    R.id.side_menu_nav_graph -> ActionGlobalPlaylistLanderV2(playlistId, isSharedPlaylist)
                    R.id.profile_nav_graph -> ProfilePlaylistLanderAction(playlistId, isSharedPlaylist)
                    else -> null
                }

                val navController = hostFragment(R.id.nav_tabbar_container, activity)
                // With no current destination there is nothing to navigate from, so the event is
                // dropped; otherwise its id goes to navigateIfCurrentDestination along with the
                // direction.
                val currentDestinationId = navController.currentDestination?.id ?: return
                if (navDirection != null) {
                    navController.navigateIfCurrentDestination(currentDestinationId, navDirection)
                }
            }
            is Conversation -> {
                // Destructuring puts the event's first two components into courseId and source.
                val (courseId, source) = destination

                val activity = activity ?: return
                val currentTabId = tabBarManager.getCurrentTab().getOrNull() ?: return
                performanceMonitor.startTrace(AnalyticsScreen.ConversationLander)

                // Only the side menu and profile tabs pass the event's own source. Home always
                // sends Home(null), explore sends ExploreNavigationSource and my library sends
                // OtherNavigationSource, whatever the event carried.
                val navDirection =  when (currentTabId) {
                    R.id.home_nav_graph -> {
                        ActionGlobalConversationIntroFragment2(
                            courseId = courseId,
                            source = Home(null)
                        )
                    }

                    R.id.explore_nav_graph -> {
                        ConversationIntroNavAction(courseId, ExploreNavigationSource)
                    }

                    R.id.my_library_nav_graph -> ConversationIntroAction(courseId, OtherNavigationSource)
                    R.id.side_menu_nav_graph -> ActionGlobalConversationIntroFragment(courseId, source)
                    R.id.profile_nav_graph -> ProfileConversationIntroAction(courseId, source)
                    else -> null
                }

                val navController = hostFragment(R.id.nav_tabbar_container, activity)
                val currentDestinationId = navController.currentDestination?.id ?: return
                if (navDirection != null) {
                    // Navigate. If it fails, the page will be navigated to MyLibraryFragment.
                    val isNavigated = navController.navigateIfCurrentDestination(currentDestinationId, navDirection)
                    // The retry names myLibraryFragment as its starting destination and uses the
                    // library action with OtherNavigationSource, whichever tab the first attempt
                    // used.
                    if(isNavigated.not()) {
                        val intro = ConversationIntroAction(courseId, OtherNavigationSource)
                        navController.navigateIfCurrentDestination(R.id.myLibraryFragment, intro)
                    }
                }

            }
            is Author -> {
                // Unlike the playlist and conversation branches, opening an author page starts no
                // trace.
                val authorDetailsViewItem = destination.authorDetailsViewItem

                val activity = activity ?: return
                val currentTabId = tabBarManager.getCurrentTab().getOrNull() ?: return

                val navDirection =  when (currentTabId) {
                    R.id.home_nav_graph -> { ActionGlobalAuthorDetailsFragment(authorDetailsViewItem)}
                    R.id.explore_nav_graph -> {
                        AuthorDetailsNavAction(authorDetailsViewItem)
                    }
                    R.id.my_library_nav_graph -> AuthorDetailsAction(authorDetailsViewItem)
                    R.id.side_menu_nav_graph -> AuthorDetailsNavDirection(authorDetailsViewItem)
                    R.id.profile_nav_graph -> ProfileAuthorDetailsAction(authorDetailsViewItem)
                    else -> null
                }

                val navController = hostFragment(R.id.nav_tabbar_container, activity)
                val currentDestinationId = navController.currentDestination?.id ?: return
                if (navDirection != null) {
                    // Navigate. If it fails, the page will be navigated to MyLibraryFragment.
                    val isNavigated = navController.navigateIfCurrentDestination(currentDestinationId, navDirection)
                    if(isNavigated.not()) {
                        // The retry direction is the library-to-author-details action and carries
                        // the same view item as the first attempt.
                        val detailsAction = ActionMyLibraryFragmentToAuthorDetailsFragment(authorDetailsViewItem)
                        navController.navigateIfCurrentDestination(R.id.myLibraryFragment, detailsAction)
                    }
                }
            }
            is Collection2 -> {
                // Collections pass the event's source unchanged on every tab, and no retry follows
                // a failed navigation.
                val (collectionId, source) = destination

                val activity = activity ?: return
                val currentTabId = tabBarManager.getCurrentTab().getOrNull() ?: return

                val navDirection = when (currentTabId) {
                    R.id.home_nav_graph -> ActionGlobalTalmeRexFragment2(collectionId, source)
                    R.id.explore_nav_graph -> TalmeRexNavAction(collectionId, source)
                    R.id.my_library_nav_graph -> TalmeRexAction(collectionId, source)
                    R.id.side_menu_nav_graph -> ActionGlobalTalmeRexFragment(collectionId, source)
                    R.id.profile_nav_graph -> ProfileTalmeRexAction(collectionId, source)
                    else -> null
                }

                val navController = hostFragment(R.id.nav_tabbar_container, activity)
                val currentDestinationId = navController.currentDestination?.id ?: return
                if (navDirection != null) {
                    navController.navigateIfCurrentDestination(currentDestinationId, navDirection)
                }
            }
            is UpNext -> {
                // Up next details, like collections, start no trace and have no retry; every tab
                // gets the same title and source.
                val title = destination.title; val source = destination.source

                val activity = activity ?: return
                val currentTabId = tabBarManager.getCurrentTab().getOrNull() ?: return

                val navDirection = when (currentTabId) {
                    R.id.home_nav_graph -> ActionGlobalUpNextDetailsFragment2(
                        title = title,
                        source = source
                    )
                    R.id.explore_nav_graph -> ActionGlobalUpNextDetailsFragment(
                        title = title,
                        source = source
                    )
                    R.id.my_library_nav_graph -> UpNextDetailsNavAction(
                        title = title,
                        source = source
                    )
                    R.id.side_menu_nav_graph -> ActionGlobalUpNextDetailsFragmentV2(
                        title = title,
                        source = source
                    )
                    R.id.profile_nav_graph -> ProfileUpNextDetailsAction(
                        title = title,
                        source = source
                    )
                    else -> null
                }

                val navController = hostFragment(R.id.nav_tabbar_container, activity)
                val currentDestinationId = navController.currentDestination?.id ?: return
                if (navDirection != null) {
                    navController.navigateIfCurrentDestination(currentDestinationId, navDirection)
                }
            }
        }
    }

    /**
     * Events handled before this call are dropped, because every path needs the activity to find
     * the nav controller.
     */
    override fun attachActivity(activity: MainActivity) {
        this.activity = activity
    }

    /**
     * Also reached from the Pack and PackWithSource branches. It needs an activity and a current
     * tab, then builds the tab's pack direction. It returns early when the previous back stack
     * entry already holds the same pack id. Otherwise it navigates from the current destination
     * and retries from myLibraryFragment if that attempt reports failure.
     */
    fun openPack(
        packId: String,
        masterPackId: String?,
        courseId: String?,
        source: NavigationSource?
    ) {
        val activity = activity ?: return
        val currentTabId = tabBarManager.getCurrentTab().getOrNull() ?: return
        // A missing master pack id is sent as an empty string, so every direction and the retry
        // receive a non-null value.
        val masterPackId = masterPackId ?: ""

        val navDirection = when (currentTabId) {
            R.id.home_nav_graph -> {
                // A null source is replaced by the tab's default: Home(null) on home,
                // ExploreNavigationSource on explore, OtherNavigationSource on my library, and
                // DefaultNavigationSource on side menu and profile. A non-null source is always
                // kept.
                val itemSource = source ?: Home(null)
                ActionGlobalSolteRexFragment2(packId, masterPackId, courseId, itemSource)
            }

            R.id.explore_nav_graph -> {
                val itemSource = source ?: ExploreNavigationSource
                ActionGlobalSolteRexFragment(packId, masterPackId, courseId, itemSource)
            }

            R.id.my_library_nav_graph -> {
                val itemSource = source ?: OtherNavigationSource
                SolteRexAction(packId, masterPackId, courseId, itemSource)
            }

            R.id.side_menu_nav_graph -> {
                val itemSource = source ?: DefaultNavigationSource
                ActionGlobalSolteRexFragmentV2(packId, masterPackId, courseId, itemSource)
            }

            R.id.profile_nav_graph -> {
                val itemSource = source ?: DefaultNavigationSource
                ProfileSolteRexAction(packId, masterPackId, courseId, itemSource)
            }
            else -> null
        }

        val navController = hostFragment(R.id.nav_tabbar_container, activity)
        // Compares the "packId" argument of the entry below the current one with the one in the
        // new direction. Example: with a stack of pack A then an author page, an event for pack A
        // gives equal ids, so the method returns instead of stacking A again. Two nulls compare
        // equal too, so when neither carries a packId nothing happens.
        val lastVisitedPackId = navController.previousBackStackEntry?.arguments?.getString("packId")
        val destinationPackId = navDirection?.arguments?.getString("packId")
        if (lastVisitedPackId == destinationPackId) return

        // Navigation needs both a direction for this tab and a current destination to start from.
        if (navDirection != null && navController.currentDestination != null) {
            // Navigate. If it fails, the page will be navigated to MyLibraryFragment.
            val isNavigated = navController.navigateIfCurrentDestination(navController.currentDestination!!.id, navDirection)
            if(isNavigated.not()) {
                // The retry turns a null source into OtherNavigationSource rather than the tab
                // default chosen above, and reuses the empty-string master pack id.
                val source = source ?: OtherNavigationSource
                val action = ActionMyLibraryFragmentToSolteRexFragment(packId, masterPackId, courseId, source)
                navController.navigateIfCurrentDestination(R.id.myLibraryFragment, action)
            }
        }
    }
}
