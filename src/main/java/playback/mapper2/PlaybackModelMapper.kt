/*
 * Converts between CourseViewItem and TrackPlaybackState in both directions through the Mapper
 * base. toPlaybackState builds CourseDetails and PackDetails from the item and assembles the
 * playback state. toModel rebuilds a CourseViewItem from that state and formats its duration with
 * the injected DurationFormatter. The round trip loses data: every item field that the state does
 * not carry comes back as a fixed value, such as progress 0, isLocked false or languageName empty.
 * The formatter is the only dependency, and only toModel uses it.
 */
package playback.mapper2

import android.net.Uri
import app.checkout.TrackSource
import app.course.details.CourseDetails
import app.course.details.DailySessionDetails
import app.course.details.PackDetails
import app.course.details.UpsellDetails
import app.course4.ContentType
import app.course4.CourseViewItem
import app.course4.DailyDetails
import app.mapper.Mapper
import app.mapping6.DurationFormatter
import pack.AccessInfo
import pack.PackCategory
import org.quasania.presentation.analytics.UnknownNavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class PlaybackModelMapper(private val durationFormatter: DurationFormatter) :
Mapper<CourseViewItem, TrackPlaybackState>() {
    /**
     * Daily items become non-seekable. Their title is shown even when they have no pack title.
     */
    override fun toPlaybackState(model: CourseViewItem): TrackPlaybackState {
        val dailyDetails = model.dailyDetails
        val isDaily = dailyDetails.isDaily
        // isTitleVisible is true when a pack title exists or the item is daily, so a non-daily
        // item with a null packTitle hides its title.
        val courseDetails = CourseDetails(
            authorName = model.authorName,
            isBookmarkAvailable = model.isBookmarkAvailable,
            contentType = model.contentType,
            isSeekable = !isDaily,
            isDownloadableOptimised = model.isDownloadableOptimised,
            isSmartDownloadable = model.isSmartDownloadable,
            isTitleVisible = model.packTitle != null || isDaily,
            isCaldeLix = model.isCaldeLix,
            isOptimised = model.isOptimised,
            contentFormat = model.contentFormat,
        )
        // The category is re-resolved by its uppercased name through PackCategory.fromName, and a
        // null category stays null.
        val packDetails = PackDetails(
            packTitle = model.packTitle,
            packSubtitle = model.packSubtitle,
            packCategory = model.packCategory?.let { PackCategory.fromName(it.name.uppercase()) },
        )
        // The state title comes from the item's subtitle, and id also fills contentId. duration
        // fills both duration and totalDuration, and a null trackUri becomes Uri.EMPTY. The track
        // source is always an UnknownNavigationSource built with null.
        return TrackPlaybackState(
            id = model.id,
            title = model.subtitle,
            trackUri = model.trackUri ?: Uri.EMPTY,
            imageUri = model.imageUri,
            thumbnailUri = model.thumbnailUri,
            duration = model.duration,
            totalDuration = model.duration,
            courseDetails = courseDetails,
            contentId = model.id,
            trackSource = TrackSource(UnknownNavigationSource(null)),
            isDownloaded = model.isDownloaded,
            remoteUri = model.remoteUri,
            packDetails = packDetails,
            dailyDetails = DailySessionDetails(isDaily = dailyDetails.isDaily),
            shareUrl = model.shareUrl,
            upsellDetails = UpsellDetails(),
            isFeatured = model.isFeatured,
        )
    }

    /**
     * Every title-like field (title, playerTitle, subtitle, shareTitle, albumTitle) receives the
     * same state title. Flags not held in the state are fixed, for example isPlayable, isAvailable
     * and isStreamable true, and isLocked and isHidden false.
     */
    override fun toModel(viewModel: TrackPlaybackState): CourseViewItem {
        val newTrackDuration = viewModel.duration
        val courseDailyDetails = viewModel.dailyDetails
        val coursePackDetails = viewModel.packDetails
        val formattedTrackDuration = durationFormatter.formatDuration(newTrackDuration, false)
        val courseDetails = viewModel.courseDetails
        // The pack category is read once. It fills packCategory, derives accessInfo by its
        // uppercased name, and sets both conversation flags when it equals CONVERSATIONS.
        val packCategory = coursePackDetails.packCategory
        // isDownloaded null maps to false. isReplay needs isDownloaded exactly true and a start
        // position of 0L, so a null isDownloaded with position 0 gives isReplay false.
        return CourseViewItem(
            id = viewModel.id,
            title = viewModel.title,
            playerTitle = viewModel.title,
            subtitle = viewModel.title,
            isPlayable = true,
            imageUri = viewModel.imageUri,
            thumbnailUri = viewModel.thumbnailUri,
            trackUri = viewModel.trackUri,
            isAvailable = true,
            isOptimised = courseDetails.isOptimised,
            calculatedTrackLength = null,
            isDownloadableOptimised = courseDetails.isDownloadableOptimised,
            isSmartDownloadable = courseDetails.isSmartDownloadable,
            isDownloaded = viewModel.isDownloaded ?: false,
            duration = newTrackDuration,
            progress = 0,
            audioId = viewModel.id,
            contentType = courseDetails.contentType,
            isHidden = false,
            progressPercentage = 0,
            isLocked = false,
            isStreamable = true,
            authorName = courseDetails.authorName,
            dailyDetails = DailyDetails(isDaily = courseDailyDetails.isDaily, title = null),
            isFrozen = false,
            startPlaybackPosition = 0L,
            packTitle = coursePackDetails.packTitle,
            packSubtitle = coursePackDetails.packSubtitle,
            accessInfo = packCategory?.let { AccessInfo.fromName(it.name.uppercase()) },
            packCategory = coursePackDetails.packCategory,
            isArchived = false,
            sortOrder = 0,
            audioUrl = null,
            isCaldeLix = courseDetails.isCaldeLix,
            articleId = 0,
            shareTitle = viewModel.title,
            remoteUri = viewModel.remoteUri,
            isStreamingTrack = true,
            languageName = "",
            durationFormatted = formattedTrackDuration,
            isConversation = coursePackDetails.packCategory == PackCategory.CONVERSATIONS,
            albumTitle = viewModel.title,
            isMoment = courseDetails.contentType == ContentType.Moment,
            oldIsLandscape = false,
            isReplay = viewModel.isDownloaded == true && viewModel.startPlaybackPosition == 0L,
            isConversationPack = packCategory == PackCategory.CONVERSATIONS,
            streamingUrl = null,
            coverAttribution = null,
            isPreview = false,
            variantId = courseDailyDetails.variantId,
            isClip = false,
            isSheetMusic = true,
            hasHomeImage = true,
            replacesProgressParadigm = true,
            isBookmarkAvailable = courseDetails.isBookmarkAvailable,
            shareUrl = viewModel.shareUrl,
            isFeatured = viewModel.isFeatured,
            lastPlayedAt = 0L,
            contentFormat = courseDetails.contentFormat,
            isDocument = false,
        )
    }
}
