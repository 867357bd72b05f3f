package app.course7

import app.course3.CourseDataModel
import app.course3.DailyDetails
import app.fragment.DailyAudiosFragment
import app.fragment.DailyFragment
import app.mapper.Mapper
import presentation.PresentationUtils
import data.tag.CourseTagDataModel
import data.tag.TagType
import java.util.concurrent.TimeUnit

/**
 * Maps a daily meditation response to a [CourseDataModel].
 */
class ZenmeTroMapper : Mapper<Pair<DailyFragment, DailyAudiosFragment>, CourseDataModel> {
    /**
     * The pair holds metadata first and audio second.
     */
    override fun map(data: Pair<DailyFragment, DailyAudiosFragment>): CourseDataModel {
        val (metaEntity, audiosEntity) = data

        // Lengths arrive in seconds and are stored in milliseconds, e.g. 600 s becomes 600000 ms.
        val audio1Length = TimeUnit.SECONDS.toMillis(audiosEntity.audio1.length.toLong())
        val audio2Length = TimeUnit.SECONDS.toMillis(audiosEntity.audio2.length.toLong())
        val dailyQueue = audiosEntity.dailyQueue
        val downloadUrl2 = audiosEntity.audio2.url
        val image = metaEntity.image

        val posterUrl = image?.url?.let(PresentationUtils::encodeSpacesForUrl)

        val courseCategory = "meditation"
        val courseDescription = ""

        val backgroundColor = metaEntity.fontColorDark
        val categoryColor = metaEntity.fontColorLight

        val downloadUrl = audiosEntity.audio1.url
        val encodedDownloadUrl = downloadUrl?.let(PresentationUtils::encodeSpacesForUrl)

        val downloadUrlForHls = audiosEntity.audio1.urlHls
        val encodedDownloadUrlForHls = downloadUrlForHls?.let(PresentationUtils::encodeSpacesForUrl)

        val encodedDownloadUrl2 = downloadUrl2?.let(PresentationUtils::encodeSpacesForUrl)

        val encodedDownloadUrlForHls2 = audiosEntity.audio2.urlHls?.let(PresentationUtils::encodeSpacesForUrl)

        // The backup URL for the second audio is the same encoded URL as its primary download URL.
        val encodedDownloadUrlBackup2 = downloadUrl2?.let(PresentationUtils::encodeSpacesForUrl)

        val startTime2 = audiosEntity.audio2.extendTimestamp?.toLong()

        val dailyDetails = DailyDetails(
            isDaily = true,
            downloadUrl = encodedDownloadUrl2,
            downloadUrlForHls = encodedDownloadUrlForHls2,
            dailyQueue = dailyQueue,
            downloadUrl2 = encodedDownloadUrlBackup2,
            audioLength = audio2Length,
            broadcastStartTime = startTime2 ?: (audio2Length - 10)
        )

        val startTime = audiosEntity.audio1.extendTimestamp?.toLong()

        val encodedDownloadUrlBackup = downloadUrl?.let(PresentationUtils::encodeSpacesForUrl)

        return CourseDataModel(
            title = "Daily Meditation",
            isFree = false,
            duplicationAllowed = !downloadUrl.isNullOrEmpty(),
            downloadUrl = encodedDownloadUrl,
            downloadUrlHls = encodedDownloadUrlForHls,
            preSessionSettings = false,
            startPosition = startTime ?: (audio1Length - 10),
            audioLength = audio1Length,
            hash = metaEntity.hash,
            dateMeditation = metaEntity.date,
            category = courseCategory,
            title_client = "",
            allowed_start_at = true,
            description_client = courseDescription,
            subtitle_client = "",
            background_color = backgroundColor,
            category_color = categoryColor,
            new_until = null,
            posterCourseScreenPhone = posterUrl,
            posterStudioAudio = posterUrl,
            audioId = audiosEntity.id,
            created_at = metaEntity.createdAt,
            updated_at = metaEntity.updatedAt,
            downloadUrlBackup = encodedDownloadUrlBackup,
            dailyDetails = dailyDetails,
            authorRelations = emptyList(),
            tagsInfo = audiosEntity.tagsInfo?.map {
                // Tags are tied to the daily metadata hash, so they share the course's key.
                CourseTagDataModel(
                    type = TagType.fromId(it.type.value),
                    id = it.tagId,
                    courseHash = metaEntity.hash
                )
            }.orEmpty()
        )
    }
}
