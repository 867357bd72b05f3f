/*
 * Builds the player screen's view item from a QuataTix session by reading the course, its daily
 * details and the session's playback settings once. It turns them into flags, URIs, a speaker
 * subtitle, author items and a content category, then passes them positionally to the
 * QuataTixViewItem constructor. The mapping only goes one way. NameJoiner is the only
 * collaborator, and it is used only to join speaker names.
 */
package app.quatatix

import android.net.Uri
import app.author2.AuthorViewItem
import app.author2.ParticipantRoleType
import app.backgroundaudio3.QuataTix
import app.category.ContentKind
import app.content.model.InstructorRole
import app.course4.ContentCategory
import app.mapper.Mapper
import course3.NameJoiner
import org.quasania.presentation.analytics.ContentScreenSource
import org.quasania.presentation.analytics.MomentsScreenSource
import pack.AccessInfo
import pack.PackCategory

class QuataTixMapper(
    private val namesFormatter: NameJoiner
) : Mapper<QuataTix, QuataTixViewItem> {

    override fun map(entity: QuataTix) = createViewItem(entity)

    /**
     * Mapping is one-way. Converting back to a QuataTix always throws.
     */
    override fun reverseMap(viewModel: QuataTixViewItem): QuataTix = throw UnsupportedOperationException("This operation is not supported")

    /**
     * Many outputs combine several inputs. For example, an ephemeral course gets no bookmark,
     * download or series option whatever its other flags say.
     */
    fun createViewItem(playQuataTix: QuataTix): QuataTixViewItem {
        val course = playQuataTix.course
        val trackStartingPoint = playQuataTix.playbackPosition
        val is20MinMeditationSelected = playQuataTix.is20MinMeditationSelected

        val categoryClass =course.packCategory
        val courseKind = course.packType
        val isEphemeral = course.isEphemeral
        val packAuthors = course.packAuthors
        val authors = course.authors
        val dailyDetails = course.dailyDetails

        // A missing download progress is reported as 0.
        val downloadProgress = course.fileDownloadProgress?.toInt() ?: 0
        // Each URI-like field is parsed from its string form, and a null source stays null.
        val imageUri = course.peekImage?.let { Uri.parse(it.toString()) }

        // Only Speaker-role authors feed the subtitle and author items, and course speakers take
        // precedence over pack speakers. For example, a course with only non-speaker authors and a
        // pack with one speaker takes its subtitle from the pack speaker.
        val filteredAuthors = authors.filter { it.type == InstructorRole.Speaker }
        val filteredPackAuthors = packAuthors.filter { it.type == InstructorRole.Speaker }
        val courseSubtitle = when {
            filteredAuthors.isNotEmpty() -> {
                namesFormatter.joinNames(filteredAuthors.map { it.name })
            }
            filteredPackAuthors.isNotEmpty() -> {
                namesFormatter.joinNames(filteredPackAuthors.map { it.name })
            }
            else -> ""
        }
        // Uses the same precedence as the subtitle, so the author items come from the same
        // speakers whose names appear in the subtitle.
        val authorItems = if (filteredAuthors.isNotEmpty()) {
            filteredAuthors.map {
                AuthorViewItem(it.id, it.name, ParticipantRoleType.Speaker)
            }
        } else if (filteredPackAuthors.isNotEmpty()) {
            filteredPackAuthors.map {
                AuthorViewItem(it.id, it.name, ParticipantRoleType.Speaker)
            }
        } else {
            emptyList()
        }


        // This mapper sets no sleep timer option, so the view item receives null here.
        val sleepTimerOption = null

        val id =  course.id
        val packId =  course.packId
        // Counts as bookmarked when the course itself is bookmarked or when the session reports it
        // as added to playlists.
        val isBookmarked =  course.isBookmarked || playQuataTix.isAddedToPlaylists
        val isBookmarkAvailable = !isEphemeral
        val isDownloadAvailable =  !isEphemeral && course.isDownloadAvailable
        val isSmartDownloaded =  course.isSmartDownloaded
        val isFullyDownloaded = course.isDownloaded
        val isDownloadUpdating = course.isDownloading()
        val isMoment = course.isMoment
        val isShareable =  course.isShareable
        val isDaily =  dailyDetails.isDaily
        val isBackupDaily = dailyDetails.isBackupDaily
        // Checks all authors, not only speakers, so more info can be visible while the subtitle is
        // empty.
        val isMoreInfoVisible = !(authors.isEmpty() && packAuthors.isEmpty())
        // Dailies never show the share button, even when isShareable is true.
        val isShareButtonVisible = if(isDaily) { false } else { isShareable }
        val isCaldeLix = course.isCaldeLix
        val isFinished = course.isFinished

        val mainTrackUri =  course.trackUri?.let { Uri.parse(it.toString()) }
        val alternativeTrackUri = dailyDetails.trackUriTwo?.let { Uri.parse(it.toString()) }
        val mainUri =  course.remoteUri?.let { Uri.parse(it.toString()) }
        val alternativeUri = dailyDetails.remoteUriTwo?.let { Uri.parse(it.toString()) }

        val duration = course.duration
        val durationAlternative = dailyDetails.durationTwo

        val playerTitle = course.packTitle
        val playerSubtitle = courseSubtitle

        val title =  course.title
        // Order matters here. A daily course is Daily even if its kind is LIFE, and LIFE wins over
        // the meditation check, so a non-daily LIFE meditation maps to Life.
        val type = if (isDaily) {
            ContentCategory.Daily
        } else if(courseKind == ContentKind.LIFE) {
            ContentCategory.Life
        } else if (!course.type.isMeditation()){
            ContentCategory.Lesson
        } else {
            ContentCategory.Meditation
        }
        val customName = course.customName
        val description = course.description
        val courseNumber =  course.number
        val partialCourseId = playQuataTix.partialCourseId
        // Autoplay and reflection autoplay are never both visible. With both available, only
        // reflection autoplay shows.
        val isAutoPlayVisible = playQuataTix.isAutoPlayAvailable
            && playQuataTix.isAutoplayReflectionsAvailable.not()
        val isAutoplayReflectionsVisible =  playQuataTix.isAutoplayReflectionsAvailable
        val isEmbeddingBackgroundAudio = course.isEmbeddingBackgroundAudio

        // Kind and category are looked up by their uppercased enum names, and a null kind or
        // category leaves the result null.
        val packViewType = courseKind?.let { AccessInfo.featureProvider.findByName(it.name.uppercase()) }
        val packViewCategory = categoryClass?.let { PackCategory.appHelpers.parseModeByName(it.name.uppercase()) }
        // Series view needs a pack category and is withheld for dailies, ephemeral courses and
        // moments.
        val isViewInSeriesAvailable = categoryClass != null && !isDaily && !isEphemeral && !course.isMoment

        // moments hide the speed control when opened from the listed sources; other content hides it only for dailies
        val isPlaybackSpeedVisible = if (isMoment) {
            when (playQuataTix.source.origin.source) {
                in listOf(
                    MomentsScreenSource.source,
                    ContentScreenSource.source
                ) -> false
                else -> true
            }
        } else !isDaily
        // A hidden speed control also resets the speed to 1f. For example, a daily plays at 1f
        // even if the session holds 1.5f.
        val selectedPlaybackSpeed = if (isPlaybackSpeedVisible) {
            playQuataTix.playbackSpeed
        } else {
            1f
        }
        // Only startPlaybackPosition is named, so the argument order must follow the
        // QuataTixViewItem constructor. The literal false fills isShared, and the speed control is
        // enabled exactly when it is visible.
        return QuataTixViewItem(
            courseNumber,
            mainTrackUri,
            alternativeTrackUri,
            isBookmarked,
            isBookmarkAvailable,
            isFullyDownloaded,
            isDownloadAvailable,
            isSmartDownloaded,
            downloadProgress,
            isDownloadUpdating,
            startPlaybackPosition = trackStartingPoint,
            isDaily,
            isMoment,
            isBackupDaily,
            false,
            duration,
            durationAlternative,
            is20MinMeditationSelected,
            sleepTimerOption,
            isShareable,
            id,
            packId,
            isMoreInfoVisible,
            isShareButtonVisible,
            isCaldeLix,
            isFinished,
            imageUri,
            title,
            type,
            playerTitle,
            playerSubtitle,
            mainUri,
            alternativeUri,
            isAutoPlayVisible,
            isAutoplayReflectionsVisible,
            isEmbeddingBackgroundAudio,
            packViewType,
            packViewCategory,
            isViewInSeriesAvailable,
            partialCourseId,
            customName,
            authorItems,
            description,
            PlaybackSpeed(
                speed = selectedPlaybackSpeed,
                isVisible = isPlaybackSpeedVisible,
                isEnabled = isPlaybackSpeedVisible
            )
        )
    }
}
