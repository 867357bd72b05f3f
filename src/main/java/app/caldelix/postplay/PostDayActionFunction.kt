/*
 * Carries out one of three post day actions, chosen once by the type given at construction and run
 * each time the function is invoked with a value. Type 0 turns an optional bookmarked item into a
 * playback state through the handler's trackPlaybackMapper and wraps navigation to the player in a
 * side effect. Type 1 reads an optional day id and logs a prompt event through the handler's
 * analytics. Every other type ignores the value and returns what the cache eviction call returns.
 */
package app.caldelix.postplay

import app.analytics.AnalyticsWrapper
import app.bookmark2.BookmarkedItem
import app.bookmark2.ClipWithCourse
import app.bookmark2.CourseItem
import app.bookmark2.TimeContentModel
import app.checkout.TrackSource
import app.flow3.emptyResult
import app.library2.MultiFeatureEffectHandler
import app.mapping6.CourseSourceParams
import app.mapping6.PartialCourseParams
import app.util.optional.Optional
import org.quasania.android.analytics.events.Prompt
import org.quasania.presentation.analytics.AnalyticsSources

// Actions of the post day screen: 0 opens the related session in the player,
// 1 logs closing of the day complete prompt, any other evicts the intro day progress cache.
class PostDayActionFunction(
    private val viewModel: MultiFeatureEffectHandler,
    private val type: Int,
) : (Any?) -> Any? {

    /**
     * The casts below check only that the value is an Optional, because the type argument is
     * erased at runtime; a wrong element type fails later, where the element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // The type is fixed when the object is built, so each instance always runs the same
        // branch.
        when (type) {
            0 -> {
                val holder = viewModel
                val trackPlaybackMapper = holder.trackPlaybackMapper
                val playableOp = value as Optional<BookmarkedItem>
                // An empty Optional stops here and returns emptyResult(), so no playback state is
                // built and no navigation happens.
                val playable = playableOp.getOrNull() ?: return emptyResult()
                // Both playback paths below share this one source, built from AnalyticsSources.
                val trackSource = TrackSource(AnalyticsSources)
                // The when has no else branch and is used as a value, so it compiles only if these
                // three cases cover every BookmarkedItem; timed content returns emptyResult()
                // instead of a state.
                val state = when (playable) {
                    is CourseItem -> trackPlaybackMapper.fromCourse(CourseSourceParams(playable.courseModel, trackSource))
                    is ClipWithCourse -> {
                        val partialCourse = playable.partialCourse
                        trackPlaybackMapper.fromPartialCourse(
                            playable.courseId,
                            PartialCourseParams(
                                partialCourse.id,
                                partialCourse.title,
                                0L,
                                partialCourse.startTime,
                                partialCourse.endTime,
                                partialCourse.packId,
                            ),
                            trackSource,
                        )
                    }
                    is TimeContentModel -> return emptyResult()
                }
                // Navigation happens inside holder.sideEffect, with the state computed above;
                // PostDayEventHandler mode 0 handles the resulting NavigateToPlayer.
                return holder.sideEffect { holder.navigate(NavigateToPlayer(state)) }
            }
            1 -> {
                // An empty Optional gives a null day id, and the close event is still logged with
                // it.
                val dayOp = value as Optional<String>
                // The analytics object is cast to AnalyticsWrapper below, so any other
                // implementation throws ClassCastException at this point.
                val analytics = viewModel.postDayAnalytics
                val dayId = dayOp.getOrNull()
                (analytics as AnalyticsWrapper).tracker
                    .logEvent(Prompt(Prompt.Type.IC_DAY_COMPLETE, Prompt.Action.CLOSE, dayId))
                // This branch returns Unit, not emptyResult(), after logging.
                return Unit
            }
            else -> {
                // Reached for every type other than 0 and 1, including negative ones.
                return viewModel.evictIntroDayProgressCache.execute()
            }
        }
    }
}
