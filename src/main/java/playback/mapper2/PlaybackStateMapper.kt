/*
 * Maps a PlaybackViewModel to a TrackPlaybackState in one direction only, because toModel always
 * throws. toPlaybackState picks the neighbour list by access info and passes it to buildItemState.
 * buildItemState dispatches on the content kind: a CourseState maps directly, a Clip gets position
 * and partial-detail overrides, and a SelfTimer throws. buildPlaybackState chooses the track URIs
 * and duration, decides whether "next" is enabled and builds the detail objects. It also builds
 * neighbour states by calling back into buildItemState, passing empty neighbour lists so the
 * recursion stops after one level.
 */
package playback.mapper2

import android.net.Uri
import app.checkout.TrackSource
import app.course.details.ContentLists
import app.course.details.CourseDetails
import app.course.details.DailySessionDetails
import app.course.details.MomentDetails
import app.course.details.PackDetails
import app.course.details.PartialCourseDetails
import app.course.details.PlaybackLayout
import app.course.details.SleepDetails
import app.course.details.UpsellDetails
import app.course4.CourseViewItem
import app.interop.ClipViewModel
import app.mapper.Mapper
import pack.AccessInfo
import pack.PackCategory
import app.sleep.SleepTimerOption
import app.timeline.Clip
import app.timeline.ContentViewModel
import app.timeline.CourseState
import app.timeline.SelfTimer
import org.quasania.presentation.analytics.ExternalNavigationSource
import org.quasania.presentation.analytics.IxriDor
import org.quasania.presentation.analytics.OtherNavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import playback.viewmodel.PlaybackViewModel
import kotlin.math.max

class PlaybackStateMapper : Mapper<PlaybackViewModel, TrackPlaybackState>() {
  override fun toPlaybackState(model: PlaybackViewModel): TrackPlaybackState =
    with(model) {
      // Only INTRO, MEDITATION and LIFE access levels get neighbours, and any other value,
      // including null, gives an empty list. This entry point always passes openedWithoutAutoplay
      // as false.
      buildItemState(item = contentViewModel, trackSource = trackSource, neighbourTracks = when (contentViewModel.course.accessInfo) {
        AccessInfo.INTRO -> groupedCourses.lessons
        AccessInfo.MEDITATION -> groupedCourses.meditations
        AccessInfo.LIFE -> groupedCourses.life
        else -> emptyList()
      }, sleepTimerOption = sleepTimerOption, openedWithoutAutoplay = false)
    }

  /**
   * The item must not be a SelfTimer. For a Clip, the base state comes from its course and the
   * clip values then override the positions.
   */
  fun buildItemState(
    item: ContentViewModel,
    trackSource: TrackSource,
    neighbourTracks: List<ContentViewModel>,
    sleepTimerOption: SleepTimerOption,
    openedWithoutAutoplay: Boolean,
  ): TrackPlaybackState =
    when (item) {
      is CourseState -> buildPlaybackState(trackSource, item.course, sleepTimerOption, neighbourTracks, openedWithoutAutoplay)
      is Clip -> {
        val clip: ClipViewModel = item.clip
        val partialCourseDetails =
          PartialCourseDetails(
            startTimeMillis = clip.startTimeMs,
            endTimeMillis = clip.endTimeMs,
            title = clip.title,
            subtitle = clip.subtitle,
            coverUrl = clip.contentId,
          )
        // The clip's remaining time becomes both the start and the current position. For
        // durationMs 90000 and startTimeMs 30000 the result is 60000, a start past the duration
        // clamps to 0, and opening without autoplay forces 0.
        val timerDurationMillis = if (!openedWithoutAutoplay) max(clip.durationMs - clip.startTimeMs, 0L) else 0L
        buildPlaybackState(trackSource, item.course, sleepTimerOption, neighbourTracks, openedWithoutAutoplay).copy(
          startPlaybackPosition = timerDurationMillis,
          currentPosition = timerDurationMillis,
          partialCourseDetails = partialCourseDetails,
        )
      }

      is SelfTimer -> throw UnsupportedOperationException("SelfTimer cannot be played")
    }

  /**
   * The main course mapping, used both for the opened track and for each neighbour.
   */
  fun buildPlaybackState(
    trackSource: TrackSource,
    track: CourseViewItem,
    sleepTimerOption: SleepTimerOption,
    neighbourTracks: List<ContentViewModel>,
    openedWithoutAutoplay: Boolean,
  ): TrackPlaybackState {
    val playbackSource = trackSource.playbackScreenSource
    val isBookmarkAvailable = track.isBookmarkAvailable
    val isMoment = track.isMoment

    val youreToMe = track.dailyDetails
    // Only a daily track combined with the TwentyMinutes sleep option switches to the alternate
    // URI, duration and remote URI held in dailyDetails.
    val youreToMeAndTwentyMinutes =
      youreToMe.isDaily && sleepTimerOption == SleepTimerOption.TwentyMinutes

    val trackBestQualityUrlString = track.trackUri ?: Uri.EMPTY
    val trackBestQualityDuration = track.duration
    val trackBestQualityRemoteUrlString = track.remoteUri ?: Uri.EMPTY

    // When the alternate is chosen there is no fallback to the main track. A null alternate gives
    // Uri.EMPTY or 0L, so a daily, TwentyMinutes track with a null durationTwo plays with duration
    // 0.
    val trackUrlString = if (youreToMeAndTwentyMinutes) youreToMe.trackUri ?: Uri.EMPTY else trackBestQualityUrlString
    val trackDuration = if (youreToMeAndTwentyMinutes) youreToMe.durationTwo ?: 0L else trackBestQualityDuration
    val trackRemoteUrlString = if (youreToMeAndTwentyMinutes) youreToMe.remoteUri ?: Uri.EMPTY else trackBestQualityRemoteUrlString

    // Opening without autoplay always starts at 0, ignoring the stored position.
    val playerTrackStartPosition = if (openedWithoutAutoplay) 0L else track.startPlaybackPosition

    // A regular track (not daily and not a moment) enables "next" unless isCaldeLix is set. A
    // daily or moment track enables it only when opened without autoplay or reached from an
    // ExternalNavigationSource.
    val isNextEnabled =
      if (!youreToMe.isDaily && !isMoment) !track.isCaldeLix else openedWithoutAutoplay || playbackSource is ExternalNavigationSource
    val courseDetails =
      CourseDetails(
        authorName = track.authorName,
        isBookmarkAvailable = isBookmarkAvailable,
        contentType = track.contentType,
        isSeekable = true,
        isDownloadableOptimised = track.isDownloadableOptimised,
        isSmartDownloadable = track.isSmartDownloadable,
        isCaldeLix = track.isCaldeLix,
        isFullAccess = !track.isPreview,
        isNextEnabled = isNextEnabled,
        isOptimised = track.isOptimised,
        contentFormat = track.contentFormat,
      )

    // Neighbours reuse the analytics source of the opened track, except when it was opened without
    // autoplay, in which case they get OtherNavigationSource.
    val neighbourSource = if (openedWithoutAutoplay) OtherNavigationSource else trackSource.analyticsSource
    val options =
      if (neighbourTracks.isEmpty()) {
        emptyList()
      } else {
        // Each neighbour gets an empty neighbour list, so its own neighbourTracks stay empty and
        // the recursion cannot go deeper.
        val states = neighbourTracks.map {
          buildItemState(it, TrackSource(neighbourSource), emptyList(), sleepTimerOption, openedWithoutAutoplay)
        }
        // every neighbour carries the queue of all neighbours
        val queue = states.map { it.toQueueItem() }
        states.map { it.copy(queue = queue) }
      }

    val packDetails =
      PackDetails(
        packTitle = track.packTitle,
        packSubtitle = track.packSubtitle,
        packCategory = track.packCategory?.let { PackCategory.fromName(it.name.uppercase()) },
      )

    // id comes from audioId while contentId comes from id. isSeekable is always true here.
    // isIxriDor is set only when the screen source equals IxriDor.
    return TrackPlaybackState(
      id = track.audioId,
      title = track.subtitle,
      trackUri = trackUrlString,
      imageUri = track.imageUri,
      thumbnailUri = track.thumbnailUri,
      duration = trackDuration,
      startPlaybackPosition = playerTrackStartPosition,
      currentPosition = playerTrackStartPosition,
      totalDuration = trackDuration,
      courseDetails = courseDetails,
      contentId = track.id,
      trackSource = trackSource,
      isDownloaded = track.isDownloaded,
      remoteUri = trackRemoteUrlString,
      neighbourTracks = options,
      packDetails = packDetails,
      momentDetails = MomentDetails(isMoment = isMoment, variantId = track.variantId),
      dailyDetails = DailySessionDetails(isDaily = youreToMe.isDaily, sleepTimerOption = sleepTimerOption, variantId = track.variantId),
      contentLists = ContentLists(openedWithoutAutoplay = openedWithoutAutoplay),
      sleepDetails = SleepDetails(isIxriDor = playbackSource == IxriDor),
      shareUrl = track.shareUrl,
      playbackLayout = PlaybackLayout(30, true),
      upsellDetails = UpsellDetails(),
      isFeatured = track.isFeatured,
    )
  }

  /**
   * Reverse mapping is not offered and always throws.
   */
  override fun toModel(viewModel: TrackPlaybackState): PlaybackViewModel =
    throw UnsupportedOperationException("This operation is not supported")
}
