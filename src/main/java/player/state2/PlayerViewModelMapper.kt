/*
 * Maps Params to a PlayerViewItem in one pass over the TrackPlaybackState. It derives a
 * partial-course label, an artwork label, a ready type and an artwork model from the content
 * flags, which are checked in a fixed order, then combines them with the visibility flags. Only
 * the forward direction works.
 */
package player.state2

import app.course4.CourseId
import app.resources2.ResourceReader
import app.carousel3.ArtworkDefault
import app.carousel3.Carousel
import app.carousel3.CarouselPlayerArtworkItem
import app.carousel3.Moment
import pack.PackCategory
import app.mapper.Mapper
import org.quasania.android.R
import org.quasania.presentation.analytics.IxriDor
import playbackspeed.PlaybackSpeed

class PlayerViewModelMapper(
    private val stringProvider: ResourceReader
) : Mapper<Params, PlayerViewItem>() {
    override fun toViewModel(params: Params): PlayerViewItem {
        val playbackState = params.playbackState
        // Starts as the partial-course string and is cleared below, so it survives only for a
        // partial course that is neither daily nor CaldeLix.
        var label: String? = stringProvider.getString2(R.string.partial_course_from)
        val hasPartialCourse = playbackState.hasPartialCourse()
        val isLoadingTrack = playbackState.isLoadingTrack

        val reflectionDetails = playbackState.reflectionDetails
        val playlistIds = playbackState.playlistIds
        val packDetails = playbackState.packDetails
        val momentDetails = playbackState.momentDetails
        val courseDetails = playbackState.courseDetails
        val dailyDetails = playbackState.dailyDetails
        val sleepDetails = playbackState.sleepDetails

        if (!hasPartialCourse || dailyDetails.isDaily || courseDetails.isCaldeLix) {
            label = null
        }

        // The first match wins. For example, a CaldeLix meditation that is also a partial course
        // shows the pack title rather than the track name, and conversation packs show no label.
        val artworkLabel = if (sleepDetails.isSleepTalk || momentDetails.isMoment || dailyDetails.isDaily) {
            null
        } else if (courseDetails.isCaldeLix && courseDetails.type == CourseId.Meditation) {
            packDetails.packTitle
        } else if (hasPartialCourse) {
            playbackState.trackName
        } else if (packDetails.packCategory == PackCategory.CONVERSATIONS) {
            null
        } else {
            packDetails.packTitle
        }

        // Sleep needs more than one playlist id; a sleep talk with a single id falls through to
        // the later checks.
        val state = when {
            sleepDetails.isSleepTalk && playlistIds.size > 1 -> ReadyFlowCollector.Sleep
            reflectionDetails.isReflection || isLoadingTrack -> ReadyFlowCollector.Reflection
            momentDetails.isMoment -> ReadyFlowCollector.Moment
            dailyDetails.isDaily -> ReadyFlowCollector.Daily
            courseDetails.isCaldeLix && courseDetails.type == CourseId.Meditation -> ReadyFlowCollector.IcMeditation
            else -> ReadyFlowCollector.Standard
        }

        // A null image URI becomes an empty string, so every artwork gets a non-null URL.
        val imageUrl = playbackState.imageUri?.toString().orEmpty()

        // The reflection carousel counts only ids other than "0", so ["0","a"] counts one id and
        // falls through to the later branches even though readyType is Reflection, while ["a","b"]
        // gives a carousel.
        val artwork = when {
            sleepDetails.isSleepTalk && playlistIds.size > 1 -> Carousel(
                3,
                0,
                null
            )
            (reflectionDetails.isReflection || isLoadingTrack) && playlistIds.count { it != "0" } > 1 -> Carousel(
                2,
                0,
                listOf(
                    CarouselPlayerArtworkItem(
                        imageUrl = imageUrl,
                        artworkLabel = artworkLabel,
                        partialLabel = label
                    )
                )
            )
            // Moment artwork takes no labels, which matches artworkLabel being null for moments.
            momentDetails.isMoment -> Moment(
                imageUrl = imageUrl,
            )
            else -> ArtworkDefault(
                imageUrl = imageUrl,
                artworkLabel = artworkLabel,
                partialLabel = label
            )
        }

        // The speed control shows only while options are hidden. Share needs a shareable item and
        // no sleep talk, so a null quataTixViewItem hides it. Customize shows for any non-blank
        // playlist title; otherwise it shows only for non-moments that match one of the listed
        // source or content checks.
        return PlayerViewItem(
            playbackState = playbackState,
            shouldShowPlaybackSpeedControl = params.isPlaybackSpeedVisible && !params.isPlayerOptionsVisible,
            shouldShowOptions = params.isPlayerOptionsVisible,
            shouldShowDescription = params.isDescriptionVisible,
            shouldShowExitCastingFlyover = params.isCastingFlyoverVisible,
            shouldShowAudioFlyover = playbackState.isAudioPlayable(),
            shouldShowShareButton = !sleepDetails.isSleepTalk && params.quataTixViewItem?.isShareable == true,
            playbackSpeedLabelItem = PlaybackSpeed.fromSpeed(playbackState.playbackSpeed).label(),
            shouldShowCustomize = playbackState.playlistDetails.title.isNotBlank() ||
                    !momentDetails.isMoment && (
                            playbackState.source.navigationSource == IxriDor ||
                                    sleepDetails.isSleepTalk ||
                                    dailyDetails.isDaily ||
                                    courseDetails.isCaldeLix ||
                                    courseDetails.type == CourseId.Meditation ||
                                    packDetails.packId != null
                            ),
            artwork = artwork,
            readyType = state
        )
    }

    /**
     * Always throws, because there is no mapping from a PlayerViewItem back to Params.
     */
    override fun unmap(viewModel: PlayerViewItem): Params {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
