/*
 * Turns one moment from the content response into a MomentDataModel. The moment becomes a
 * CourseDataModel flagged as a moment, with space-encoded URLs, a duration in milliseconds and its
 * mapped tags, paired with the date it falls on.
 */
package message

import app.course3.CourseDataModel
import app.course3.DailyDetails
import app.fragment.MomentAudioInfo
import app.fragment.Tags_info
import app.mapper.Mapper
import data.tag.CourseTagDataModel
import data.tag.TagTypeLookup
import moments2.MomentDataModel
import presentation.encodeSpaces

/**
 * The content sync's moment mapper (slot 4 of app.course2.CourseBundleMapper): one moment of the
 * content response as a moment course, scheduled on its date.
 */
class MessageResponseMapper : Mapper<MomentAudioInfo, MomentDataModel> {
    override fun map(from: MomentAudioInfo): MomentDataModel {
        // The audio fragment is read with no null check. The image is optional, and when it is
        // absent every image and thumbnail field stays null.
        val audio = from.audio.audioFragment
        val image = from.image?.url?.encodeSpaces()
        val url = audio.url?.encodeSpaces()
        // One image URL fills the image, head image and both thumbnail fields. The duration is the
        // audio length multiplied by 1000, so a length of 90 gives 90000. A missing extend
        // timestamp becomes 0.
        val course = CourseDataModel(
            title = null, subtitle = null, isFree = false, isAvailable = from.is_unlocked ?: false,
            imageUri = image, headImageUri = image, isBookmarked = false, trackUri = url,
            hlsTrackUri = audio.url_hls?.encodeSpaces(), isMoment = true, number = null,
            isExtendingSessionAvailable = false, extensionPositionInMillis = audio.extend_timestamp?.toLong() ?: 0L,
            thumbnail = image, headThumbnailUri = image, duration = audio.length * 1000L, id = from.hash,
            date = from.scheduled_date, courseType = "moment", finishedAt = null, downloadedAt = null,
            lastTimeListenedAt = null, playerTitle = null, isShareable = false, bookmarkedAt = null,
            updatedAt = from.updated_at, createdAt = from.created_at, isCaldeLix = false, colorDark = null,
            colorLight = null, description = from.description ?: "", courseSubtitle = null,
            isReadMoreExtended = false, audioId = audio.id, remoteUri = url, newUntil = null,
            isEphemeral = false, isEmbeddingBackgroundAudio = false,
            dailyDetails = DailyDetails(false, null, null, remoteUriTwo = null, durationTwo = null, extensionPositionInMillisTwo = 0L),
            tags = from.tags_info.orEmpty().map { it as Tags_info }
                .map { CourseTagDataModel(type = TagTypeLookup.fromId(it.type.rawValue), id = it.tag_id, courseId = from.hash) },
        )
        // A moment with no scheduled date is placed on its creation date instead.
        return MomentDataModel(course, from.scheduled_date ?: from.created_at)
    }
}
