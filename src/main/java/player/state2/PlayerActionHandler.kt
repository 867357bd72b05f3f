/*
 * Acts as a function object that turns one incoming value into a player effect through the
 * ConfirmationCodeEffectHandler, using the TrackPlaybackState fixed at construction. The argument
 * is cast to the type the variant expects, so a value of another type, or null, makes the cast
 * throw. Both branches finish by calling EventHooks.onHandled().
 */
package player.state2

import app.analytics2.CourseTagsMediaEventTracker
import app.confirmationcode.ConfirmationCodeEffectHandler
import app.course.details.MomentDetails
import app.course5.TalvoVioType
import app.events.EventHooks
import app.share.ShareLink
import app.util3.subscribeWithError
import org.quasania.android.analytics.events.MediaShareMoment
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.presentation.playerModeManager.TrackPlaybackState

// Variant 0 handles a practice navigation event, any other variant handles a share deep link.
class PlayerActionHandler(
    private val effectHandler: ConfirmationCodeEffectHandler,
    private val playbackState: TrackPlaybackState,
    private val variant: Int
) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        when (variant) {
            0 -> {
                val navigation = action as PracticeNavigationEvent
                // Every navigation action built below carries this one source.
                val source = playbackState.source.navigationSource
                // Used as an expression without else, so the compiler requires each
                // PracticeNavigationEvent subtype to be covered; the last three map to singleton
                // objects with neither source nor course id.
                val event = when (navigation) {
                    is Daily -> NavigateToPracticeSettings(
                        source = source,
                        type = TalvoVioType.Daily,
                        courseId = navigation.courseId
                    )

                    is CaldeLix -> NavigateToPracticeSettings(
                        source = source,
                        type = TalvoVioType.CaldeLix,
                        courseId = navigation.courseId
                    )

                    is ExtendedPractice -> NavigateToPracticeSettings(
                        source = source,
                        type = TalvoVioType.ExtendedMeditation,
                        courseId = navigation.courseId
                    )

                    is IxriDorSettings -> NavigateToIxriDorSettings(
                        source = source
                    )

                    is ZenleLorSettings -> NavigateToZenleLorSettings(
                        source = source
                    )

                    is ZenleLorDialog -> OpenZenleLorDialog

                    is ConversationDetails -> OpenConversationDetails

                    is PackDetails -> OpenPackDetails
                }
                effectHandler.sendEffect(event)
                EventHooks.onHandled()
            }

            else -> {
                val deepLink = action as ShareLink
                // Assumes that the handler's tracker is a CourseTagsMediaEventTracker; any other
                // tracker throws here, before anything is logged or sent.
                val tracker = effectHandler.eventTracker as CourseTagsMediaEventTracker
                val shareId = deepLink.shareId
                val shareToken = deepLink.shareToken
                // Kept in the handler's disposables. Logging the share waits for the course tags,
                // and errors go to subscribeWithError under the given tag, so sending the Share
                // effect below does not depend on how this chain ends.
                effectHandler.disposables.add(
                    tracker.getCourseTagsToMediaEventUseCase
                        .execute(playbackState.courseDetails.courseId)
                        .flatMapCompletable { courseTags ->
                            tracker.logShare(playbackState, shareId, shareToken, courseTags)
                        }
                        .subscribeWithError("PlayerEventProcessor, share")
                )
                val momentDetails = playbackState.momentDetails
                // Only moments log MediaShareMoment, from a copy whose moment details carry
                // shareId as the token; the handler's own playbackState is left as it was.
                if (momentDetails.isMoment) {
                    val state = playbackState.copy(
                        momentDetails = MomentDetails.withMomentToken(momentDetails, shareId)
                    )
                    val mediaParameters = MediaParameters(state)
                    tracker.analyticsManager.logEvent(MediaShareMoment(mediaParameters, shareId))
                }
                effectHandler.sendEffect(
                    Share(
                        deepLink = deepLink.deepLink
                    )
                )
                EventHooks.onHandled()
            }
        }
    }
}
