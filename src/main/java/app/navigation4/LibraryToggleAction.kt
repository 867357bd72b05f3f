/*
 * Runs after a library add or remove and logs the matching analytics event, reading pack details,
 * track details and playlist item from the captured ViewLoaded state. Events go through the view
 * model's eventLogger, which must be a PlayableAnalyticsTracker for the casts to succeed. For
 * removed tracks it asks the view model to fetch content by id and logs the unfavorite in that
 * callback. Only removal ends with user feedback, chosen from the view item's source.
 */
package app.navigation4

import app.download2.PlayableAnalyticsTracker
import app.log.Logger2
import app.runtime.messages.SnackBarMessage
import app.rx.ActionTask
import app.timeline.Clip
import app.timeline.CourseState
import org.quasania.android.R
import org.quasania.android.analytics.events.PackFavorited
import org.quasania.android.analytics.events.PackUnFavorited
import org.quasania.android.analytics.events.PlaylistFavorited
import org.quasania.android.analytics.events.PlaylistUnFavorited
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.android.analytics.model.PlaylistDetails

class LibraryToggleAction(
    val actionType: Int,
    val item: LibraryItem,
    val viewModel: ContentBottomSheetViewModel,
    val state: ViewLoaded,
) : ActionTask {
    // actionType 0: the item was removed from the library, otherwise it was added
    override fun run() {
        when (actionType) {
            0 -> {
                val eventLogger = viewModel.eventLogger
                Logger2.debug("Content removed from my library")
                // A pack event is logged only when the state carries packDetails; the item's own
                // source goes into the parameters.
                if (item is PackLibraryItem) {
                    val packDetails = state.packDetails
                    if (packDetails != null) {
                        val source = item.source
                        (eventLogger as PlayableAnalyticsTracker).analytics.logEvent(
                            PackUnFavorited(MediaParameters(packDetails, source)),
                        )
                    }
                } else {
                    // Track details are checked before the playlist case. So a ContentSearchEntity
                    // item whose state holds a Clip or CourseState logs a content unfavorite, not
                    // a playlist one.
                    val trackDetails = state.trackDetails
                    if (trackDetails is Clip) {
                        // A Clip is looked up by content.id, a CourseState by contentId; both end
                        // in the same logContentUnFavorited call.
                        viewModel.fetchAndApply(trackDetails.content.id) { content ->
                            viewModel.logContentUnFavorited(content, trackDetails, item)
                        }
                    } else if (trackDetails is CourseState) {
                        viewModel.fetchAndApply(trackDetails.contentId) { content ->
                            viewModel.logContentUnFavorited(content, trackDetails, item)
                        }
                    } else if (item is ContentSearchEntity) {
                        val playlistViewItem = state.playlistViewItem
                        if (playlistViewItem != null) {
                            (eventLogger as PlayableAnalyticsTracker).analytics.logEvent(
                                PlaylistUnFavorited(
                                    PlaylistDetails(
                                        playlistViewItem
                                    )
                                )
                            )
                        }
                    }
                }
                // Feedback depends on the enum's declaration order. Ordinal 8 shows the
                // saved-sessions snackbar, 9 or 10 posts Tag, and any other ordinal shows nothing,
                // so reordering that enum changes this behavior.
                when (state.viewItem.source.ordinal) {
                    8 -> {
                        viewModel.displayInfoManager.show(
                            SnackBarMessage(
                                R.string.toast_message_removed_from_saved_sessions
                            ), null
                        )
                    }

                    9, 10 -> viewModel.postEvent(Tag)
                }
            }

            else -> {
                // Additions give no user feedback. Items that are neither PackLibraryItem nor
                // ContentSearchEntity produce only this debug line.
                Logger2.debug(item.javaClass.toString() + " added to my library")
                if (item is PackLibraryItem) {
                    val packDetails = state.packDetails
                    if (packDetails != null) {
                        val source = item.source
                        (viewModel.eventLogger as PlayableAnalyticsTracker).analytics.logEvent(
                            PackFavorited(MediaParameters(packDetails, source)),
                        )
                    }
                } else if (item is ContentSearchEntity) {
                    val playlistViewItem = state.playlistViewItem
                    if (playlistViewItem != null) {
                        (viewModel.eventLogger as PlayableAnalyticsTracker).analytics.logEvent(
                            PlaylistFavorited(
                                PlaylistDetails(
                                    playlistViewItem
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
