package app.course7

import app.mapper.Mapper
import presentation.PresentationUtils
import app.fragment.CourseFragment
import app.course.CourseIdentifier
import app.course.CourseType
import app.course3.CourseDataModel
import app.course3.DailyDetails
import app.author.AuthorRelationEntity
import app.author.SpeakerRole
import data.tag.CourseTagDataModel
import data.tag.TagType

class CourseResponseMapper : Mapper<CourseFragment, CourseDataModel> {
    override fun map(data: CourseFragment): CourseDataModel {
        val hash = data.hash
        val audioFragment = data.audio?.audioFragment
        val imageFragment = data.image?.imageFragment
        val headImageFragment = data.headImage?.imageFragment
        // Spaces in image URLs are encoded before any fallback is chosen, so every poster field
        // below holds an already encoded URL or null.
        val headPoster = headImageFragment?.url?.let(PresentationUtils::encodeSpacesForUrl)
        // The plain image is preferred; the head image is used only when the plain image or its
        // URL is null.
        val poster = imageFragment?.url?.let(PresentationUtils::encodeSpacesForUrl) ?: headPoster
        val headThumbnail = headImageFragment?.thumbnails?.url?.let(PresentationUtils::encodeSpacesForUrl)
        // Same fallback for thumbnails: plain image first, head image second, null if both are
        // missing.
        val thumbnail = imageFragment?.thumbnails?.url?.let(PresentationUtils::encodeSpacesForUrl) ?: headThumbnail
        // The head image wins here, the plain image wins for the phone screen and the studio audio poster
        val posterFull = headPoster ?: poster
        // Course lists also prefer the head image thumbnail, unlike posterStudioAudio, which takes
        // the plain one.
        val posterCourseList = headThumbnail ?: thumbnail

        // The list index becomes speakerIndex, so the order of personsInfo fixes speaker order.
        // The type is turned into spaced words and must then match a SpeakerRole name exactly, or
        // valueOf throws and the whole mapping fails.
        val authorRelations = data.personsInfo?.mapIndexed { index, person ->
            AuthorRelationEntity(
                authorId = person.personId,
                courseId = hash,
                speakerRole = SpeakerRole.valueOf(PresentationUtils.toSpacedWords(person.type.value)),
                speakerIndex = index
            )
        } ?: emptyList()

        // Absent flags default to false, and a missing description becomes an empty string rather
        // than null.
        return CourseDataModel(
            title = data.title,
            subtitle = data.subtitle,
            isFree = data.isFree ?: false,
            posterUrl = posterFull,
            posterCourseScreenPhone = poster,
            posterCourseList = posterCourseList,
            posterStudioAudio = thumbnail,
            audioLength = audioFragment?.length?.times(1000L),
            hash = data.hash,
            category = data.type.value,
            duplicationAllowed = data.isUnlocked ?: false,
            downloadUrl = audioFragment?.url?.let(PresentationUtils::encodeSpacesForUrl),
            downloadUrlHls = audioFragment?.urlHls?.let(PresentationUtils::encodeSpacesForUrl),
            preSessionSettings = data.preSessionSettings,
            startPosition = audioFragment?.extendTimestamp?.toLong() ?: 0L,
            title_client = data.title,
            allowed_start_at = data.shareable ?: false,
            updated_at = data.updatedAt,
            created_at = data.createdAt,
            background_color = data.backgroundColor,
            category_color = data.backgroundColor,
            summary = data.summary,
            description_client = data.description ?: "",
            subtitle_client = data.subtitle,
            audioId = audioFragment?.id,
            daily_packIdMeditation = data.packsInfo?.find { it.isPrimaryPack == true }?.packHash,
            new_until = data.newUntil,
            visible_widgetRecommend = data.ephemeral ?: false,
            backgroundSoundsEmbedded = data.backgroundSoundsEmbedded ?: false,
            authorRelations = authorRelations,
            tags = data.clips?.map { clip ->
                CourseIdentifier(
                    clipId = clip.clipFragment.id,
                    courseHash = hash,
                    title = clip.clipFragment.title,
                    description = clip.clipFragment.description,
                    audioTrackTimestampStart = clip.clipFragment.startTimeMs,
                    audioTrackTimestampEnd = clip.clipFragment.endTimeMs,
                    config = CourseType.fromId(clip.clipFragment.category.value),
                    actionsMeditatorTotal = null,
                    happeningPlaying = false,
                    translations = null,
                    createdAt = clip.clipFragment.createdAt
                )
            }.orEmpty(),
            dailyDetails = DailyDetails(
                isDaily = false,
                downloadUrl = null,
                downloadUrlForHls = null,
                audioLength = null,
                broadcastStartTime = 0L
            ),
            tagsInfo = data.tagsInfo?.map {
                // A primary pack is found by the first entry flagged true; if none is flagged, the
                // pack id stays null.
                CourseTagDataModel(
                    type = TagType.fromId(it.type.value),
                    id = it.tagId,
                    courseHash = hash
                )
            }.orEmpty()
        )
    }
}
