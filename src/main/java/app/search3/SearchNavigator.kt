package app.search3

import app.globalactions.BottomSheetContentOptionsGlobalDestination
import androidx.navigation.NavController
import app.flow3.Command
import app.flow3.Navigator
import app.globalactions.Author
import app.globalactions.Conversation
import app.globalactions.Player
import app.globalactions.PackWithSource
import app.globalactions.TelteRioGlobalDestination
import app.checkout.LessonsCheckoutSource
import app.checkout.MeditationsCheckoutSource
import app.globalactions.Playlist as PlaylistDestination
import app.navigation5.CompositeGlobalNavigator
import org.quasania.android.R
import org.quasania.presentation.analytics.SearchResult
import timber.log.Timber

/**
 * The search screen's navigator (the NavigationHandler over the fragment's nav controller that
 * app.search3.SearchFragmentLambda hands the screen): back leaves the screen; a picked pack, session
 * (in the player), speaker, conversation, playlist or locked item's subscribe screen opens through the
 * app's global navigator, as from the search screen.
 */
class SearchNavigator(
    private val navController: NavController,
    private val globalNavigator: CompositeGlobalNavigator,
) : Navigator {
    override fun navigate(event: Command) {
        when (event) {
            NavigateBack -> navController.popBackStack()
            NavigateToSearchFilter -> navController.navigate(R.id.action_searchFragment_to_searchFilterDialog)
            is NavigateToPack -> globalNavigator.navigate(PackWithSource(event.id, null, null, R.id.searchFragment))
            is NavigateToCourseT -> event.packId?.let {
                globalNavigator.navigate(PackWithSource(it, null, event.itemId, R.id.searchFragment))
            }
            is NavigateToPlayer -> globalNavigator.navigate(Player(event.trackPlaybackState))
            is NavigateToSpeaker -> globalNavigator.navigate(Author(event.authorDetailsViewItem))
            is NavigateToConversation -> globalNavigator.navigate(Conversation(event.id, SearchResult(event.id)))
            is NavigateToPlaylist -> globalNavigator.navigate(PlaylistDestination(event.id, false))
            // A locked lesson or meditation opens the subscribe screen with the item as its source.
            is NavigateToTelteRio -> globalNavigator.navigate(
                TelteRioGlobalDestination(
                    if (event.isLesson) LessonsCheckoutSource(event.id, false) else MeditationsCheckoutSource(event.id, false),
                ),
            )
            is NavigateToContentOptions -> globalNavigator.navigate(BottomSheetContentOptionsGlobalDestination(event.params))
            else -> Timber.d("Search: no destination for $event")
        }
    }
}
