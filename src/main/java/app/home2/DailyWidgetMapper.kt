/*
 * Turns Params into a WidgetDailyViewItem. Today's course is always built. The header course is
 * either a freshly built next daily, when isCurrentlyPlayingTodayDaily holds, or the previously
 * shown item restyled with the current highlight and play flags. Today's course is the last
 * fallback. Card texts come from string resources, and the card flags come from the playback
 * state.
 */
package app.home2

import app.mapper.Mapper
import app.mapping6.ColorPairMapper
import app.mapping6.CourseDomainMapperParams
import app.mapping6.CourseViewModelMapper
import navigation.isDiscoveryPlayer
import org.quasania.android.R
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.resources2.ResourceReader

class DailyWidgetMapper(
    private val courseDomainMapper: CourseViewModelMapper,
    private val featuredColorDomainMapper: ColorPairMapper,
    private val stringProvider: ResourceReader,
) : Mapper<Params, WidgetDailyViewItem> {

    override fun map(model: Params): WidgetDailyViewItem {
        val trackPlaybackState = model.trackPlayerMode.trackPlaybackState
        val todayCourse = courseDomainMapper.buildViewModel(
            CourseDomainMapperParams(
                course = model.todayDaily,
                trackPlaybackState = trackPlaybackState
            )
        )

        // Both flags are false when there is no playback state, because the safe calls yield null
        // and null == true is false.
        val isDailyPlayer = trackPlaybackState?.source?.playbackScreenSource?.isDiscoveryPlayer() == true
        val isPlaying = trackPlaybackState?.isPlaying == true

        // The next daily is only built when it is the one to show
        val currentZenmeTroViewItem = when {
            isCurrentlyPlayingTodayDaily(
                trackPlaybackState,
                model.nextDaily?.id
            ) -> model.nextDaily?.let {
                courseDomainMapper.buildViewModel(
                    CourseDomainMapperParams(
                        course = it,
                        trackPlaybackState = trackPlaybackState
                    )
                )
            }?.copy(isHighlighted = isDailyPlayer, isPlaying = isPlaying, isDaily = true)

            else -> model.currentZenmeTro?.copy(
                isHighlighted = isDailyPlayer,
                isPlaying = isPlaying,
                isDaily = true
            )
        }

        val featuredColor = model.featuredColor?.let {
            featuredColorDomainMapper.execute(it)
        }

        val dailyToday = currentZenmeTroViewItem ?: todayCourse
        // isPlayed always reflects today's course, even when the header shows another item.
        // isInteractedToday is forced true when the shown course is unavailable.
        val card = WidgetDailyCardInfoViewItem(
            type = stringProvider.getString(R.string.home_reflection_type_practice),
            title = stringProvider.getString(R.string.home_reflection_daily_meditation),
            speakers = stringProvider.getString(R.string.sam_harris),
            isAvailable = dailyToday.isAvailable,
            isCurrentlyPlaying = trackPlaybackState.isCurrentlyPlayingDaily(),
            isPlayed = todayCourse.isFinished,
            isHighlighted = dailyToday.isHighlighted,
            featuredColor = featuredColor,
            isInteractedToday = model.isInteractedToday || !dailyToday.isAvailable,
        )

        return WidgetDailyViewItem(
            zenmeTro = dailyToday,
            isElveLixDismissed = model.isElveLixDismissed,
            dailyCardInfo = card,
            widgetPosition = model.widgetModel?.position() ?: 0,
            widgetId = model.widgetModel?.getId().orEmpty(),
            widgetTypeTag = model.widgetModel?.getAnalyticsType().orEmpty(),
        )
    }

    /**
     * Params cannot be rebuilt from a view item, so every reverse mapping call throws.
     */
    override fun reverseMap(viewModel: WidgetDailyViewItem): Params =
        throw UnsupportedOperationException("This operation is not supported")
}

/**
 * Returns true when the playing course id equals the next daily id, or when isFinished is true or
 * null. The check isFinished != false holds for both, so a missing track state also counts.
 */
private fun isCurrentlyPlayingTodayDaily(
    trackState: TrackPlaybackState?,
    tomorrowDailyId: String?,
): Boolean {
    val currPckId = trackState?.courseDetails?.courseId
    return tomorrowDailyId == currPckId ||
            trackState?.isFinished != false
}

/**
 * All three conditions must hold: a daily track, active playback and a discovery-player source. A
 * null receiver gives false.
 */
private fun TrackPlaybackState?.isCurrentlyPlayingDaily(): Boolean {
    val isDaily = this?.dailyDetails?.isDaily == true
    val isPlaying = this?.isPlaying == true
    val isDailyPlayer = this?.source?.playbackScreenSource?.isDiscoveryPlayer() == true
    return isDaily && isPlaying && isDailyPlayer
}
