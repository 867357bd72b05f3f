/*
 * Assembles an extended guided session as one root TrackPlaybackState whose children are the
 * ordered playlist. The playlist is an optional countdown, an optional starting bell, the content
 * (whole, or split into two clips around injected silence), silence that stretches the session to
 * the requested length, and an optional ending bell. buildSession asks TimerTrackFactory for the
 * countdown, bell and silence segments and uses clipTo for the split. Content-side segments are
 * then restamped with the content's metadata, one shared ExtendedSessionDetails and one group key,
 * while countdown segments stay as the factory made them.
 */
package app.playback6

import app.backgroundaudio3.AudioType
import app.checkout.TrackSource
import app.content5.ContentType
import app.course.details.PartialCourseDetails
import app.course.details.SegmentType
import app.course.details.SelfTimerDetails
import app.course.details.SleepDetails
import app.mapping6.CoursePlaybackMapper
import org.quasania.android.analytics.model.BottomSheetClosingMethod
import app.util3.isHlsUri
import org.quasania.android.domain.timer.IntervalTime
import org.quasania.presentation.analytics.IxriDor
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import java.util.UUID
import java.util.concurrent.TimeUnit

class ExtendedMeditationBuilder(
    private val trackDomainMapper: CoursePlaybackMapper,
    private val helper: TimerTrackFactory,
) {
    /**
     * Durations arrive in seconds and are turned into milliseconds before any arithmetic. The
     * result is a copy of the first child with the full ordered segment list in children.
     */
    fun buildSession(
        contentTrackPlaybackState: TrackPlaybackState,
        sessionDetailsDuration: Int,
        isCountdownEnabled: Boolean,
        startingBellContentModel: ContentType?,
        isEldaViaEnabled: Boolean,
        eldaViaContentModel: ContentType?,
        countdownDuration: Int,
        source: TrackSource,
        isGuidedOptionEnabled: Boolean?,
        closingBottomSheetMethod: BottomSheetClosingMethod?,
    ): TrackPlaybackState {
        val duration =
            TimeUnit.SECONDS.toMillis(
                sessionDetailsDuration.toLong(),
            )
        val countDownDuration =
            TimeUnit.SECONDS.toMillis(
                countdownDuration.toLong(),
            )
        // HLS content is played from its remote uri
        val remoteUri = contentTrackPlaybackState.remoteUri
        val needsHlsFix = (remoteUri != null && isHlsUri(contentTrackPlaybackState.trackUri))
        // Only trackUri changes; every other field of the incoming state is kept.
        val sessionDetails = if (needsHlsFix) {
            contentTrackPlaybackState.copy(
                trackUri = remoteUri,
            )
        } else contentTrackPlaybackState
        val contentDuration = sessionDetails.duration

        // Holds only countdown segments, which go ahead of the content in children but are neither
        // restamped nor counted in the stated duration.
        val allTracks = ArrayList<TrackPlaybackState>()

        // add countdown timer if enabled
        if (isCountdownEnabled && countDownDuration > 0) {
            // A non-positive countdown adds nothing even when enabled; false leaves the countdown
            // sound on.
            allTracks.addAll(helper.createCountdownTracks(countDownDuration, false))
        }

        // add content tracks
        val contentTracks = ArrayList<TrackPlaybackState>()

        // The starting bell has no enable flag: a non-null model alone adds it, with its subtitle
        // used as the file path under the factory's base path.
        if (startingBellContentModel != null) {
            val startingBellTrack = helper.createFileTrack(
                path = startingBellContentModel.subtitle,
                duration = startingBellContentModel.durationMillis,
                composedType = SegmentType.StartingBell,
            )
            contentTracks.add(startingBellTrack)
        }
        val startingBellDuration = startingBellContentModel?.durationMillis ?: 0L
        // The ending bell counts only when the flag is set and a model is given, the same
        // condition that adds its track below.
        val eldaViaDuration =
            if (isEldaViaEnabled) {
                eldaViaContentModel?.durationMillis ?: 0L
            } else {
                0L
            }
        // insert silence to fill the gap between the bells and the content
        val silenceDuration = duration - (startingBellDuration + eldaViaDuration)
        // the content is split at the extension position, unless that position is within
        // the last ten seconds of the content
        val extensionPosition: Long? =
            sessionDetails.extensionPositionInMillis
                .takeIf { it > 0 }
                ?.takeIf { it <= contentDuration - 10 * 1000 }
        val bodyEndOffset = extensionPosition ?: contentDuration

        // Example with 600,000 ms of content: a position of 300,000 gives a 0–300,000 clip, the
        // silence, then a 300,000–600,000 clip. A position of 0, or of 595,000 (past the 590,000
        // limit), plays the content whole with the silence after it.
        if (extensionPosition != null) {
            val firstPart = clipTo(sessionDetails, 0, extensionPosition)
            contentTracks.add(firstPart)
            // The silence is silenceDuration minus contentDuration long, so the segments sum to
            // the request. Example: 1,200,000 ms requested, 5,000 ms bells at each end and 600,000
            // ms of content give 590,000 ms of silence, which the factory cuts into nine 60,000
            // chunks and one of 50,000. A request no longer than content plus bells adds no
            // silence.
            contentTracks.addAll(helper.createSilenceTracks(contentDuration, silenceDuration))
            val secondPart = clipTo(sessionDetails, extensionPosition, contentDuration)
            contentTracks.add(secondPart)
        } else {
            // no split is needed, just play the content
            contentTracks.add(sessionDetails)
            contentTracks.addAll(helper.createSilenceTracks(contentDuration, silenceDuration))
        }
        // add ending bell if enabled
        if (eldaViaContentModel != null && isEldaViaEnabled) {
            val eldaViaTrack = helper.createFileTrack(
                path = eldaViaContentModel.subtitle,
                duration = eldaViaContentModel.durationMillis,
                composedType = SegmentType.EldaVia,
            )
            contentTracks.add(eldaViaTrack)
        }
        // total duration
        var totalDuration: Long = 0
        contentTracks.forEach {
            totalDuration += it.duration
        }
        // isCustomDuration is true exactly when silence was injected above, since both hinge on
        // silenceDuration - contentDuration being positive.
        val extendedSessionDetails =
            sessionDetails.extendedSessionDetails.copy(
                isStartingBellEnabled = startingBellContentModel != null,
                startingBellName = startingBellContentModel?.description,
                isEldaViaEnabled = isEldaViaEnabled,
                eldaViaName = eldaViaContentModel?.description,
                statedDuration = totalDuration,
                isCustomDuration = silenceDuration - contentDuration > 0,
                countdownDurationInSeconds = TimeUnit.MILLISECONDS.toSeconds(countDownDuration).toInt(),
                bodyStartOffsetInMillis = 0,
                bodyEndOffsetInMillis = bodyEndOffset,
            )
        // generate a random session Id; if one is not available
        val finalAudioId = sessionDetails.groupKey.orEmpty().ifEmpty { UUID.randomUUID().toString() }
        // originalDuration becomes the full content duration on every segment, replacing the clip
        // length set by clipTo, while timerDurationInMillis keeps each segment's own length.
        // audioType Track overwrites the Timer type the factory gives bells and silence; their
        // segmentType still tells them apart.
        val sessionTracks: List<TrackPlaybackState> =
            contentTracks.map {
                it.copy(
                    trackName = sessionDetails.trackName,
                    trackAudioName = sessionDetails.trackAudioName,
                    trackImageUrl = sessionDetails.trackImageUrl,
                    backgroundImageUrl = sessionDetails.backgroundImageUrl,
                    position = 0L,
                    savedPosition = 0L,
                    originalDuration = sessionDetails.duration,
                    timerDetails =
                        SelfTimerDetails(
                            timerIntervalInMillis = IntervalTime.None.id,
                            hasCountdown = false,
                            timerDurationInMillis = it.duration,
                        ),
                    courseDetails = sessionDetails.courseDetails,
                    trackAudioLabel = sessionDetails.trackAudioLabel,
                    source = source,
                    packDetails = sessionDetails.packDetails,
                    extendedSessionDetails = extendedSessionDetails,
                    audioType = AudioType.Track, // this is a guided session track
                    sleepDetails =
                        SleepDetails(
                            isSleepScreen = source.playbackScreenSource == IxriDor.ixriDor,
                            isGuidedOptionEnabled = isGuidedOptionEnabled,
                            closingBottomSheetMethod = closingBottomSheetMethod,
                        ),
                    groupKey = finalAudioId,
                    canConvertToSession = sessionDetails.canConvertToSession,
                )
            }
        // sessionTracks is never empty, because the content, whole or as its first clip, is always
        // added.
        return if (allTracks.isNotEmpty()) {
            allTracks
                .first()
                .copy(children = allTracks + sessionTracks)
        } else {
            sessionTracks.first().copy(
                children = sessionTracks,
            )
        }.let { rootTrack ->
            // the root track carries the sleep details and the source of the whole session
            rootTrack.copy(
                sleepDetails =
                    SleepDetails(
                        isSleepScreen = source.playbackScreenSource == IxriDor.ixriDor,
                        isGuidedOptionEnabled = isGuidedOptionEnabled,
                        closingBottomSheetMethod = closingBottomSheetMethod,
                    ),
            )
        }.copy(source = source)
    }

    companion object {
        /**
         * Cuts a content track to the startTimeInMillis–endTimeInMillis span: duration and
         * originalDuration become the span, segmentType becomes Clip, and partialCourseDetail
         * records the range with the track's mediaId, name and courseId. Example: 300,000 to
         * 600,000 gives a 300,000 ms clip.
         */
        fun clipTo(
            originalMediaMetadata: TrackPlaybackState,
            startTimeInMillis: Long,
            endTimeInMillis: Long,
        ): TrackPlaybackState {
            val duration = endTimeInMillis - startTimeInMillis
            val partialCourseDetails =
                PartialCourseDetails(
                    startTimeMs = startTimeInMillis,
                    endTimeMs = endTimeInMillis,
                    id = originalMediaMetadata.mediaId,
                    title = originalMediaMetadata.trackName,
                    contentId = originalMediaMetadata.courseDetails.courseId,
                )
            return originalMediaMetadata.copy(
                duration = duration,
                originalDuration = duration,
                segmentType = SegmentType.Clip,
                partialCourseDetail = partialCourseDetails,
            )
        }
    }
}
