/*
 * Converts a fetched course fragment into the app's CourseDataModel, resolving image fallbacks,
 * author order, clips and tags along the way. Nested optional fragments are read with safe calls,
 * and missing flags fall back to false, or to empty lists for collections. Fields that only apply
 * to daily content or to user state get fixed defaults.
 */
package app.course7

import app.mapper.Mapper
import presentation.encodeSpaces
import presentation.toSpacedWords
import app.fragment.CourseFragment
import partialcourse.CourseIdentifier
import app.course4.ContentCategory
import app.course3.CourseDataModel
import app.course3.DailyDetails
import app.author.AuthorRelationEntity
import app.content.model.InstructorRole as SpeakerRole
import data.tag.CourseTagDataModel
import data.tag.TagTypeLookup

class CourseResponseMapper : Mapper<CourseFragment, CourseDataModel> {
    override fun map(data: CourseFragment): CourseDataModel {
        val hash = data.hash
        val audioFragment = data.audio?.audioFragment
        val imageFragment = data.image?.imageFragment
        val headImageFragment = data.head_image?.imageFragment
        val headPoster = headImageFragment?.url?.encodeSpaces()
        // poster prefers the plain image and falls back to the head image. When only a head image
        // URL is present, poster, headPoster and posterFull all end up equal.
        val poster = imageFragment?.url?.encodeSpaces() ?: headPoster
        val headThumbnail = headImageFragment?.thumbnails?.thumbX1?.encodeSpaces()
        val thumbnail = imageFragment?.thumbnails?.thumbX1?.encodeSpaces() ?: headThumbnail
        // The head image wins here, the plain image wins for the phone screen and the studio audio poster
        val posterFull = headPoster ?: poster
        val posterCourseList = headThumbnail ?: thumbnail

        // Each person keeps its list index as position, so author order follows the response. The
        // role comes from the raw type converted by toSpacedWords, then looked up by name with
        // valueOf.
        val authorRelations = data.persons_info?.mapIndexed { index, person ->
            AuthorRelationEntity(
                authorId = person.personId,
                entityId = hash,
                type = SpeakerRole.valueOf(person.type.rawValue.toSpacedWords()),
                position = index
            )
        } ?: emptyList()
        // The same encoded audio URL feeds both trackUri and remoteUri below.
        val downloadUrl = audioFragment?.url?.encodeSpaces()

        // duration multiplies the audio length by 1000, so 300 becomes 300000, and stays null
        // without audio. Both colour fields take background_color. primaryPackId takes the first
        // pack whose flag is true; the == true check skips null or false flags, and no match gives
        // null.
        return CourseDataModel(
            title = data.title,
            subtitle = data.subtitle,
            isFree = data.is_free ?: false,
            headImageUri = posterFull,
            imageUri = poster,
            headThumbnailUri = posterCourseList,
            thumbnail = thumbnail,
            duration = audioFragment?.length?.times(1000L),
            id = data.hash,
            courseType = data.type.rawValue,
            isAvailable = data.is_unlocked ?: false,
            trackUri = downloadUrl,
            remoteUri = downloadUrl,
            hlsTrackUri = audioFragment?.url_hls?.encodeSpaces(),
            isExtendingSessionAvailable = data.pre_session_settings,
            extensionPositionInMillis = audioFragment?.extend_timestamp?.toLong() ?: 0L,
            playerTitle = data.title,
            isShareable = data.shareable ?: false,
            updatedAt = data.updated_at,
            createdAt = data.created_at,
            colorDark = data.background_color,
            colorLight = data.background_color,
            summary = data.summary,
            description = data.description ?: "",
            courseSubtitle = data.subtitle,
            audioId = audioFragment?.id,
            primaryPackId = data.packs_info?.find { it.is_primary_pack == true }?.pack_hash,
            newUntil = data.new_until,
            isEphemeral = data.ephemeral ?: false,
            isEmbeddingBackgroundAudio = data.background_sounds_embedded ?: false,
            authorRelations = authorRelations,
            clips = data.clips?.map { clip ->
                CourseIdentifier(
                    id = clip.clipFragment.id,
                    contentId = hash,
                    title = clip.clipFragment.title,
                    description = clip.clipFragment.description,
                    startTimeMs = clip.clipFragment.startTimeMs.toLong(),
                    endTimeMs = clip.clipFragment.endTimeMs.toLong(),
                    category = ContentCategory.fromId(clip.clipFragment.category.rawValue),
                    createdAt = clip.clipFragment.createdAt
                )
            }.orEmpty(),
            dailyDetails = DailyDetails(
                isDaily = false,
                trackUriTwo = null,
                hlsTrackUriTwo = null,
                remoteUriTwo = null,
                durationTwo = null,
                extensionPositionInMillisTwo = 0L
            ),
            tags = data.tags_info?.map {
                // A null tags_info yields an empty list through orEmpty. Each tag is tied to this
                // course by its hash, the same way the clips are.
                CourseTagDataModel(
                    type = TagTypeLookup.fromId(it.type.rawValue),
                    id = it.tagId,
                    courseId = hash
                )
            }.orEmpty(),
            isBookmarked = false,
            isMoment = false,
            number = null,
            date = null,
            finishedAt = null,
            downloadedAt = null,
            lastTimeListenedAt = null,
            bookmarkedAt = null,
            isCaldeLix = false,
            isReadMoreExtended = false
        )
    }
}
