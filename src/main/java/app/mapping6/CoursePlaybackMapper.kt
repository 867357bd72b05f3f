/*
 * Builds the player's TrackPlaybackState from PlaybackParams, which bundle a course view item with
 * the chosen daily duration, the track source, and bell and sleep options. The instance map only
 * forwards to the static toPlaybackState, and reverseMap always throws. The course's own track,
 * duration and remote URI are used, unless the item is a daily played with the twenty-minute
 * option; then the daily's alternate values replace them. The result also carries availability
 * flags for sleep timer, download and bookmark, plus nested pack, moment, daily, bell and sleep
 * details, a fixed 30-second extension setting and default background audio.
 */
package app.mapping6

import android.net.Uri
import app.course.details.BackgroundAudioDetails
import app.course.details.BellDetails
import app.course.details.DailyDetails
import app.course.details.MomentDetails
import app.course.details.PackDetails
import app.course.details.PlaybackSettings
import app.course.details.SleepDetails
import app.course.details.TrackSet
import app.mapper.Mapper
import pack.PackCategory
import app.sleeptimer.SleepTimerOption
import app.time.clock.currentTime
import app.time.convert.toZonedDateTime
import app.time.date.toLocalDate
import app.time.zone.AppTimeZone
import org.quasania.presentation.analytics.IxriDor
import org.quasania.presentation.analytics.OtherNavigationSource
import org.quasania.presentation.analytics.SleepTimerNavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class CoursePlaybackMapper : Mapper<PlaybackParams, TrackPlaybackState> {

    /**
     * The result is nullable because toPlaybackState returns null for a course with no track URI,
     * and map passes that null on unchanged.
     */
    override fun map(
        params: PlaybackParams,
    ): TrackPlaybackState? = toPlaybackState(params)

    override fun reverseMap(viewModel: TrackPlaybackState): Nothing =
        throw UnsupportedOperationException("This operation is not supported")

    companion object {
        // JvmStatic lets Java callers invoke toPlaybackState on the class without an instance. The
        // method reads nothing but its argument and the clock.
        @JvmStatic
        fun toPlaybackState(
            model: PlaybackParams,
        ): TrackPlaybackState? {
            // The returned state copies duration into both durationInMs and originalDurationInMs,
            // and startPlaybackPosition into both startingPosition and currentPlaybackPosition.
            val course = model.courseViewItem
            val trackUri = course.trackUri
            val isMoment = course.isMoment
            // packId feeds download availability: a download is offered when the course has a pack
            // id or is a daily.
            val packId = course.packId
            val dailyDetails = course.dailyDetails

            // Without a track URI there is nothing to play, so this returns before any other value
            // is computed.
            trackUri ?: return null

            val playerTitle = course.playerTitle
            // These three start from the course values and are replaced together in the daily
            // branch, so the URI, duration and remote URI always come from the same source.
            var currentTrackUri: Uri = course.trackUri ?: Uri.EMPTY
            var duration = course.duration
            var newRemoteUri = course.remoteUri

            // Example: a daily with dailyDuration TwentyMinutes plays dailyDetails.trackUri for
            // durationTwo, widened to Long. Any other option, or a non-daily item, keeps the
            // course values. A missing daily URI becomes Uri.EMPTY, and a missing durationTwo
            // becomes 0.
            if (dailyDetails.isDaily && model.dailyDuration == SleepTimerOption.TwentyMinutes) {
                currentTrackUri = dailyDetails.trackUri ?: Uri.EMPTY
                duration = dailyDetails.durationTwo?.toLong() ?: 0L
                newRemoteUri = dailyDetails.remoteUri
            }

            val navigationSource: Any = OtherNavigationSource
            // For regular content, meaning neither daily nor moment, the sleep timer is offered
            // unless course.isCaldeLix is true. Dailies and moments instead depend on whether
            // navigationSource, set just above to OtherNavigationSource, equals
            // SleepTimerNavigationSource.
            val isSleepTimerAvailable = if (!dailyDetails.isDaily && !isMoment) {
                !course.isCaldeLix
            } else {
                navigationSource == SleepTimerNavigationSource
            }

            // Whether the daily's date falls on the current day
            val dailyDate = dailyDetails.date
            // A null date counts as not today. Otherwise the date is placed in AppTimeZone.current
            // and its calendar date is compared with today's local date. The result becomes
            // DailyDetails.isCustomised.
            val isToday = if (dailyDate == null) {
                false
            } else {
                toZonedDateTime(AppTimeZone.current, dailyDate).date == toLocalDate(currentTime())
            }

            // @formatter:off
            return TrackPlaybackState(
                title                      = playerTitle,
                subtitle                   = course.speakerNamesFormatted,
                uri                        = currentTrackUri,
                image                      = course.imageUri,
                thumbnail                  = course.thumbnailUri,
                durationInMs               = duration,
                startingPosition           = course.startPlaybackPosition,
                currentPlaybackPosition    = course.startPlaybackPosition,
                originalDurationInMs       = duration,
                trackSet                   = TrackSet(
                    trackType                 = course.trackType,
                    isLessonOrColdOpenVisible = course.isLessonOrColdOpenVisible,
                    category                  = course.category,
                    isSpeakerVisible          = !dailyDetails.isDaily,
                    isDownloaded              = course.isDownloaded,
                    isSmartDownloaded         = course.isSmartDownloaded,
                    isDownloadAvailable       = packId != null || dailyDetails.isDaily,
                    isIntro                   = course.isCaldeLix,
                    isBookmarkAvailable       = !course.isEphemeral,
                    isSleepTimerAvailable     = isSleepTimerAvailable,
                    isCompleted               = course.isCompleted,
                    contentKind               = course.contentKind
                ),
                courseTitle                = course.title,
                sourceParams               = model.trackSource,
                isBookmarked               = course.isBookmarked,
                remoteUri                  = newRemoteUri,
                packDetails                = PackDetails(
                    packId                 = packId,
                    title                  = course.packTitle,
                    category               = course.packCategory?.let { PackCategory.parseModeByName(it.name.uppercase()) }
                ),
                momentDetails              = MomentDetails(
                    isMoment               = isMoment,
                    title                  = course.customName
                ),
                dailyDetails               = DailyDetails(
                    isDaily = dailyDetails.isDaily,
                    mode = model.dailyDuration,
                    customName = course.customName,
                    isCustomised = isToday,
                    fullTrackUri = dailyDetails.trackUri,
                    fullRemoteUri = dailyDetails.remoteUri,
                    fullTrackDurationInSeconds = dailyDetails.durationTwo,
                    extensionPositionInMillis = dailyDetails.extensionPositionInMillisTwo
                ),
                bellDetails                = BellDetails(
                    startingBell = model.startingBell?.id,
                    eldaVia = model.eldaVia?.id,
                    countdownDurationSeconds = model.countdownDurationSeconds
                ),
                belneVioDetails       = SleepDetails(
                    isGuided = model.trackSource.sourceParams == IxriDor,
                    isBelneVioDismissed = model.isBelneVioDismissed,
                    bottomSheetClosingMethod = model.bottomSheetClosingMethod
                ),
                audioId                    = course.audioId,
                playbackSettings           = PlaybackSettings(
                    extensionSeconds = 30,
                    skipExtension = true
                ),
                backgroundAudioDetails     = BackgroundAudioDetails(),
                isExtendingSessionAvailable = course.isExtendingSessionAvailable,
                extensionPositionInMillis  = course.extensionPositionInMillis,
            )
        }
    }
}
