/*
 * Holds a flat, immutable snapshot of one course: text, artwork, two sets of track links and
 * durations, flags, timestamps and colors. A secondary constructor builds it field by field from a
 * CourseViewEntity, so every value here comes straight from that view type. The authors,
 * partialCourses and tags fields are typed loosely as Any, so callers must cast them before use.
 */
package app.entity

import kotlinx.datetime.Instant

/**
 * As a data class, equality and hashing cover every primary-constructor field, including the
 * loosely typed authors, partialCourses and tags, so two instances match only if those values also
 * compare equal. Most text and time fields are nullable; id and courseType are the only required
 * strings.
 */
data class CourseEntity(
  val id: String,
  val title: String?,
  val subtitle: String?,
  val isFree: Boolean,
  val isAvailable: Boolean,
  val image: String?,
  val headImage: String?,
  val trackUri: String?,
  val hlsTrackUri: String?,
  val trackUriTwo: String?,
  val hlsTrackUriTwo: String?,
  val isDaily: Boolean,
  val isMoment: Boolean,
  val number: Int?,
  val isExtendingSessionAvailable: Boolean,
  val thumbnail: String?,
  val headThumbnail: String?,
  val duration: Long?,
  val durationTwo: Long?,
  val date: Instant?,
  val isDailyRandomizationEnabled: Boolean,
  val courseType: String,

  val playerTitle: String?,
  val isShareable: Boolean,
  val updatedAt: Instant?,
  val createdAt: Instant?,
  val colorDark: String?,
  val colorLight: String?,
  val description: String?,
  val courseSubtitle: String?,
  val isReadMoreExtended: Boolean,
  val audioId: String?,
  val newUntil: Instant?,
  val isEphemeral: Boolean,
  val isEmbeddingBackgroundAudio: Boolean,
  val extensionPositionInMillis: Long,
  val extensionPositionInMillisTwo: Long,

  val authors: Any,
  val partialCourses: Any,
  val tags: List<Any>,

) {
  /**
   * Copies each field of the view entity by name, with no defaults. The only renames are
   * remoteTrackUri to trackUri and remoteTrackUriTwo to trackUriTwo, while hlsTrackUri keeps its
   * name. No value is transformed, so a null in the view stays null here. If the primary
   * constructor gains a parameter without a default, this call stops compiling until the new field
   * is mapped here.
   */
  constructor(viewEntity: CourseViewEntity) : this(
    id = viewEntity.id,
    title = viewEntity.title,
    subtitle = viewEntity.subtitle,
    isFree = viewEntity.isFree,
    isAvailable = viewEntity.isAvailable,
    image = viewEntity.image,
    headImage = viewEntity.headImage,
    trackUri = viewEntity.remoteTrackUri,
    hlsTrackUri = viewEntity.hlsTrackUri,
    trackUriTwo = viewEntity.remoteTrackUriTwo,
    hlsTrackUriTwo = viewEntity.hlsTrackUriTwo,
    isDaily = viewEntity.isDaily,
    isMoment = viewEntity.isMoment,
    number = viewEntity.number,
    isExtendingSessionAvailable = viewEntity.isExtendingSessionAvailable,
    thumbnail = viewEntity.thumbnail,
    headThumbnail = viewEntity.headThumbnail,
    duration = viewEntity.duration,
    durationTwo = viewEntity.durationTwo,
    date = viewEntity.date,
    isDailyRandomizationEnabled = viewEntity.isDailyRandomizationEnabled,
    courseType = viewEntity.courseType,
    playerTitle = viewEntity.playerTitle,
    isShareable = viewEntity.isShareable,
    updatedAt = viewEntity.updatedAt,
    createdAt = viewEntity.createdAt,
    colorDark = viewEntity.colorDark,
    colorLight = viewEntity.colorLight,
    description = viewEntity.description,
    courseSubtitle = viewEntity.courseSubtitle,
    isReadMoreExtended = viewEntity.isReadMoreExtended,
    audioId = viewEntity.audioId,
    newUntil = viewEntity.newUntil,
    isEphemeral = viewEntity.isEphemeral,
    isEmbeddingBackgroundAudio = viewEntity.isEmbeddingBackgroundAudio,
    extensionPositionInMillis = viewEntity.extensionPositionInMillis,
    extensionPositionInMillisTwo = viewEntity.extensionPositionInMillisTwo,
    authors = viewEntity.authors,
    partialCourses = viewEntity.partialCourses,
    tags = viewEntity.tags
  )
}
