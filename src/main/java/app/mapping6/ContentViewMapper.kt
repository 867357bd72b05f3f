/*
 * Turns bookmarked items into list view models, choosing a branch by item kind: a course, a clip
 * with its course, or a timer. Course and clip output comes from CourseViewModelMapper and
 * PartialCourseViewMapper, then is adjusted with the current playback state. That marks which item
 * is the current track, whether media is playing, and whether it is highlighted for the screen it
 * was opened from. toViewModels runs the same mapping over every item of a ContentRequest, with
 * one shared playback state and set of sources.
 */
package app.mapping6

import app.bookmark2.ClipWithCourse
import app.bookmark2.CourseItem
import app.bookmark2.TimeContentModel
import app.content.ContentRequest
import app.serialization.ReminderDuration
import app.mapper.Mapper
import app.timeline.Clip
import app.timeline.ContentViewModel
import app.timeline.CourseState
import app.timeline.SelfTimer

class ContentViewMapper(
    val courseDomainMapper: CourseViewModelMapper,
    val partialCourseDomainMapper: PartialCourseViewMapper,
    val durationFormatter: DurationFormatter,
) : Mapper<Any, Any> {
    /**
     * The cast throws ClassCastException for anything that is not a ContentParams.
     */
    override fun map(input: Any): Any = toViewModel(input as ContentParams)

    override fun reverseMap(input: Any): Any = throw UnsupportedOperationException("This operation is not supported")

    fun toViewModel(model: ContentParams): ContentViewModel {
        val contentModelValue = model.contentModel
        val highlightingSourcesValue = model.highlightingSources
        val sourceValue = model.source
        val trackPlaybackValue = model.trackPlaybackState

        // The when is an expression with no else, so each kind of BookmarkedItem needs a branch
        // here.
        return when (contentModelValue) {
            is CourseItem -> {
                val courseModelValue = contentModelValue.courseModel
                val highlightingValue = model.highlighted
                val courseParamsValue =
                    CourseDomainMapperParams(
                        courseModel = courseModelValue,
                        downloadState = ReminderDuration.None,
                        trackPlaybackState = trackPlaybackValue,
                        isHighlighted = highlightingValue,
                    )
                val viewModelContainerValue = this@ContentViewMapper.courseDomainMapper.buildViewModel(courseParamsValue)
                // With no playback state the second check is null == false, which is false, so the
                // course is never current. A playing clip of this course also makes
                // hasPartialCourse true, which leaves the course itself unmarked.
                val isCurrentCourseValue =
                    trackPlaybackValue?.courseDetail?.id == courseModelValue.id &&
                        trackPlaybackValue?.hasPartialCourse() == false
                // This keeps source among the highlighting sources even when the caller passed a
                // different list.
                val allHighlightedSourcesValue = highlightingSourcesValue + sourceValue
                val isHighlightedSourceValue =
                    allHighlightedSourcesValue.contains(trackPlaybackValue?.source?.playbackScreenSource)
                CourseState(
                    viewModel =
                        viewModelContainerValue.copy(
                            isPlaybackHighlighted = isCurrentCourseValue && isHighlightedSourceValue,
                            isMediaPlaying = isCurrentCourseValue && trackPlaybackValue?.isPlaying == true,
                        ),
                )
            }

            is ClipWithCourse -> {
                val clipModelValue = contentModelValue.clipModel
                val courseModelValue = contentModelValue.courseModel
                val highlightingValue = model.highlighted
                val clipViewModelValue =
                    when (trackPlaybackValue) {
                        // With nothing playing, the clip is shown exactly as
                        // PartialCourseViewMapper maps it.
                        null ->
                            this@ContentViewMapper.partialCourseDomainMapper.toViewModel(clipModelValue)

                        else -> {
                            // The id is compared without checking hasPartialCourse, so this
                            // matches whenever partialCourseDetail carries the clip's id.
                            val currentTrackIsPartialCourseValue = clipModelValue.id == trackPlaybackValue.partialCourseDetail?.id
                            when {
                                currentTrackIsPartialCourseValue -> {
                                    val mappedClipSecáVíce =
                                        this@ContentViewMapper.partialCourseDomainMapper.toViewModel(clipModelValue)

                                    val isPlayingValue = trackPlaybackValue.isPlaying
                                    val positionValue = trackPlaybackValue.position
                                    // For the current track the time text becomes a clock of the
                                    // playback position instead of the remaining time, and the
                                    // in-progress and completed flags are cleared.
                                    mappedClipSecáVíce.copy(
                                        timeDisplayInMinutes = this@ContentViewMapper.partialCourseDomainMapper.durationFormatter.formatClock(positionValue),
                                        isInProgress = false,
                                        isCompleted = false,
                                        isCurrentTrackPlaying = true,
                                        isMediaPlaying = isPlayingValue,
                                    )
                                }

                                else -> {
                                    val mappedClip =
                                        this@ContentViewMapper.partialCourseDomainMapper.toViewModel(clipModelValue)
                                    // Here any saved position above zero counts as in progress.
                                    // For example, position 5000 with isFinished false gives
                                    // isInProgress true, even where PartialCourseViewMapper's
                                    // percentage rule gave progress 0.
                                    val isCompletedValue = clipModelValue.isFinished
                                    val isInProgressValue = clipModelValue.playbackPositionInMillis > 0 && !clipModelValue.isFinished
                                    mappedClip.copy(
                                        isFinished = isCompletedValue,
                                        isInProgress = isInProgressValue,
                                        isCompleted = isCompletedValue,
                                    )
                                }
                            }
                        }
                    }

                // Only the course and highlight flag are passed; the other parameters take their
                // defaults.
                val courseParamsValue =
                    CourseDomainMapperParams(
                        courseModel = courseModelValue,
                        isHighlighted = highlightingValue,
                    )
                val courseViewModelValue = this@ContentViewMapper.courseDomainMapper.buildViewModel(params = courseParamsValue)
                // Unlike the check above, this one also requires hasPartialCourse, so this flag
                // can be false while the current-track branch above was used.
                val itemIsPlayingValue =
                    trackPlaybackValue != null &&
                        trackPlaybackValue.hasPartialCourse() &&
                        trackPlaybackValue.partialCourseDetail?.id == clipModelValue.id
                val allHighlightedSourcesValue = highlightingSourcesValue + sourceValue
                // When the playback state or its screen source is null, the elvis yields false
                // instead of a null Boolean.
                val playbackHighlightedValue =
                    itemIsPlayingValue &&
                        trackPlaybackValue?.source?.playbackScreenSource?.let {
                            allHighlightedSourcesValue.contains(it)
                        } ?: false

                // hasLinkedCourse, which PartialCourseViewMapper sets to true, is replaced by
                // whether the linked course is available.
                Clip(
                    clip =
                        clipViewModelValue.copy(
                            isCurrentTrackPlaying = itemIsPlayingValue,
                            isMediaPlaying = itemIsPlayingValue && trackPlaybackValue?.isPlaying ?: false,
                            isPlaybackHighlighted = itemIsPlayingValue && playbackHighlightedValue,
                            hasLinkedCourse = courseViewModelValue.isAvailable,
                        ),
                    course = courseViewModelValue,
                )
            }

            is TimeContentModel -> {
                val selfTimerDurationValue = contentModelValue.duration
                // A timer ignores the playback state and sources and shows only its formatted
                // duration.
                SelfTimer(
                    duration = selfTimerDurationValue,
                    formattedDuration =
                        DurationFormatter
                            .formatDurationFrom(this@ContentViewMapper.durationFormatter, selfTimerDurationValue),
                )
            }
        }
    }

    /**
     * Each item gets its own ContentParams built from the request's shared fields, so all items
     * are checked against the same playback state.
     */
    fun toViewModels(params: ContentRequest): ArrayList<ContentViewModel> {
        val contentModelsValue = params.contentModels
        val trackPlaybackState = params.trackPlaybackState
        val sourceValue = params.source
        val viewModelsValue =
            contentModelsValue.map {
                toViewModel(
                    ContentParams(
                        contentModel = it,
                        trackPlaybackState = trackPlaybackState,
                        source = sourceValue,
                        highlightingSources = params.highlightingSources,
                        highlighted = params.highlighted,
                    ),
                )
            }
        // An empty request yields an empty ArrayList.
        return ArrayList(viewModelsValue)
    }
}
