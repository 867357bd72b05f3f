/*
 * Converts playable content models (whole courses, single clips and a self-timer) into
 * SessionRowViewItem rows for a session list, each carrying a SessionDetailsStatusViewItem that
 * drives the locked, playing, played and progress display. mapPlayableItems walks a list and hands
 * each element to mapPlayableItem, which branches on its runtime subtype. A clip row is built by
 * first mapping its parent course through mapCourseItem and then overriding the clip-specific
 * fields with copy. The companion offers a course mapper that needs neither injected collaborator,
 * plus the two precedence rules, resolveProgressLabel and resolvePlayStatus, shared by both course
 * mappers. Apart from the string reader and duration formatter passed in at construction, the
 * mapper keeps no state, so calls can come in any order.
 */
package app.mapping6

import app.course4.CourseId
import app.course4.CourseViewItem
import app.course4.ContentCategory
import app.course4.DailyDetails
import app.course4.PlayStatus
import app.course4.ProgressLabel
import app.playlist3.SessionDetailsStatusViewItem
import app.playlist3.SessionRowViewItem
import app.resources2.ResourceReader
import app.timeline.Clip
import app.timeline.ContentViewModel
import app.timeline.CourseState
import app.timeline.SelfTimer
import org.quasania.android.R

/**
 * Holds only two collaborators. stringProvider resolves the self-timer title and the default
 * speaker credit. durationFormatter turns progress-bar text into the spoken form placed in each
 * status's progress field.
 */
class PlayableViewItemMapper(
    private val stringProvider: ResourceReader,
    private val durationFormatter: DurationFormatter
) {

    /**
     * The result keeps input order and has exactly one row per input element, so an empty list
     * gives an empty result. Presizing the ArrayList to list.size means it never has to grow while
     * rows are added.
     */
    fun mapPlayableItems(list: List<ContentViewModel>): ArrayList<SessionRowViewItem> {
        val items = ArrayList<SessionRowViewItem>(list.size)
        list.forEach {
            items.add(mapPlayableItem(it))
        }
        return items
    }

    /**
     * The when is used as an expression with no else branch, so the compiler requires its three
     * is-checks to cover every ContentViewModel. Adding a new subtype therefore fails to compile
     * until a branch is added here.
     */
    fun mapPlayableItem(playableViewItem: ContentViewModel): SessionRowViewItem {
        return when (playableViewItem) {
            is CourseState -> {
                // A course state needs no clip overrides, so its row is exactly what mapCourseItem
                // produces.
                val coursesViewItem = playableViewItem.course
                mapCourseItem(coursesViewItem)
            }
            is Clip -> {
                val clipViewItem = playableViewItem.clip
                val coursesViewItem = playableViewItem.course
                // Mapping the parent course first supplies every field the copy below leaves
                // alone, such as id, images, pack info and the speaker label. A clip row therefore
                // carries its course's id.
                val listViewItem = mapCourseItem(coursesViewItem)
                val isAvailable = clipViewItem.isAvailable
                val isProgressBarVisible = clipViewItem.isProgressBarVisible

                val isFinished = clipViewItem.isFinished
                val isTrackPlaying = clipViewItem.isTrackPlaying
                val isCurrentlyPlaying = clipViewItem.isCurrentlyPlaying

                // Precedence runs locked, then playing, then finished, then progress bar. For
                // example, an available clip that is not playing but is finished and has a visible
                // bar gets Played. resolveProgressLabel would give a course with the same flags
                // TimeLeft, because it tests the bar before finished.
                val progressLabel = when {
                    !isAvailable -> ProgressLabel.Locked
                    isCurrentlyPlaying || isTrackPlaying -> ProgressLabel.Playing
                    isFinished -> ProgressLabel.Played
                    isProgressBarVisible -> ProgressLabel.TimeLeft
                    else -> ProgressLabel.Default
                }
                // This uses the same test order as the label above, so a Locked label always pairs
                // with Locked status, Played with Played, TimeLeft with InProgress, and Default
                // with Play.
                val playStatus = when {
                    !isAvailable -> PlayStatus.Locked
                    isCurrentlyPlaying || isTrackPlaying -> PlayStatus.Playing
                    isFinished -> PlayStatus.Played
                    isProgressBarVisible -> PlayStatus.InProgress
                    else -> PlayStatus.Play
                }

                val description = clipViewItem.progressBarText
                // The clip's progress-bar text serves as the status title and, after formatting,
                // as the spoken progress.
                val duration = durationFormatter.toSpokenDuration(description)
                val isFinishedVisible = clipViewItem.isFinishedVisible
                // isDurationVisible is true only when none of the progress bar, the finished
                // marker, track-playing or currently-playing is set. The course mappers leave
                // currently-playing out of that test. isDownloaded reads the parent course's
                // offline state, and progress is null while the track plays.
                val status = SessionDetailsStatusViewItem(
                    isOncePlayed = isFinishedVisible,
                    isFinishedOrPlayingIconVisible = isTrackPlaying,
                    isFinished = isCurrentlyPlaying,
                    isTrackPlaying = isTrackPlaying,
                    isAvailable = isAvailable,
                    isDurationVisible = !isProgressBarVisible && !isFinishedVisible && !isTrackPlaying && !isCurrentlyPlaying,
                    isDailyMomentIconVisible = false,
                    isDownloaded = coursesViewItem.isDownloadedOffline(),
                    isProgressBarVisible = isProgressBarVisible,
                    title = description,
                    progress = if (isTrackPlaying) null else duration,
                    progressPercentage = clipViewItem.getProgressFraction(),
                    offlineIconVisible = listViewItem.isDownloaded || clipViewItem.isBookmarked,
                    isBookmarked = clipViewItem.isBookmarked,
                    progressLabel = progressLabel,
                    playStatus = playStatus
                )
                // copy swaps in the clip's title, timing, sharing and extension flags together
                // with the status built above. The course row's own status is replaced whole, not
                // merged.
                listViewItem.copy(
                    title = clipViewItem.title,
                    playedAt = clipViewItem.playedAt,
                    isFinished = isFinished,
                    isShareable = clipViewItem.isShareable,
                    duration = clipViewItem.duration,
                    playerTitle = clipViewItem.playerTitle,
                    clipItem = clipViewItem,
                    status = status,
                    isAvailableForExtension = clipViewItem.isExtendingSessionAvailable
                )
            }
            is SelfTimer -> {
                // No course backs a self-timer, so its row is made from constants. Only durationMs
                // and formattedDuration come from the SelfTimer. The title string is read here and
                // read again for playerTitle.
                val title = stringProvider.getString2(R.string.self_timer_title)
                // The fixed id "selftimer" is shared by every self-timer row. The row is marked
                // finished and its status is Played for both label and play status, while
                // isListenable is false. Category and type are both Timer, so it can be told apart
                // from course rows.
                val listViewItem = SessionRowViewItem(
                    id = "selftimer",
                    title = title,
                    speakerNamesLabel = null,
                    isCaldeLix = false,
                    imageUri = null,
                    thumbnailUri = null,
                    description = null,
                    packTitle = null,
                    packCategory = null,
                    accessInfo = null,
                    sessionNumber = 0,
                    isHighlighted = false,
                    playedAt = null,
                    isTrackPlaying = false,
                    isDownloadUpdating = false,
                    isFinished = true,
                    isConversation = false,
                    isLesson = false,
                    audioId = null,
                    isShareable = false,
                    isSmartDownloaded = false,
                    speakerNamesFormatted = "",
                    trackUri = null,
                    remoteUri = null,
                    downloadProgress = 0,
                    isDownloaded = false,
                    duration = playableViewItem.durationMs,
                    sessionCount = 0,
                    isListened = false,
                    playerTitle = stringProvider.getString2(R.string.self_timer_title),
                    category = ContentCategory.Timer,
                    type = CourseId.Timer,
                    isListenable = false,
                    isOnDemand = false,
                    startPlaybackPosition = 0L,
                    positionInPack = null,
                    isInfoButtonVisible = false,
                    transitionTitle = null,
                    formattedDuration = playableViewItem.formattedDuration,
                    isMoment = false,
                    isHighlightAnchor = false,
                    viewSource = null,
                    dailyDetails = DailyDetails(isDaily = false, date = null),
                    status = SessionDetailsStatusViewItem(
                        isOncePlayed = true,
                        isFinishedOrPlayingIconVisible = false,
                        isFinished = false,
                        isTrackPlaying = false,
                        isAvailable = true,
                        isDurationVisible = false,
                        isDailyMomentIconVisible = false,
                        isDownloaded = false,
                        isProgressBarVisible = false,
                        title = "",
                        progressPercentage = 0f,
                        offlineIconVisible = false,
                        isBookmarked = false,
                        progressLabel = ProgressLabel.Played,
                        playStatus = PlayStatus.Played
                    ),
                    isFinishedOrPlayingIconVisible = false,
                    isAvailableForExtension = false,
                    isEmbeddingBackgroundAudio = false
                )
                // The built row is the value of this when branch.
                listViewItem
            }
        }
    }

    /**
     * Unlike the companion's mapCourseItems, this version fills in the speaker label, a caption,
     * the accessible description and the spoken progress, which is why it needs an instance with
     * both collaborators.
     */
    fun mapCourseItem(courseViewItem: CourseViewItem): SessionRowViewItem {
        val isConversationType = courseViewItem.isConversation
        val isMoment = courseViewItem.isMoment
        // This one progress text feeds the status title, the accessible description and the spoken
        // progress below.
        val progress = courseViewItem.progressBarText
        // Moments and dailies that are not conversations are credited to the default speaker
        val speakerNamesInPackType: String = with(courseViewItem) {
            when {
                // Inside with, the local isMoment shadows the course property of the same name,
                // though both hold the same value. Example: a daily that is not a conversation
                // gets the resource string whatever its formatted names are, while a conversation
                // daily keeps speakerNamesFormatted.
                !isConversationType && (isMoment || dailyDetails.isDaily) -> stringProvider.getString2(R.string.sam_harris)
                else -> speakerNamesFormatted
            }
        }
        // A blank result, for instance empty formatted names on a regular course, becomes null, so
        // no speaker label is shown rather than an empty one.
        val longSpeakerNamesForSearch = speakerNamesInPackType.ifBlank { null }

        val listViewItem = with(courseViewItem) {
            // The accessible description is the progress text only while the bar is visible.
            // Otherwise it is an empty string, not null.
            val accessibleProgress = if (isProgressBarVisible) progress else ""
            val spokenProgress = durationFormatter.toSpokenDuration(progress)
            // Dailies and moments show their own title and every other course shows playerTitle.
            // mapCourseItems applies the same rule.
            val displayTitle = if (!dailyDetails.isDaily && !isMoment) playerTitle else title
            val progressLabel = resolveProgressLabel(courseViewItem)
            val playStatus = resolvePlayStatus(courseViewItem)
            // isOnDemand is fixed to true in the status whatever the course says, while the row's
            // own isOnDemand below is copied from the course. progress is null while the track
            // plays, so no spoken duration is given during playback.
            val status = SessionDetailsStatusViewItem(
                isOncePlayed = isFinishedVisible,
                isFinishedOrPlayingIconVisible = isFinishedOrPlayingIconVisible,
                isFinished = isCurrentlyPlaying,
                isTrackPlaying = isTrackPlaying,
                isAvailable = isAvailable,
                isDurationVisible = !isProgressBarVisible && !isFinishedVisible && !isTrackPlaying,
                isDailyMomentIconVisible = dailyDetails.isDaily,
                isDownloaded = isDownloadedOffline(),
                isProgressBarVisible = isProgressBarVisible,
                isOnDemand = true,
                title = progressBarText,
                description = accessibleProgress,
                progress = if (isTrackPlaying) null else spokenProgress,
                progressPercentage = getProgressFraction(),
                offlineIconVisible = isDownloadedOffline() || isBookmarked,
                isBookmarked = isBookmarked,
                progressLabel = progressLabel,
                playStatus = playStatus
            )

            // Most fields are copied one to one. The exceptions are title and speakerNamesLabel,
            // derived above, and caption, which repeats packTitle.
            SessionRowViewItem(
                id = courseId,
                title = displayTitle,
                speakerNamesLabel = longSpeakerNamesForSearch,
                isCaldeLix = isCaldeLix,
                imageUri = imageUri,
                thumbnailUri = thumbnailUri,
                description = description,
                summary = summary,
                caption = packTitle,
                packId = packId,
                packTitle = packTitle,
                packCategory = packCategory,
                accessInfo = accessInfo,
                sessionNumber = sessionNumber,
                isHighlighted = isHighlighted,
                playedAt = playedAt,
                isTrackPlaying = isTrackPlaying,
                isDownloadUpdating = isDownloadUpdating(),
                isFinished = isFinished,
                isConversation = isConversation,
                isLesson = isLesson,
                audioId = audioId,
                isShareable = isShareable,
                isSmartDownloaded = isSmartDownloaded,
                bookmarkedAt = bookmarkedAt,
                speakerNames = speakerNames,
                speakerNamesFormatted = speakerNamesFormatted,
                trackUri = trackUri,
                remoteUri = remoteUri,
                downloadProgress = downloadProgress,
                isMoreInfoVisible = isMoreInfoVisible,
                isDownloadable = isDownloadable,
                isDownloaded = isDownloaded,
                duration = duration,
                sessionCount = sessionCount,
                isListened = isListened,
                playerTitle = playerTitle,
                category = category,
                type = type,
                isListenable = isListenable,
                isOnDemand = isOnDemand,
                startPlaybackPosition = startPlaybackPosition,
                positionInPack = positionInPack,
                isInfoButtonVisible = isInfoButtonVisible,
                transitionTitle = transitionTitle,
                formattedDuration = formattedDuration,
                isMoment = isMoment,
                isHighlightAnchor = isHighlightAnchor,
                viewSource = viewSource,
                dailyDetails = dailyDetails,
                status = status,
                isFinishedOrPlayingIconVisible = isFinishedOrPlayingIconVisible,
                isAvailableForExtension = isExtendingSessionAvailable,
                extendedPositionInMillis = extensionPositionInMillis,
                isEmbeddingBackgroundAudio = isEmbeddingBackgroundAudio
            )
        }
        // The row is returned as built by the with block. No further adjustment is made.
        return listViewItem
    }

    companion object {

        /**
         * Needs no string reader or formatter, so it can be called without an instance. Compared
         * with mapCourseItem, the speaker label is set only for Intro courses and is otherwise
         * null, caption is null, and isCaldeLix and isHighlighted are always false. The status
         * sets no description, progress or isOnDemand, leaving them to
         * SessionDetailsStatusViewItem's defaults.
         */
        fun mapCourseItems(coursesViewItem: List<CourseViewItem>): ArrayList<SessionRowViewItem> {
            val items = ArrayList<SessionRowViewItem>(coursesViewItem.size)
            // The index is ignored. Rows keep input order and there is one per course.
            coursesViewItem.forEachIndexed { _, course ->

                val speakerNames = if (course.type == CourseId.Intro) course.speakerNames else null
                val title =
                    if (course.dailyDetails.isDaily || course.isMoment) course.title else course.playerTitle
                // The remaining fields are copied straight from the course. The status flags match
                // mapCourseItem's, including the duration-visibility test without
                // currently-playing.
                val listViewItem = SessionRowViewItem(
                    id = course.courseId,
                    title = title,
                    speakerNamesLabel = speakerNames,
                    isCaldeLix = false,
                    imageUri = course.imageUri,
                    thumbnailUri = course.thumbnailUri,
                    description = course.description,
                    summary = course.summary,
                    caption = null,
                    packTitle = course.packTitle,
                    packCategory = course.packCategory,
                    accessInfo = course.accessInfo,
                    sessionNumber = course.sessionNumber,
                    isHighlighted = false,
                    playedAt = course.playedAt,
                    isTrackPlaying = course.isTrackPlaying,
                    isDownloadUpdating = course.isDownloadUpdating(),
                    isFinished = course.isFinished,
                    isConversation = course.isConversation,
                    isLesson = course.isLesson,
                    audioId = course.audioId,
                    isShareable = course.isShareable,
                    isSmartDownloaded = course.isSmartDownloaded,
                    bookmarkedAt = course.bookmarkedAt,
                    speakerNames = course.speakerNames,
                    speakerNamesFormatted = course.speakerNamesFormatted,
                    trackUri = course.trackUri,
                    remoteUri = course.remoteUri,
                    downloadProgress = course.downloadProgress,
                    isMoreInfoVisible = course.isMoreInfoVisible,
                    isDownloadable = course.isDownloadable,
                    isDownloaded = course.isDownloaded,
                    duration = course.duration,
                    sessionCount = course.sessionCount,
                    isListened = course.isListened,
                    playerTitle = course.playerTitle,
                    category = course.category,
                    type = course.type,
                    isListenable = course.isListenable,
                    isOnDemand = course.isOnDemand,
                    startPlaybackPosition = course.startPlaybackPosition,
                    positionInPack = course.positionInPack,
                    isInfoButtonVisible = course.isInfoButtonVisible,
                    transitionTitle = course.transitionTitle,
                    formattedDuration = course.formattedDuration,
                    isMoment = course.isMoment,
                    isHighlightAnchor = course.isHighlightAnchor,
                    viewSource = course.viewSource,
                    dailyDetails = course.dailyDetails,
                    status = SessionDetailsStatusViewItem(
                        isOncePlayed = course.isFinishedVisible,
                        isFinishedOrPlayingIconVisible = course.isFinishedOrPlayingIconVisible,
                        isFinished = course.isCurrentlyPlaying,
                        isTrackPlaying = course.isTrackPlaying,
                        isAvailable = course.isAvailable,
                        isDurationVisible = !course.isProgressBarVisible && !course.isFinishedVisible && !course.isTrackPlaying,
                        isDailyMomentIconVisible = course.dailyDetails.isDaily,
                        isDownloaded = course.isDownloadedOffline(),
                        isProgressBarVisible = course.isProgressBarVisible,
                        title = course.progressBarText,
                        progressPercentage = course.getProgressFraction(),
                        offlineIconVisible = course.isDownloadedOffline() || course.isBookmarked,
                        isBookmarked = course.isBookmarked,
                        progressLabel = resolveProgressLabel(course),
                        playStatus = resolvePlayStatus(course)
                    ),
                    isFinishedOrPlayingIconVisible = course.isFinishedOrPlayingIconVisible,
                    isAvailableForExtension = course.isExtendingSessionAvailable,
                    extendedPositionInMillis = course.extensionPositionInMillis,
                    isEmbeddingBackgroundAudio = course.isEmbeddingBackgroundAudio
                )
                // Each row is appended as soon as it is built, so a presized list never grows.
                items.add(
                    listViewItem
                )
            }

            // An empty input list yields an empty, non-null result.
            return items
        }

        /**
         * Precedence runs unavailable, then playing (current or track), then progress bar, then
         * finished. Example: an available course with isFinished and a visible bar, not playing,
         * returns TimeLeft. Only with the bar hidden does it return Played, and with every flag
         * false it returns Default.
         */
        fun resolveProgressLabel(course: CourseViewItem): ProgressLabel = when {
            !course.isAvailable -> ProgressLabel.Locked
            course.isCurrentlyPlaying || course.isTrackPlaying -> ProgressLabel.Playing
            course.isProgressBarVisible -> ProgressLabel.TimeLeft
            course.isFinished -> ProgressLabel.Played
            else -> ProgressLabel.Default
        }

        /**
         * Mirrors resolveProgressLabel branch for branch, so TimeLeft pairs with InProgress and
         * Default with Play. A change to one order needs the same change in the other to keep the
         * pair consistent.
         */
        fun resolvePlayStatus(course: CourseViewItem): PlayStatus = when {
            !course.isAvailable -> PlayStatus.Locked
            course.isCurrentlyPlaying || course.isTrackPlaying -> PlayStatus.Playing
            course.isProgressBarVisible -> PlayStatus.InProgress
            course.isFinished -> PlayStatus.Played
            else -> PlayStatus.Play
        }
    }
}
