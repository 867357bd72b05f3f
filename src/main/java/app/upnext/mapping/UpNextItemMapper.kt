/*
 * Turns a TrackPlaybackState into the UserProgressModel of an up-next entry. toUpNextItem returns
 * null for podcasts. Otherwise it computes a duration in seconds and asks typeProgressMapper for
 * the content type, returning null if there is none. It then chooses the content id, finish time
 * and player type, and fills the model, taking sourceId from upNextSourceDomainMapper. map only
 * delegates to toUpNextItem.
 */
package app.upnext.mapping

import app.serialization.PlayerType
import app.serialization.ProgressType
import app.serialization.UserProgressModel
import app.store.Mapper
import app.time.ImageSources
import app.time.Timestamp
import app.util.isPodcast
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import java.util.concurrent.TimeUnit

class UpNextItemMapper(
    private val typeProgressMapper: Mapper<TrackPlaybackState, ProgressType>,
    private val upNextSourceDomainMapper: Mapper<TrackPlaybackState, String>
) : Mapper<TrackPlaybackState, UserProgressModel>() {
    override fun map(viewModel: TrackPlaybackState): UserProgressModel? =
        toUpNextItem(viewModel)

    override fun reverseMap(model: UserProgressModel): Nothing =
        throw UnsupportedOperationException("This operation is not supported")

    /**
     * Returns null for podcasts and for content without a progress type.
     */
    fun toUpNextItem(
        viewModel: TrackPlaybackState
    ): UserProgressModel? {
        if (viewModel.audioType.isPodcast()) {
            return null
        }
        val isSelfTimer = viewModel.selfTimerDetails.isSelfTimer
        // The partial-course branch is checked first, so even a self timer with a clip uses the
        // clip length; a clip from 30000 to 90000 ms gives 60 seconds. A self timer with no total
        // duration gives 0 seconds.
        val durationInSeconds = when {
            viewModel.hasPartialCourse() && viewModel.partialCourseDetail != null -> {
                TimeUnit.MILLISECONDS.toSeconds(
                    (viewModel.partialCourseDetail!!.endTimeMs - viewModel.partialCourseDetail!!.startTimeMs)
                ).toInt()
            }
            !isSelfTimer -> {
                // duration is turned into an Int before an integer division, so 125500 ms gives
                // 125 and the fraction is dropped.
                viewModel.duration.toInt() / 1000
            }
            else -> TimeUnit.MILLISECONDS.toSeconds(
                viewModel.selfTimerDetails.totalDurationInMillis ?: 0L
            ).toInt()
        }

        // End Early
        val contentType = typeProgressMapper.map(viewModel) ?: return null

        // Self timers use a fixed id, partial courses the clip id,
        // anything else the course id.
        val contentId = when {
            isSelfTimer -> "SELFTIMER"
            viewModel.partialCourseDetail != null &&
                viewModel.hasPartialCourse()
            -> {
                viewModel.partialCourseDetail!!.id
            }
            else -> {
                viewModel.courseDetails.id
            }
        }

        // Without a session timestamp, or when fromEpochOrNull returns null, finishedAt falls back
        // to ImageSources.empty().
        val finishedAt = viewModel.sessionDetails.timestamp
            ?.let { Timestamp.fromEpochOrNull(it.epochMillis, 0L) }
            ?: ImageSources.empty()
        // Reflection takes precedence: an enabled reflection gives Reflection even while sleep is
        // active. Sleep is only checked when reflection is off.
        val type = if (!viewModel.reflectionDetails.isEnabled) {
            if (viewModel.isSleepActive()) {
                PlayerType.Sleep
            } else {
                PlayerType.Standard
            }
        } else {
            PlayerType.Reflection
        }

        // Self timers report their computed seconds as playbackDuration. All other content reports
        // getMaxPosition() instead.
        return UserProgressModel(
            contentId = contentId,
            seconds = durationInSeconds,
            finishedAt = finishedAt,
            type = contentType,
            playerType = type,
            sessionId = viewModel.playerSessionId,
            packId = viewModel.packDetails.id,
            playbackDuration = if (isSelfTimer) durationInSeconds else viewModel.getMaxPosition(),
            sourceId = upNextSourceDomainMapper.map(viewModel)
        )
    }
}
