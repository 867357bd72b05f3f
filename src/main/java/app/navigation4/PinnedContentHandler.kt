/*
 * Handles the outcome of three content flows, chosen by kind: 0 records a skipped session, 1
 * handles a pin attempt, and any other value handles an unpin. Each branch reads its details from
 * packDetailsItem and logs analytics through viewModel.eventLogger cast to
 * PlayableAnalyticsTracker. The pin and unpin branches then show a snackbar through
 * viewModel.displayInfoManager and call CompletionSignal.signal. Pack and playlist events are
 * logged separately, so an item that has both packDetails and playlistViewItem produces two events
 * for one outcome.
 */
package app.navigation4

import app.completion.CompletionSignal
import app.config.FeatureFlags
import app.download2.PlayableAnalyticsTracker
import app.logging.Logger2
import app.pinning.PinListFull
import app.pinning.PinResult
import app.pinning.Pinned
import app.pinning.UnpinResult
import app.pinning.Unpinned
import app.results.EmptyResult
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarStyle
import org.quasania.android.R
import org.quasania.android.analytics.events.BasePinnedEvent
import org.quasania.android.analytics.events.ContentPinFailed
import org.quasania.android.analytics.events.ContentPinned
import org.quasania.android.analytics.events.ContentUnpinned
import org.quasania.android.analytics.events.MediaSkipSession
import org.quasania.android.analytics.model.MediaParameters
import com.bumptech.glide.h_2

/**
 * As a (Any?) -> Any? function, an instance can be wrapped by FunctionAdapter. Its accept kind 8
 * and apply kinds 10 and 17 call it.
 */
class PinnedContentHandler(
    val kind: Int,
    val content: h_2,
    val viewModel: PlaylistLanderViewModel,
    val packDetailsItem: ContentInfoEntity,
) : (Any?) -> Any? {

    /**
     * Reorders the parameters and fixes kind to 1, so instances built this way always take the
     * pin-result branch.
     */
    constructor(
        viewModel: PlaylistLanderViewModel,
        packDetailsItem: ContentInfoEntity,
        content: h_2,
    ) : this(1, content, viewModel, packDetailsItem)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument tells whether the session was skipped automatically.
                val autoPlay = arg as Boolean?
                Logger2.instance.log("User content pointer moved to next")

                // The skip event needs track details; without them only the log line and the
                // dispatch run. The argument must be non-null whenever trackDetails is set,
                // because autoPlay is unwrapped with !! inside this check.
                val ci = packDetailsItem.trackDetails
                if (ci != null) {
                    (viewModel.eventLogger as PlayableAnalyticsTracker).analyticsManager.logEvent(
                        MediaSkipSession(
                            autoPlay = autoPlay!!,
                            parameters = MediaParameters(
                                metadata = ci,
                                dataSource = content.w()
                            )
                        )
                    )
                }

                // Tag is dispatched whether or not an event was logged. This branch returns Unit
                // rather than EmptyResult.
                viewModel.dispatch(Tag)
                return Unit
            }

            1 -> {
                val displayInfoManager = viewModel.displayInfoManager
                val eventLogger = viewModel.eventLogger
                val item2 = packDetailsItem.playlistViewItem
                val trackDetails2 = packDetailsItem.packDetails
                // The argument must be a Pair of a PinResult and a Boolean; any other shape fails
                // the cast.
                val (first, second) = arg as Pair<*, *>
                val pinResult = first as PinResult
                val hideAction = second as Boolean

                // Pinned carries a count, which is sent as userStatus. A result that is neither
                // Pinned nor PinListFull shows nothing but still reaches the completion signal.
                if (pinResult is Pinned) {
                    Logger2.instance.log("Successfully added to pinned list")
                    // This flag is set only on a successful pin, never on a full list or an unpin.
                    viewModel.shouldCheckEmailEnrollment = true

                    if (trackDetails2 != null) {
                        (eventLogger as PlayableAnalyticsTracker).analyticsManager.logEvent(
                            ContentPinned(
                                parameters = MediaParameters(
                                    metadata = trackDetails2,
                                    dataSource = content.w()
                                ),
                                contentType = BasePinnedEvent.ContentType.Pack,
                                userStatus = pinResult.count
                            )
                        )
                    }

                    if (item2 != null) {
                        (eventLogger as PlayableAnalyticsTracker).analyticsManager.logEvent(
                            ContentPinned(
                                parameters = MediaParameters(
                                    metadata = item2,
                                    dataSource = content.w()
                                ),
                                contentType = BasePinnedEvent.ContentType.Playlist,
                                userStatus = pinResult.count
                            )
                        )
                    }

                    // Playlist content gets its own message; every other content type shares the
                    // generic added message.
                    val pinnedAddedToast =
                        if (content is Playlist) {
                            R.string.pinned_toast_playlist_added_to_my_list
                        } else {
                            R.string.pinned_toast_added_to_my_list
                        }

                    // With hideAction true, actionText is null, but the AgendaItemEntity action is
                    // still attached to the message.
                    displayInfoManager.showSnackBar(
                        SnackbarMessage(
                            text = pinnedAddedToast,
                            textColor = SnackbarStyle.Default,
                            iconId = R.drawable.ic_pin_filled,
                            actionText = if (hideAction) {
                                null
                            } else {
                                R.string.pinned_toast_added_to_my_list_action
                            },
                            action = AgendaItemEntity,
                        ),
                        view = null,
                    )
                } else if (pinResult == PinListFull) {
                    // PinListFull is matched by equality, not by type. Failure events carry no
                    // userStatus count.
                    if (trackDetails2 != null) {
                        (eventLogger as PlayableAnalyticsTracker).analyticsManager.logEvent(
                            ContentPinFailed(
                                parameters = MediaParameters(
                                    metadata = trackDetails2,
                                    dataSource = content.w()
                                ),
                                contentType = BasePinnedEvent.ContentType.Pack
                            )
                        )
                    }

                    if (item2 != null) {
                        (eventLogger as PlayableAnalyticsTracker).analyticsManager.logEvent(
                            ContentPinFailed(
                                parameters = MediaParameters(
                                    metadata = item2,
                                    dataSource = content.w()
                                ),
                                contentType = BasePinnedEvent.ContentType.Playlist
                            )
                        )
                    }

                    // The full-list snackbar always has action text, the UnitAction action, and an
                    // actionColor taken from FeatureFlags.instance.nextInt() on each call.
                    displayInfoManager.showSnackBar(
                        SnackbarMessage(
                            text = R.string.pinned_toast_my_list_full,
                            textColor = SnackbarStyle.Default,
                            iconId = R.drawable.ic_snackbar_info,
                            actionText = R.string.pinned_toast_my_list_full_action,
                            action = UnitAction,
                            actionColor = FeatureFlags.instance.nextInt(),
                        ),
                        view = null,
                    )
                }
                // Completion is signalled after either outcome, and also for results that matched
                // neither.
                CompletionSignal.signal()
                return EmptyResult.INSTANCE
            }

            else -> {
                val eventLogger = viewModel.eventLogger
                // An argument that is not an UnpinResult fails this cast. Any result other than
                // Unpinned skips straight to the completion signal.
                val result = arg as UnpinResult
                if (result is Unpinned) {
                    Logger2.instance.log("Successfully removed from pinned list")
                    val trackDetails = packDetailsItem.packDetails
                    if (trackDetails != null) {
                        (eventLogger as PlayableAnalyticsTracker).analyticsManager.logEvent(
                            ContentUnpinned(
                                parameters = MediaParameters(
                                    metadata = trackDetails,
                                    dataSource = content.w()
                                ),
                                contentType = BasePinnedEvent.ContentType.Pack,
                                userStatus = result.count
                            )
                        )
                    }

                    val item = packDetailsItem.playlistViewItem
                    if (item != null) {
                        (eventLogger as PlayableAnalyticsTracker).analyticsManager.logEvent(
                            ContentUnpinned(
                                parameters = MediaParameters(
                                    metadata = item,
                                    dataSource = content.w()
                                ),
                                contentType = BasePinnedEvent.ContentType.Playlist,
                                userStatus = result.count
                            )
                        )
                    }

                    val displayInfoManager = viewModel.displayInfoManager
                    // Unlike the pin snackbar, the unpin snackbar always offers the action text
                    // and the AgendaItemEntity action, because there is no hideAction flag here.
                    displayInfoManager.showSnackBar(
                        SnackbarMessage(
                            text = if (content is Playlist) {
                                R.string.pinned_toast_playlist_removed_from_my_list
                            } else {
                                R.string.pinned_toast_removed_from_my_list
                            },
                            textColor = SnackbarStyle.Default,
                            iconId = R.drawable.ic_pin,
                            actionText = R.string.pinned_toast_added_to_my_list_action,
                            action = AgendaItemEntity,
                        ),
                        view = null,
                    )
                }
                CompletionSignal.signal()
                return EmptyResult.INSTANCE
            }
        }
    }
}
