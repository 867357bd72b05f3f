/*
 * Turns a PlaylistParams2 into a TrackPlaybackState for the player, in one direction only, since
 * reverseMap always throws. toPlaybackState picks the session to play and gets its state from
 * buildPlaybackStateWithNames, which derives the id list of the whole playlist and hands off to
 * buildPlaybackState. For a partially played course, toPlaybackState then overrides the duration
 * and start position. buildPlaybackState fills each nested detail object from the selected
 * SessionRowViewItem and the flags passed in, and calls itself once per playlist entry to build
 * sessionChildren. Those child calls get an empty session list, so the recursion stops after one
 * level.
 */
package app.mapping6

import android.net.Uri
import app.course4.CourseId
import app.course.details.BackgroundAudioDetails
import app.course.details.CourseDetails
import details.DailyDetails
import app.course.details.MomentDetails
import app.course.details.PackDetails
import app.course.details.PartialCourseDetails
import app.course.details.PlaybackLayout
import app.course.details.PlaybackSettings
import details.PlaylistDetails2
import app.course.details.SleepDetails
import app.storage2.ComposeHelpers
import app.mapper.Mapper
import app.checkout.TrackSource
import org.quasania.presentation.analytics.IxriDor
import org.quasania.presentation.analytics.OtherNavigationSource
import org.quasania.presentation.analytics.UnknownNavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import pack.PackCategory
import parcel.ParcelWriter
import app.playlist3.SessionRowViewItem
import resolve.ResolveHelper
import org.quasania.android.analytics.model.BottomSheetClosingMethod
import timezone.SystemTimeZone

/**
 * Exposes the companion's toPlaybackState through the Mapper interface; the companion functions
 * can also be called without an instance.
 */
class PlaybackStateMapper : Mapper<PlaylistParams2, TrackPlaybackState> {

    override fun map(model: PlaylistParams2): TrackPlaybackState {
        return toPlaybackState(model)
    }

    override fun reverseMap(viewModel: TrackPlaybackState): PlaylistParams2 {
        throw UnsupportedOperationException("This operation is not supported")
    }

    companion object {
        fun toPlaybackState(model: PlaylistParams2): TrackPlaybackState {
            // Explicit start content wins; otherwise the first playlist entry is played, so with
            // no start content an empty playlist makes first() throw NoSuchElementException.
            val selectedSession = model.startContent ?: model.playlist.first()
            val sessions = model.playlist
            val source = model.source
            val isReflectionPlaylist = model.isReflectionPlaylist
            val isDefaultReflectionPlaying = model.isDefaultReflectionPlaying
            val isSleepTalkPlaylist = model.isSleepTalkPlaylist
            val startFromBeginning = model.startFromBeginning
            val isAutoPlayAvailable = model.isAutoPlayAvailable
            val isBelneVioDismissed = model.isBelneVioDismissed
            val bottomSheetClosingMethod = model.bottomSheetClosingMethod

            // The let lambda never returns null, so the elvis branch with the plain state runs
            // only when partialCourseViewItem is null.
            return selectedSession.partialCourseViewItem?.let { partialCourse ->
                val partialCourseDetails = PartialCourseDetails(
                    startTimeMs = partialCourse.startTimeMs,
                    endTimeMs = partialCourse.endTimeMs,
                    externalId = partialCourse.id,
                    fullCourseTitle = partialCourse.title,
                    journeyId = partialCourse.contentId,
                )
                val duration = if (!isReflectionPlaylist) {
                    // Remaining length from the partial start to the track end, clamped at zero: a
                    // 600000 ms track started at 120000 ms gives 480000, and a start past the end
                    // gives 0 rather than a negative value. Reflection playlists always get 0.
                    maxOf(partialCourse.trackDurationMs - partialCourse.startTimeMs, 0L)
                } else {
                    0L
                }
                // copy replaces only top-level fields: startedAt becomes 0 even when the session
                // has a saved position, and initialDuration matches the new duration. The
                // sessionChildren built inside keep the durations and positions from
                // buildPlaybackState.
                buildPlaybackStateWithNames(
                    selectedSession,
                    source,
                    sessions,
                    isReflectionPlaylist,
                    isDefaultReflectionPlaying,
                    isSleepTalkPlaylist,
                    startFromBeginning,
                    isAutoPlayAvailable,
                    isBelneVioDismissed,
                    bottomSheetClosingMethod,
                ).copy(
                    duration = duration,
                    initialDuration = duration,
                    partialCourseDetails = partialCourseDetails,
                    startedAt = 0,
                )
            } ?: buildPlaybackStateWithNames(
                selectedSession,
                source,
                sessions,
                isReflectionPlaylist,
                isDefaultReflectionPlaying,
                isSleepTalkPlaylist,
                startFromBeginning,
                isAutoPlayAvailable,
                isBelneVioDismissed,
                bottomSheetClosingMethod,
            )
        }

        /**
         * Builds the state for one session. sessions are the entries to turn into children, and
         * sessionIds is the id list stored on this state. The top-level call passes the full
         * playlist, and each child call passes an empty list plus the parent's ids.
         */
        fun buildPlaybackState(
            selectedSession: SessionRowViewItem,
            source: TrackSource,
            sessions: List<SessionRowViewItem>,
            isReflectionPlaylist: Boolean,
            isDefaultReflectionPlaying: Boolean,
            isSleepTalkPlaylist: Boolean,
            startFromBeginning: Boolean,
            isAutoPlayAvailable: Boolean,
            sessionIds: ArrayList<String>,
            isBelneVioDismissed: Boolean,
            bottomSheetClosingMethod: BottomSheetClosingMethod,
        ): TrackPlaybackState {
            val playbackScreenSource = source.playbackScreenSource
            val isLesson = selectedSession.isLesson
            val isMoment = selectedSession.isMoment
            var audioId = selectedSession.audioId
            val packCategory = selectedSession.packCategory
            val isIntro = selectedSession.isCaldeLix
            val dailyDetails = selectedSession.dailyDetails

            // Built from the same fields as in toPlaybackState; here it also supplies the audioId
            // suffix further down.
            val partialCourseDetails = selectedSession.partialCourseViewItem?.let {
                PartialCourseDetails(
                    startTimeMs = it.startTimeMs,
                    endTimeMs = it.endTimeMs,
                    externalId = it.id,
                    fullCourseTitle = it.title,
                    journeyId = it.contentId,
                )
            }

            // Missing URIs become Uri.EMPTY, so both URI fields of the state are non-null.
            val filePath = selectedSession.trackUri ?: Uri.EMPTY
            val duration = selectedSession.duration
            val thumbnailUrl = selectedSession.remoteUri ?: Uri.EMPTY
            // A reflection playlist or an explicit restart ignores the saved position; otherwise
            // playback resumes at startPlaybackPosition. The same value also seeds
            // initialStartedAt.
            val startedAt = if (isReflectionPlaylist || startFromBeginning) {
                0L
            } else {
                selectedSession.startPlaybackPosition
            }
            val title = selectedSession.playerTitle
            val subtitle = selectedSession.speakerNamesFormatted
            val category = selectedSession.title
            val imageUrl = selectedSession.imageUri
            val smallImageUrl = selectedSession.thumbnailImageUri
            val isDownloaded = selectedSession.isDownloaded
            val isSmartDownloaded = selectedSession.isSmartDownloaded
            // For daily or moment sessions the inner test is true when outside a reflection
            // playlist and the source differs from OtherNavigationSource; for any other session it
            // is isIntro. The result is negated. A daily session opened from OtherNavigationSource
            // outside a reflection playlist gives inner false, so isDaily is true; a plain
            // non-intro session also gives true. The value feeds isSleepTimerAvailable below.
            val isDaily = (
                if (dailyDetails.isDaily || isMoment) {
                    !isReflectionPlaylist && playbackScreenSource != OtherNavigationSource
                } else {
                    isIntro
                }
                ).not()
            // Either the session flag or an INTRO pack category marks the course as CaldeLix.
            val isCaldeLix = if (isIntro || packCategory == PackCategory.INTRO) {
                true
            } else {
                false
            }

            // Bookmarking is offered only for non-ephemeral sessions, while viewing is allowed for
            // every session.
            val courseDetails = CourseDetails(
                externalId = selectedSession.id,
                isLesson = isLesson,
                category = selectedSession.category,
                isViewingAllowed = true,
                isDownloaded = isDownloaded,
                isSmartDownloaded = isSmartDownloaded,
                isCaldeLix = isCaldeLix,
                isBookmarkAvailable = selectedSession.isEphemeral.not(),
                isSleepTimerAvailable = isDaily,
                isBookmarked = selectedSession.sessionDetailsStatus.isBookmarked,
                contentTypeValue = CourseId.converter.toCourseId(
                    selectedSession.type.value,
                ),
            )

            // Children of a reflection playlist are reported with an unknown navigation source.
            val childrenSource = if (isReflectionPlaylist) {
                TrackSource(
                    playbackScreenSource = UnknownNavigationSource,
                )
            } else {
                source
            }
            // These ids belong to the same entries that become children, and every child stores
            // this full list as its sessionIds.
            val childrenSessionIds = ArrayList(
                sessions.map {
                    it.id
                },
            )

            // duration and startedAt are copied into initialDuration and initialStartedAt, so both
            // pairs start out equal. The DailyDetails customName flag is true only when dailyDate,
            // converted to the system zone, falls on today's date; it is false when dailyDate is
            // null.
            return TrackPlaybackState(
                title = title,
                subtitle = subtitle,
                imageUrl = imageUrl,
                listItemTitle = category,
                listItemImageUrl = smallImageUrl,
                duration = duration,
                startedAt = startedAt,
                initialStartedAt = startedAt,
                initialDuration = duration,
                packDetails = PackDetails(
                    id = selectedSession.packId,
                    title = selectedSession.packTitle,
                    packCategory = selectedSession.packCategory?.let {
                        // The category is round-tripped through its upper-cased name into
                        // PackCategory.fromString.
                        PackCategory.fromString(
                            packCategory = it.name.uppercase(),
                        )
                    },
                ),
                momentDetails = MomentDetails(
                    isMoment = isMoment,
                    customName = selectedSession.customName,
                ),
                dailyDetails = DailyDetails(
                    isDaily = dailyDetails.isDaily,
                    dailyDate = selectedSession.customName,
                    customName = dailyDetails.dailyDate?.let { zonedDateTime ->
                        ComposeHelpers.toLocalDateTime(
                            zone = SystemTimeZone.zone,
                            dateTime = zonedDateTime,
                        ).toLocalDate() == ParcelWriter.toLocalDate(
                            date = ResolveHelper.now(),
                        )
                    } ?: false,
                    lastFinishedPosition = dailyDetails.extensionPositionInMillis,
                ),
                isCompleted = selectedSession.isFinished,
                sessionChildren = if (sessions.isEmpty()) {
                    // An empty session list, as each child call passes, yields no children and
                    // ends the recursion.
                    emptyList()
                } else {
                    // Every playlist entry, the selected one included, is rebuilt as a child with
                    // the same flags, childrenSource and the shared childrenSessionIds.
                    sessions.map { playlist2 ->
                        buildPlaybackState(playlist2, childrenSource, emptyList(), isReflectionPlaylist, isDefaultReflectionPlaying, isSleepTalkPlaylist, startFromBeginning, isAutoPlayAvailable, childrenSessionIds, isBelneVioDismissed, bottomSheetClosingMethod)
                    }.toList()
                },
                sessionIds = sessionIds,
                filePath = filePath,
                thumbnailUrl = thumbnailUrl,
                partialCourseDetails = partialCourseDetails,
                playbackSettings = PlaybackSettings(
                    playbackSpeedPercentage = 30,
                    playNext = isAutoPlayAvailable,
                ),
                source = source,
                layout = PlaybackLayout(
                    isFullScreen = isReflectionPlaylist,
                    isReflectionPlaylist = isDefaultReflectionPlaying,
                ),
                backgroundAudioDetails = BackgroundAudioDetails(
                    isAvailable = selectedSession.isEmbeddingBackgroundAudio.not(),
                    journeySelectionAvailable = null,
                ),
                courseDetails = courseDetails,
                playlistDetails = selectedSession.playlistDetails?.let {
                    // Without playlist details the state gets a default-constructed
                    // PlaylistDetails2 instead of null.
                    PlaylistDetails2(
                        name = it.name,
                        externalId = it.id,
                        serverId = it.clientId,
                        playlistType = it.type.name,
                        trackCount = it.trackCount,
                    )
                } ?: PlaylistDetails2(),
                sleepDetails = SleepDetails(
                    isTalkSleep = isSleepTalkPlaylist,
                    isIxriDor = playbackScreenSource == IxriDor,
                    isBelneVioDismissed = isBelneVioDismissed,
                    bottomSheetClosingMethod = bottomSheetClosingMethod,
                ),
                audioId = if (partialCourseDetails != null) {
                    "${audioId}_${partialCourseDetails?.externalId}"
                } else {
                    // Only sessions without a partial course keep the plain audioId. With one, the
                    // partial course externalId is appended, so audio a1 inside partial course p9
                    // becomes a1_p9.
                    audioId
                },
                isExtendingSessionAvailable = selectedSession.isExtendingSessionAvailable,
                sessionExtensionPositionInMillis = selectedSession.extensionPositionInMillis,
            )
        }

        /**
         * Derives sessionIds from sessions and passes everything else unchanged to
         * buildPlaybackState.
         */
        fun buildPlaybackStateWithNames(
            selectedSession: SessionRowViewItem,
            source: TrackSource,
            sessions: List<SessionRowViewItem>,
            isReflectionPlaylist: Boolean,
            isDefaultReflectionPlaying: Boolean,
            isSleepTalkPlaylist: Boolean,
            startFromBeginning: Boolean,
            isAutoPlayAvailable: Boolean,
            isBelneVioDismissed: Boolean,
            bottomSheetClosingMethod: BottomSheetClosingMethod,
        ): TrackPlaybackState {
            val sessionIds = ArrayList(
                sessions.map {
                    it.id
                },
            )
            return buildPlaybackState(
                selectedSession,
                source,
                sessions,
                isReflectionPlaylist,
                isDefaultReflectionPlaying,
                isSleepTalkPlaylist,
                startFromBeginning,
                isAutoPlayAvailable,
                sessionIds,
                isBelneVioDismissed,
                bottomSheetClosingMethod,
            )
        }
    }
}
