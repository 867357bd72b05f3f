/*
 * Converts a stored course record into the CourseModel used by the rest of the app, in one
 * direction only. Most fields are copied or lightly normalised: nullable strings become URIs and
 * missing numbers become zero. Authors and the pack type are handed to the two injected mappers.
 * The daily fields are read from the record's dailyDetails and rebuilt as a DailyDetails value.
 */
package data.mapper.item

import app.author.AuthorDataMapper
import app.category.ContentCategory
import app.category.ContentKind
import app.course3.CourseDataModel
import app.mapping5.DataMapper
import course2.CourseModel
import course2.CourseType
import course2.DailyDetails
import java.net.URI
import kotlinx.datetime.Clock
import app.content2.ActivityKind
import app.author.AuthorEntity

/**
 * Uses authorDataMapper for both the course and the pack author lists, and packTypeDataMapper only
 * when a pack type is present.
 */
class ItemDataMapper(
    private val authorDataMapper: AuthorDataMapper,
    private val packTypeDataMapper: DataMapper<ContentKind, ActivityKind>,
) :
    DataMapper<CourseModel, CourseDataModel> {
    override fun toModel(input: CourseDataModel): CourseModel {
        // Read once because it feeds both the display title and the rebuilt DailyDetails.
        val readyData = input.dailyDetails

        // Free items count as available even when isAvailable is false. Each URI string goes
        // through URI.create, which throws IllegalArgumentException on a malformed value, so one
        // bad string fails the whole mapping. A missing createdAt takes the current time, so
        // mapping the same record twice can give two different timestamps.
        return CourseModel(
            title = input.title ?: "",
            subtitle = input.subtitle,
            isAvailable = input.isAvailable || input.isFree,
            imageUri = input.imageUri?.let { URI.create(it) },
            isDownloaded = input.isDownloaded,
            downloadedAt = input.downloadedAt,
            isSmartDownloaded = input.isSmartDownloaded,
            fileDownloadProgress = input.fileDownloadProgress,
            isBookmarked = input.isBookmarked,
            isFinished = input.isFinished,
            finishedAt = input.finishedAt,
            trackUri = input.trackUri?.let {
                URI.create(it)
            },
            duration = input.duration ?: 0,
            number = input.number ?: 0,
            thumbnail = input.thumbnail?.let { URI.create(it) },
            date = input.date,
            courseType = CourseType.fromId(input.courseType),

            playbackPositionInMillis = input.playbackPositionInMillis,
            // Daily items and moments are shown with a fixed label instead of their own title
            displayTitle = when {
                // Checked before the moment flag, so a record that is both daily and a moment gets
                // the daily label. In the else branch the title stays nullable, unlike title,
                // which defaults to empty.
                readyData.isDaily -> "Daily Meditation"
                input.isMoment -> "Moment"
                else -> input.title
            },
            id = input.id,
            isShareable = input.isShareable,
            packId = input.packId,
            packTitle = input.packTitle,
            packType = input.packType?.let { packTypeDataMapper.toModel(it) },
            packCategory = input.packCategory?.let {
                // Looked up by name, so this depends on the stored category and ContentCategory
                // using the same names.
                ContentCategory.findByName(it.name)
            },
            bookmarkedAt = input.bookmarkedAt,
            isCaldeLix = input.isCaldeLix,
            colorDark = input.colorDark,
            colorLight = input.colorLight,
            isMoreInfoAvailable = input.isMoreInfoAvailable,
            lastTimeListenedAt = input.lastTimeListenedAt,
            description = input.description,
            subtitleHighlightText = input.courseSubtitle ?: "",
            isReadMoreExtended = input.isReadMoreExtended,
            remoteUri = input.remoteUri?.let { URI.create(it) },
            createdAt = input.createdAt ?: Clock.System.now(),
            isDownloadAvailable = input.isDownloadAvailable,
            moment = input.isMoment,
            isEphemeral = input.isEphemeral,
            isEmbeddingBackgroundAudio = input.isEmbeddingBackgroundAudio,
            authors = input.authors.map { authorDataMapper.toModel(it as AuthorEntity) },
            packAuthors = input.packAuthors.map { authorDataMapper.toModel(it as AuthorEntity) },
            customName = input.customName,
            localTrackUri = null,
            dailyDetails = DailyDetails(
                isDaily = readyData.isDaily,
                trackUriTwo = readyData.trackUriTwo?.let { URI.create(it) },
                localTrackUriTwo = readyData.localTrackUriTwo?.let { URI.create(it) },
                durationTwo = readyData.durationTwo ?: 0,
                false,
                positionTwo = readyData.extensionPositionInMillisTwo,


                ),
            audioId = input.audioId,
            isExtendingSessionAvailable = input.isExtendingSessionAvailable == true,
            extensionPositionInMillis = input.extensionPositionInMillis,
            newUntil = input.newUntil,

            )
    }

    /** Mapping back is one-way only: any call throws. */
    override fun toEntity(input: CourseModel): CourseDataModel {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
