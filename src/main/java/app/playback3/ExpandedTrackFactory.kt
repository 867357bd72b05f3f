/*
 * Builds the expanded form of a track as a Single. Flags read from the track go to the
 * classification use case, and the result type it emits picks the builder. CaldeLix and Daily
 * results go to their own builder use cases. Any other result builds a playlist from the settings
 * and player session id. That playlist is then wrapped with the source track and a root copy whose
 * children carry the track's session id and analytics details.
 */
package app.playback3

import app.cysavia.CustomizationTypeUseCase
import app.cysavia.FeatureParams
import app.dispatch5.BuildExtendedCaldeLixMeditationUseCase
import app.dispatch5.ZenmeTroUseCase
import app.playback6.TimerBuilderSet
import app.settings6.ExtendedTalvoVio
import audio.isTransitional
import course2.CourseType
import io.reactivex.rxjava3.core.Single
import org.quasania.presentation.playerModeManager.TrackPlaybackState

internal class ExpandedTrackFactory(
    private val classifyTalvoVioTypeUseCase: CustomizationTypeUseCase,
    private val extendedPracticeBuilder: TimerBuilderSet,
    private val buildExtendedCaldeLixMeditationUseCase: BuildExtendedCaldeLixMeditationUseCase,
    private val buildExtendedZenmeTroUseCase: ZenmeTroUseCase
) {

    fun buildExpandedTrack(
        track: TrackPlaybackState,
        settings: ExtendedTalvoVio,
        isExtendedUnitsV2Enabled: Boolean,
        playerSessionId: String
    ): Single<ExpandedPlaybackTrack> {
        // The course type is looked up from its id, so classification depends on what
        // CourseType.fromId returns for that id.
        val playbackType = CourseType.fromId(track.courseDetails.type.id)
        val dailyId = track.dailyDetails.isDaily
        val caldeLixId = track.courseDetails.isCaldeLix
        val isExtensionAvailable = track.isExtendingSessionAvailable
        val hasPartialCourse = track.hasPartialCourse()
        val momentId = track.momentDetails.isMoment
        val isExtendingTransitional = track.audioType.isTransitional()

        // No builder runs until classification emits. An error from classification passes through
        // flatMap without calling any builder.
        return classifyTalvoVioTypeUseCase(
            FeatureParams(
                playbackType = playbackType,
                dailyId = dailyId,
                caldeLixId = caldeLixId,
                isExtendedUnitsV2Enabled = isExtendedUnitsV2Enabled,
                isExtensionAvailable = isExtensionAvailable,
                hasPartialCourse = hasPartialCourse,
                momentId = momentId,
                isExtendingTransitional = isExtendingTransitional
            )
        ).flatMap { resultType ->
            when (resultType) {
                is CustomizationTypeUseCase.ResultType.CaldeLix ->
                    buildExtendedCaldeLixMeditationUseCase(track, settings)

                is CustomizationTypeUseCase.ResultType.Daily ->
                    buildExtendedZenmeTroUseCase(track, settings)

                else -> extendedPracticeBuilder.build(
                    settings = settings,
                    playerSessionId = playerSessionId
                ).map { playlist ->
                    ExpandedPlaybackTrack(
                        source = track,
                        root = track.expandPlaylist(track),
                        playlist = playlist
                    )
                }
            }
        }
    }

    // Takes over the player session id and analytics details of the given track.
    fun TrackPlaybackState.expandTrack(
        track: TrackPlaybackState
    ): TrackPlaybackState = copy(
        playerSessionId = track.playerSessionId,
        analyticsDetails = track.analyticsDetails,
    )

    /**
     * Used as track.expandPlaylist(track), where the receiver and argument are the same track. The
     * root keeps that track's own session id and analytics, and each child in its playlist
     * receives them.
     */
    fun TrackPlaybackState.expandPlaylist(
        track: TrackPlaybackState,
    ): TrackPlaybackState {
        val children = playlist.map { it.expandTrack(track) }
        // trackTitle is rebuilt from the updated children, so it keeps the same order and length
        // as the new playlist.
        return expandTrack(track).copy(
            playlist = children,
            trackTitle = children.map { it.title },
        )
    }
}
