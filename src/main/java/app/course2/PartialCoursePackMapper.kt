/*
 * Turns a pair of pack fragments and course fragments into PackDataModel values. Each pack's parts
 * are built from the courses those parts reference. Courses are indexed by id first, then each
 * pack is mapped on its own, and a part whose course is missing from the second list is dropped.
 * Image and audio URLs pass through resolveUrl, tags keep their list position, and each course's
 * clips go to the injected clip mapper. Fields the fragments lack get fixed false, 0 or null
 * values.
 */
package app.course2

import app.clips.ClipDataModel
import app.content2.ContentItem
import app.content2.PackDataModel
import app.content2.PackStyle
import app.contenttag.ContentTag
import app.contenttag.ContentTagType
import app.course3.CourseDataModel
import app.course3.CourseState
import app.fragment.CourseFragment
import app.fragment.PackFragment
import app.mapper.Mapper
import app.tags.TagLink
import app.tags.TagType
import app.text.resolveUrl
import app.text.toEnumName

class PartialCoursePackMapper(
    val partialCourseRemoteMapper: Mapper<in CourseClip, *>,
) : Mapper<Any, Any> {

    override fun map(data: Any): Any {
        val x = data as Pair<*, *>
        // Courses are indexed by id so each part's courseId can be resolved, and on duplicate ids
        // the last one wins.
        val courses = (x.second as Iterable<CourseFragment>).associateBy { it.id }
        val fetchedPacks = x.first as Iterable<PackFragment>
        return fetchedPacks.map { fragment ->
            val pType = fragment.packType
            val packId = fragment.packId
            val imageFragment = fragment.image
            val autoPlay: Boolean? = fragment.autoPlay
            // The pack type's enum name is passed to ContentItem.fromId, and a missing packType
            // gives null.
            val pack: ContentItem? = pType?.name?.let { ContentItem.fromId(it) }
            val packImage = imageFragment?.image
            // A part whose courseId is not among the courses maps to null and is removed by
            // filterNotNull. A null parts list gives no parts.
            val parts: List<CourseDataModel> = fragment.parts?.map { part ->
                val c = courses[part.courseId]
                val d = c?.let { course ->
                    val courseId = course.id
                    val audio = course.audio?.audio
                    // The duration is multiplied by 1000, so 90 becomes 90000. Without audio it
                    // stays null.
                    val durationMs: Long? = audio?.let { 1000L * it.duration }
                    val headImage = course.headImage?.image
                    val thumbnail = course.thumbnail?.image
                    val thumbnailUrl = thumbnail?.url?.let { resolveUrl(it) }
                    val thumbnailBlurredUrl = thumbnail?.blurred?.url?.let { resolveUrl(it) }
                    // when set, the part shows the pack image instead of the course image
                    val usePackImage = autoPlay == true
                    // When the pack image is chosen and it is missing, the URL stays null and does
                    // not fall back to the course. Otherwise the head image is preferred over the
                    // thumbnail.
                    val imageUrl = if (usePackImage) {
                        packImage?.url?.let { resolveUrl(it) }
                    } else {
                        headImage?.url?.let { resolveUrl(it) } ?: thumbnailUrl
                    }
                    val blurredImageUrl = if (usePackImage) {
                        packImage?.blurred?.url?.let { resolveUrl(it) }
                    } else {
                        headImage?.blurred?.url?.let { resolveUrl(it) } ?: thumbnailBlurredUrl
                    }
                    // The index records each tag's position. valueOf throws if the converted type
                    // name matches no ContentTagType constant.
                    val tags = course.tags?.mapIndexed { index, tag ->
                        ContentTag(tag.id, courseId, ContentTagType.valueOf(toEnumName(tag.type.value)), index)
                    } ?: emptyList()
                    val audioUrl = audio?.url?.let { resolveUrl(it) }
                    val waveformUrl = audio?.waveformUrl?.let { resolveUrl(it) }
                    // Every part starts from the same fresh state. A missing audio size counts as
                    // 0.
                    val state = CourseState(false, null, null, false, null, null, 0L)
                    val audioSize: Long = audio?.size?.toLong() ?: 0L
                    // Each clip is wrapped with its course id before the clip mapper runs, and the
                    // mapper's result is cast to ClipDataModel.
                    val clips = course.clips?.map { CourseClip(it.clip, courseId) }
                        ?.map { partialCourseRemoteMapper.map(it) as ClipDataModel } ?: emptyList()
                    val tagLinks = course.tagLinks?.map { link ->
                        TagLink(TagType.fromName(link.type.value), link.id, courseId)
                    } ?: emptyList()
                    // Thumbnail URLs fall back to the main image URLs. The pack id is set only
                    // when showPackId is true, and a missing position becomes 0 in the later slot.
                    CourseDataModel(
                        course.title, course.subtitle, course.isNew ?: false, course.isLocked ?: false, imageUrl,
                        thumbnailUrl ?: imageUrl, false, audioUrl, waveformUrl, null,
                        false, part.position, course.isFavorite, audioSize, blurredImageUrl,
                        thumbnailBlurredUrl ?: blurredImageUrl, durationMs, course.id, null, course.kind.value,
                        false, null, null, false, null,
                        false, false, 0L, null, course.title,
                        course.isFeatured ?: false, null, course.createdAt, course.updatedAt, false,
                        false, course.shareUrl, course.shareUrl, false, course.slug,
                        course.description ?: "", course.subtitle, false, audio?.id,
                        if (part.showPackId == true) packId else null,
                        part.position ?: 0, null, course.publishedAt, course.isDownloadable ?: false,
                        course.isHidden ?: false,
                        tags, null, clips, state, tagLinks,
                    )
                }
                d
            }?.filterNotNull() ?: emptyList()
            val packTags = fragment.tags?.mapIndexed { index, tag ->
                ContentTag(tag.id, packId, ContentTagType.valueOf(toEnumName(tag.type.value)), index)
            } ?: emptyList()
            val imageUrl = packImage?.url?.let { resolveUrl(it) }
            val blurredImageUrl = packImage?.blurred?.url?.let { resolveUrl(it) }
            // A missing style is read as STANDARD.
            val style = PackStyle.fromName(fragment.style?.name ?: "STANDARD")

            PackDataModel(
                fragment.id, fragment.title, fragment.subtitle, imageUrl, pack,
                fragment.sortOrder, fragment.isNew ?: false, parts, false, style,
                0, false, fragment.description ?: "", fragment.summary ?: "", autoPlay ?: false,
                false, blurredImageUrl, false, null, 0L,
                0L, fragment.createdAt, packTags, false, null,
                false, null, fragment.shareUrl, fragment.color, fragment.slug,
                fragment.updatedAt, false,
            )
        }
    }
}
