/*
 * Handles an optional pair of playback state and destination in one of two modes, chosen by
 * constructor argument order. Mode 1 maps the clicked item's course into a Single of an optional
 * pair. Mode 0 takes such an optional pair, sends a navigation event for the destination and then
 * disposes the host's subscription.
 */
package app.upnext

import home.carousel.CarouselItem
import course2.CourseType
import io.reactivex.rxjava3.core.Single
import navigation.CourseModelItem
import navigation.DirectPlayback
import app.cysavia.DismissalParams
import app.cysavia.MeditationItem
import app.util.optional.Empty
import app.util.optional.Optional
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import kotlin.Pair
import kotlin.Unit

class ContentPlaybackHandler : Function1<Optional<Pair<TrackPlaybackState?, MeditationItem>>?, Any> {
    private val mode: Int
    private val host: CollectionItem
    private val item: CarouselItem

    // Navigates to the resolved destination and ends the running subscription
    constructor(host: CollectionItem, item: CarouselItem) {
        mode = 0
        this.host = host
        this.item = item
    }

    // Resolves the destination of the item when a playback state is present
    constructor(item: CarouselItem, host: CollectionItem) {
        mode = 1
        this.item = item
        this.host = host
    }

    /**
     * Returns Unit in mode 0 and a Single in mode 1, so the result type depends on the mode.
     */
    override fun invoke(contentData: Optional<Pair<TrackPlaybackState?, MeditationItem>>?): Any {
        when (mode) {
            0 -> {
                // A null or empty input sends no event, but the subscription is still disposed.
                val courseData = contentData?.getOrNull()
                if (courseData != null) {
                    val (playbackState, destination) = courseData
                    when (destination) {
                        is CourseModelItem -> host.sendEvent(
                            NavigateToTalvoVio(
                                destination.courseId,
                                host.courseTypeMapper.map(destination.courseType),
                                item.parentId
                            )
                        )
                        // Direct playback opens the player with the paired playback state, which
                        // may be null.
                        DirectPlayback -> host.sendEvent(NavigateToPlayer(playbackState))
                    }
                }
                host.disposable?.dispose()
                return Unit
            }

            else -> {
                // Mode 1 requires a non-null input; a null argument throws here.
                val courseData = contentData!!.getOrNull()
                if (courseData != null) {
                    val playbackState = courseData.first
                    if (playbackState != null) {
                        val course = item.playableItem.data
                        // The course fields become dismissal parameters, and the mapped
                        // destination is paired with the playback state.
                        return host.mapper.map(
                            DismissalParams(
                                course.courseId,
                                CourseType.fromId(course.type.id),
                                course.teacher.isDefault,
                                course.hasSettings,
                                course.hasDurationOptions,
                                course.hasStarted,
                            )
                        )
                            .map { destination -> Optional.of(Pair(playbackState, destination)) }
                    }
                }
                // Both an empty input and a missing playback state end up here.
                return Single.just(Empty)
            }
        }
    }
}
