/*
 * Builds a CourseDataModel for a daily meditation from a pair of fragments. The first fragment
 * gives metadata such as id, date, colours and image, and the second gives two audio tracks. The
 * first track fills the main playback fields, while the second goes into DailyDetails with isDaily
 * set. Titles, category and description are fixed values, and one encoded image URL serves every
 * image field.
 */
package app.course7

import app.course3.CourseDataModel
import app.course3.DailyDetails
import app.fragment.DailyAudiosFragment
import app.fragment.DailyFragment
import app.mapper.Mapper
import presentation.encodeSpaces
import data.tag.CourseTagDataModel
import data.tag.TagTypeLookup
import java.util.concurrent.TimeUnit

/**
 * Maps a daily meditation response to a [CourseDataModel].
 */
class ZenmeTroMapper : Mapper<Pair<DailyFragment, DailyAudiosFragment>, CourseDataModel> {
    override fun map(data: Pair<DailyFragment, DailyAudiosFragment>): CourseDataModel {
        val (metaEntity, audiosEntity) = data

        // Track lengths arrive in seconds and are converted to milliseconds, so 600 becomes
        // 600000. These lengths also feed the extension fallbacks below.
        val audio1Length = TimeUnit.SECONDS.toMillis(audiosEntity.audio1.length.toLong())
        val audio2Length = TimeUnit.SECONDS.toMillis(audiosEntity.audio2.length.toLong())
        val dailyQueue = audiosEntity.dailyQueue
        val downloadUrl2 = audiosEntity.audio2.url
        val image = metaEntity.image

        // Encoding happens only when a URL is present, so a null image leaves all four image
        // fields null.
        val posterUrl = image?.url?.let(String::encodeSpaces)

        val courseCategory = "meditation"
        val courseDescription = ""

        val backgroundColor = metaEntity.font_color_dark
        val categoryColor = metaEntity.font_color_light

        val downloadUrl = audiosEntity.audio1.url
        val encodedDownloadUrl = downloadUrl?.let(String::encodeSpaces)

        val downloadUrlForHls = audiosEntity.audio1.url_hls
        val encodedDownloadUrlForHls = downloadUrlForHls?.let(String::encodeSpaces)

        val encodedDownloadUrl2 = downloadUrl2?.let(String::encodeSpaces)

        val encodedDownloadUrlForHls2 = audiosEntity.audio2.urlHls?.let(String::encodeSpaces)

        // The backup remote URI is the same encoded URL as the second track URI.
        val encodedDownloadUrlBackup2 = downloadUrl2?.let(String::encodeSpaces)

        val startTime2 = audiosEntity.audio2.extendTimestamp?.toLong()

        // Without an extend timestamp, the extension position is 10 ms before the track end, so
        // 600000 becomes 599990. The first track follows the same rule.
        val dailyDetails = DailyDetails(
            isDaily = true,
            trackUriTwo = encodedDownloadUrl2,
            hlsTrackUriTwo = encodedDownloadUrlForHls2,
            isDailyRandomizationEnabled = dailyQueue,
            remoteUriTwo = encodedDownloadUrlBackup2,
            durationTwo = audio2Length,
            extensionPositionInMillisTwo = startTime2 ?: (audio2Length - 10)
        )

        val startTime = audiosEntity.audio1.extend_timestamp?.toLong()

        val encodedDownloadUrlBackup = downloadUrl?.let(String::encodeSpaces)

        // Availability checks the raw first-track URL, so a null or empty URL marks the daily
        // unavailable even when an HLS URL exists.
        return CourseDataModel(
            title = "Daily Meditation",
            subtitle = "",
            isFree = false,
            isAvailable = !downloadUrl.isNullOrEmpty(),
            trackUri = encodedDownloadUrl,
            hlsTrackUri = encodedDownloadUrlForHls,
            isExtendingSessionAvailable = false,
            extensionPositionInMillis = startTime ?: (audio1Length - 10),
            duration = audio1Length,
            id = metaEntity.hash,
            date = metaEntity.date,
            courseType = courseCategory,
            playerTitle = "",
            isShareable = false,
            description = courseDescription,
            courseSubtitle = "",
            colorDark = backgroundColor,
            colorLight = categoryColor,
            newUntil = null,
            imageUri = posterUrl,
            headImageUri = posterUrl,
            thumbnail = posterUrl,
            headThumbnailUri = posterUrl,
            audioId = audiosEntity.id,
            createdAt = metaEntity.created_at,
            updatedAt = metaEntity.updated_at,
            remoteUri = encodedDownloadUrlBackup,
            dailyDetails = dailyDetails,
            authorRelations = emptyList(),
            tags = audiosEntity.tagsInfo?.map {
                // Tags come from the audio fragment but are keyed by the metadata hash, and a
                // missing list gives an empty one.
                CourseTagDataModel(
                    type = TagTypeLookup.fromId(it.type.rawValue),
                    id = it.tagId,
                    courseId = metaEntity.hash
                )
            }.orEmpty(),
            isBookmarked = false,
            isMoment = false,
            number = null,
            finishedAt = null,
            downloadedAt = null,
            lastTimeListenedAt = null,
            bookmarkedAt = null,
            isCaldeLix = false,
            isReadMoreExtended = false,
            isEphemeral = false,
            isEmbeddingBackgroundAudio = false,
        )
    }
}
