/*
 * Translates a course between its data model and the cached view entity, with author relations,
 * partial courses and tags handled by three injected element mappers in both directions. toEntity
 * flattens the nested DailyDetails into second-track columns and marks progress as visible.
 * toModel rebuilds DailyDetails, picks the playable track URI and derives availability, download,
 * bookmark and finished state from stored columns. The two directions are not inverses: local
 * URIs, download progress, subscription and favorite state are read only by toModel.
 */
package app.mapper7

import app.course3.CourseDataModel
import app.course3.DailyDetails
import app.entity.AuthorCourseEntity
import app.entity.CourseTagEntity
import app.entity.CourseViewEntity
import app.entity.PartialCourseEntity
import app.mapper.EntityMapper2 as EntityMapper
import app.mapping5.DataMapper
import java.util.concurrent.TimeUnit

/**
 * The three mappers are typed only as EntityMapper, so the element types they return are checked
 * by casts at each call site below.
 */
class CourseEntityMapper(
    private val authorEntityMapper: EntityMapper,
    private val partialCourseEntityMapper: EntityMapper,
    private val tagsEntityMapper: EntityMapper
) : DataMapper<CourseDataModel, CourseViewEntity> {

    override fun toEntity(model: CourseDataModel): CourseViewEntity {
        // A null result from mapToEntity is dropped by mapNotNull, while a non-null result of
        // another type makes the cast throw.
        val authors =
            model.authorRelations.mapNotNull { authorEntityMapper.mapToEntity(it) as AuthorCourseEntity? }
        // The daily-only values (the second track URIs, second duration, second extension position
        // and the daily flags) come from this nested object and are stored as flat columns.
        val dailyDetails = model.dailyDetails
        val clips =
            model.clips.mapNotNull { partialCourseEntityMapper.mapToEntity(it) as PartialCourseEntity? }
        val tags = model.tags.mapNotNull { tagsEntityMapper.mapToEntity(it) as CourseTagEntity? }
        // isProgressVisible is written as true for every course saved here, which makes toModel
        // prefer local files when the row is read back; a null isExtendingSessionAvailable is
        // stored as false.
        return CourseViewEntity(
            title = model.title,
            subtitle = model.subtitle,
            isFree = model.isFree,
            isAvailable = model.isAvailable,
            image = model.imageUri,
            headImage = model.headImageUri,
            remoteTrackUri = model.trackUri,
            hlsTrackUri = model.hlsTrackUri,
            remoteTrackUriTwo = dailyDetails.trackUriTwo,
            hlsTrackUriTwo = dailyDetails.hlsTrackUriTwo,
            number = model.number,
            isExtendingSessionAvailable = model.isExtendingSessionAvailable ?: false,
            thumbnail = model.thumbnail,
            headThumbnail = model.headThumbnailUri,
            duration = model.duration,
            durationTwo = dailyDetails.durationTwo,
            isFinished = model.isFinished,
            date = model.date,
            courseType = model.courseType,
            isProgressVisible = true,
            playbackPositionInMillis = model.playbackPositionInMillis,
            lastTimeListenedAt = model.lastTimeListenedAt,
            id = model.id,
            isShareable = model.isShareable,
            isDaily = dailyDetails.isDaily,
            isDailyRandomizationEnabled = dailyDetails.isDailyRandomizationEnabled,
            playerTitle = model.playerTitle,
            favoritedAt = model.bookmarkedAt,
            customName = model.customName,
            updatedAt = model.updatedAt,
            createdAt = model.createdAt,
            colorDark = model.colorDark,
            colorLight = model.colorLight,
            description = model.description,
            courseSubtitle = model.courseSubtitle,
            isReadMoreExtended = model.isReadMoreExtended,
            audioId = model.audioId,
            newUntil = model.newUntil,
            isMoment = model.isMoment,
            isEphemeral = model.isEphemeral,
            isEmbeddingBackgroundAudio = model.isEmbeddingBackgroundAudio,
            extensionPositionInMillis = model.extensionPositionInMillis,
            extensionPositionInMillisTwo = dailyDetails.extensionPositionInMillisTwo,
            finishedAt = model.finishedAt,
            primaryPackId = model.primaryPackId,
            authors = authors,
            partialCourses = clips,
            tags = tags
        )
    }

    /**
     * Chooses the track URIs first and then builds the model, because the chosen URIs and the
     * download flags depend on isProgressVisible.
     */
    override fun toModel(entity: CourseViewEntity): CourseDataModel {
        // Default choice favours HLS: with hlsTrackUri set, trackUri is that value; with it null,
        // the remote URI is used, which may also be null. trackUriTwo follows the same rule for
        // the second track.
        var trackUri =
            entity.hlsTrackUri ?: entity.remoteTrackUri
        var trackUriTwo =
            entity.hlsTrackUriTwo ?: entity.remoteTrackUriTwo

        // isDaily is nullable, so only an explicit true counts; null and false both give a
        // non-daily course.
        val isDailyCourse = entity.isDaily == true
        // These stay false and null unless the progress branch below runs; isInProgress becomes
        // the model's isDownloaded.
        var isInProgress = false
        var fileDownloadProgress: Float? = null
        // Local files take precedence over the streaming URIs here.
        if (entity.isProgressVisible) {
            // Inside this branch HLS is not consulted: a local file wins, otherwise the remote URI
            // is used. For example, localTrackUri null with both hlsTrackUri and remoteTrackUri
            // set gives the remote URI.
            trackUri = entity.localTrackUri ?: entity.remoteTrackUri
            trackUriTwo = entity.localTrackUriTwo ?: entity.remoteTrackUriTwo
            // Only the first local track decides the downloaded state; a second local track on its
            // own does not set it.
            isInProgress = entity.localTrackUri != null
            fileDownloadProgress = entity.fileDownloadProgress
        }
        val isShortDuration =
            ((entity.duration ?: 0L) < TimeUnit.MINUTES.toMillis(30)) && !isDailyCourse

        // Most fields are copied, but several are derived: isAvailable needs both isAvailable and
        // isUserSubscribed, isBookmarked is true whenever favoriteId is non-null,
        // isDownloadAvailable is the negation of isEphemeral, and a null description becomes an
        // empty string. DailyDetails gets the chosen trackUriTwo alongside the raw HLS, local and
        // remote second URIs.
        return CourseDataModel(
            id = entity.id,
            title = entity.title,
            subtitle = entity.subtitle,
            description = entity.description ?: "",
            trackUri = trackUri,
            remoteUri = entity.remoteTrackUri,
            hlsTrackUri = entity.hlsTrackUri,
            localTrackUri = entity.localTrackUri,
            isMoment = entity.isMoment,
            number = entity.number,
            isExtendingSessionAvailable = entity.isExtendingSessionAvailable,
            extensionPositionInMillis = entity.extensionPositionInMillis,
            isFree = entity.isFree,
            isAvailable = entity.isAvailable && entity.isUserSubscribed,
            imageUri = entity.image,
            headImageUri = entity.headImage,
            thumbnail = entity.thumbnail,
            headThumbnailUri = entity.headThumbnail,
            duration = entity.duration,
            authorRelations = authorEntityMapper.mapToModels(entity.authors),
            date = entity.date,
            // Only counts as finished when no playback position is stored: a stored one is a listen to resume.
            isFinished = entity.isFinished == true && entity.playbackPositionInMillis == 0L,
            finishedAt = entity.finishedAt,
            courseType = entity.courseType,
            clips = partialCourseEntityMapper.mapToModels(entity.partialCourses),
            isDownloaded = isInProgress,
            isDownloadAvailable = !entity.isEphemeral,
            fileDownloadProgress = fileDownloadProgress,
            downloadedAt = entity.downloadedAt,
            isBookmarked = entity.favoriteId != null,
            bookmarkedAt = entity.favoritedAt,
            isShareable = entity.isShareable,
            playbackPositionInMillis = entity.playbackPositionInMillis,
            lastTimeListenedAt = entity.lastTimeListenedAt,
            playerTitle = entity.playerTitle,
            newUntil = entity.newUntil,
            customName = entity.customName,
            updatedAt = entity.updatedAt,
            createdAt = entity.createdAt,
            colorLight = entity.colorLight,
            colorDark = entity.colorDark,
            tags = tagsEntityMapper.mapToModels(entity.tags),
            courseSubtitle = entity.courseSubtitle,
            isReadMoreExtended = entity.isReadMoreExtended,
            audioId = entity.audioId,
            isEphemeral = entity.isEphemeral,
            isCaldeLix = entity.isCaldeLix,
            isEmbeddingBackgroundAudio = entity.isEmbeddingBackgroundAudio,
            dailyDetails = DailyDetails(
                isDaily = isDailyCourse,
                trackUriTwo = trackUriTwo,
                hlsTrackUriTwo = entity.hlsTrackUriTwo,
                localTrackUriTwo = entity.localTrackUriTwo,
                isDailyRandomizationEnabled = entity.isDailyRandomizationEnabled,
                remoteUriTwo = entity.remoteTrackUriTwo,
                durationTwo = entity.durationTwo,
                extensionPositionInMillisTwo = entity.extensionPositionInMillisTwo
            )
        )
    }
}
