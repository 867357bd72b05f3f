package org.quasania.android.analytics.navigation

import android.os.Parcelable
import app.filter2.FilterOption
import kotlinx.parcelize.Parcelize
import androidx.navigation.NavDestination
import org.quasania.android.R
import io.reactivex.rxjava3.core.Flowable
import tracking.NavigationEvents

/**
 * Interface defining the contract for tracking and observing analytics navigation state changes.
 * This interface provides methods to observe navigation state changes and track specific types of container navigation.
 */
interface AnalyticsNavigationTracker : NavigationEvents {
    /**
     * Observes changes in the analytics navigation state.
     * This method should be implemented to provide a Flowable that emits
     * whenever the navigation state changes.
     *
     * @return A Flowable that emits [AnalyticsNavigationState] objects
     */
    fun observe(): Flowable<AnalyticsNavigationState>

    /**
     * Tracks container changes with specific analytics data.
     *
     * @param title The title of the container
     * @param hash The hash identifier of the container
     */
    override fun trackContainer(title: String, hash: String)

    /**
     * Snapshot of the current root, container and track list, held alongside the stream exposed by
     * observe().
     */
    fun getNavigationStack(): AnalyticsNavigationState

    /**
     * Takes the destination navigated to; TrackList.fromDestination reads its id, and ids outside
     * its six fragments map to no track list.
     */
    fun trackScreen(destination: NavDestination)

    /**
     * Data class representing the complete state of analytics navigation.
     *
     * @property root The root level of navigation
     * @property container The current container being navigated
     * @property trackList The track list being displayed
     * @property navigationHistoryStack A string representation of the navigation history
     */
    @Parcelize
    data class AnalyticsNavigationState(
        val root: Root? = null,
        val container: Container? = null,
        val trackList: TrackList? = null,
        val navigationHistoryStack: String? = null,
    ) : Parcelable {

        /**
         * Data class representing the root level of navigation state.
         *
         * @property screen The type of screen in the root navigation state
         */
        @Parcelize
        data class Root(
            val screen: Type,
        ) : Parcelable {
            /**
             * Enum representing different types of screens in the navigation hierarchy.
             *
             * @property rootId String identifier for the root screen type
             */
            enum class Type(val rootId: String) {
                /**
                 * Each rootId is the string fromRootId matches exactly, so renaming one breaks the
                 * lookup for any value already stored or parcelled under the old id.
                 */
                Home("home"),
                Explore("explore"),
                MyLibrary("my_library"),
                More("more"),
                Profile("profile"),
                Search("search"),
                /**
                 * No tab id maps to DeepLink in fromDestination, so this type is only reachable
                 * through fromRootId with "deep_link".
                 */
                DeepLink("deep_link"),
            }

            /**
             * The two factories are not inverses: fromDestination covers six tab ids, while
             * fromRootId covers all seven types.
             */
            companion object {
                /**
                 * Factory method to create a Root instance from the selected tab ID.
                 *
                 * @param selectedTabId The selected tab ID to create the Root from
                 * @return A Root instance, or null if the tab is not recognized
                 */
                fun fromDestination(selectedTabId: Int?): Root? = when (selectedTabId) {
                    // Any tab id not listed here, including null, yields a null Root rather than a
                    // default screen.
                    R.id.exploreFragment -> Root(screen = Type.Explore)
                    R.id.myLibraryFragment -> Root(screen = Type.MyLibrary)
                    R.id.sideMenuFragment -> Root(screen = Type.More)
                    R.id.profileFragment -> Root(screen = Type.Profile)
                    R.id.searchFragment -> Root(screen = Type.Search)
                    R.id.homeFragment -> Root(screen = Type.Home)
                    else -> null
                }

                /**
                 * Creates a Root instance from a root ID string.
                 *
                 * @param rootId The root ID to map to a Root instance
                 * @return The corresponding Root instance, or null if the ID is not recognized
                 */
                fun fromRootId(rootId: String?): Root? = when (rootId) {
                    // Matching is case-sensitive and exact; "Home" or " home" returns null, as
                    // does null itself.
                    Type.Home.rootId -> Root(screen = Type.Home)
                    Type.Explore.rootId -> Root(screen = Type.Explore)
                    Type.MyLibrary.rootId -> Root(screen = Type.MyLibrary)
                    Type.More.rootId -> Root(screen = Type.More)
                    Type.Profile.rootId -> Root(screen = Type.Profile)
                    Type.Search.rootId -> Root(screen = Type.Search)
                    Type.DeepLink.rootId -> Root(screen = Type.DeepLink)
                    else -> null
                }
            }
        }

        /**
         * Data class representing a specific container in the navigation hierarchy.
         *
         * @property title The title of the container
         * @property hash The hash identifier of the container
         */
        @Parcelize
        data class Container(val title: String, val hash: String) : Parcelable {
            /**
             * Only factory for Container; the filter's id becomes the hash, e.g. a FilterOption
             * titled "Focus" with id "42" gives Container("Focus", "42").
             */
            companion object {

                /**
                 * Creates a Container instance from a FilterOption.
                 *
                 * @param filterOption The FilterOption to create the Container from
                 * @return A Container instance or null if the FilterOption is null
                 */
                fun fromFilterOption(filterOption: FilterOption?): Container? =
                    filterOption?.let { Container(it.title, it.id) }
            }
        }

        /**
         * Enum representing different types of track lists.
         *
         * @property type String identifier for the track list type
         */
        enum class TrackList(val type: String) {
            /**
             * The type strings are what fromType matches, so each must stay unique and unchanged
             * for stored values to map back.
             */
            Pack("pack"),
            Conversation("conversation"),
            Playlist("playlist"),
            MySavedSessions("my_saved_sessions"),
            History("history"),
            UpNext("up_next"),
            /**
             * The semicolon ends the entry list so the companion object can follow.
             */
            ;

            companion object {

                /**
                 * Creates a TrackList instance from a navigation response.
                 *
                 * @param destination The response whose destination ID is mapped to a TrackList
                 * @return A TrackList instance or null if the destination is not a track list
                 */
                fun fromDestination(destination: NavDestination) = when (destination.id) {
                    // Only these six destination ids count as track lists; every other destination
                    // returns null, so adding a new list screen needs an entry here.
                    R.id.savedSessionFragment -> MySavedSessions
                    R.id.playbackHistoryFragment -> History
                    R.id.solteRexFragment -> Pack
                    R.id.conversationIntroFragment -> Conversation
                    R.id.playlistFragment -> Playlist
                    R.id.nestedUpNextLanderFragment -> UpNext
                    else -> null
                }

                /**
                 * Creates a TrackList instance from a type string.
                 *
                 * @param type The type string to create the TrackList from
                 * @return A TrackList instance, or null if the type is not recognized
                 */
                fun fromType(type: String?) = when (type) {
                    // fromType is the string inverse of the type property; an unknown or null
                    // string returns null instead of throwing, unlike valueOf.
                    Pack.type -> Pack
                    Conversation.type -> Conversation
                    Playlist.type -> Playlist
                    MySavedSessions.type -> MySavedSessions
                    History.type -> History
                    UpNext.type -> UpNext
                    else -> null
                }
            }
        }
    }
}
