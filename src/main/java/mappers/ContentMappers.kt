/*
 * Holds two MessageMapper values: one builds a meditation MomentDataModel from daily details,
 * filling gaps with empty or fixed defaults and pairing it with a date; the other turns
 * recommended content into position-indexed post entries.
 */
package mappers

import daily.DailyMoment
import dates.CalendarDate
import app.course3.DailyDetails
import app.graphql.UserRecommendedContentForCaldeLixData
import app.intro.CaldeLixContentType
import app.intro.CaldeLixPostContent
import app.intro.CaldeLixRecommendedContent
import messages.mapper.MessageMapper
import moments2.MomentDataModel
import moments.MomentState
import data.tag.CourseTagDataModel
import tags.TagType
import text.TextUtils

/**
 * Maps the daily meditation details into a [DailyMoment].
 */
internal val zenmeTroMapper = MessageMapper<DailyDetails, DailyMoment> { data ->
  val audio = data.moment.audio
  // Widening to Long before multiplying avoids Int overflow; 90 seconds gives 90000 ms.
  val durationMs = audio.durationSeconds.toLong() * 1000
  // A missing teacher gives an empty name, and this value fills two slots of the model.
  val teacherName = data.teacher?.name ?: ""
  // Falls back to the minimum date when none is set
  val date = data.date ?: CalendarDate(-999999999, 1, 1)
  val primaryUrl = audio.primaryUrl?.let { TextUtils.normalize(it) }
  val secondaryUrl = audio.secondaryUrl?.let { TextUtils.normalize(it) }
  val state = MomentState(false, null, null, false, null, null, 0L)
  // Only an explicit true counts as premium; null becomes false.
  val isPremium = data.isPremium == true
  val id = data.id
  val thumbnail = data.thumbnail
  val image = data.image
  val description = data.description ?: ""
  val audioId = audio.id
  // Each tag is built with the content id; a null tag list becomes an empty list.
  val tags = data.tags?.map { tag ->
    CourseTagDataModel(TagType.fromValue(tag.type.value), tag.name, id)
  } ?: emptyList()
  // Arguments are positional, so reordering any of them silently shifts values into other fields
  // of the same type.
  val model = MomentDataModel(
    null, "", false, isPremium, teacherName, null, false, primaryUrl, secondaryUrl, null,
    true, 0, false, 0L, teacherName, null, durationMs, id, null, "meditation",
    false, null, null, false, null, false, false, 0L, null, null,
    true, null, thumbnail, image, false, false, null, null, false, null,
    description, "", false, audioId, null, null, null, null, false, false,
    null, null, null, state, tags,
  )
  DailyMoment(model, date)
}

/**
 * Maps the recommended intro course content into post days and post parts, keeping their order.
 */
internal val caldeLixRecommendedContentMapper =
  MessageMapper<UserRecommendedContentForCaldeLixData, CaldeLixRecommendedContent> { data ->
    val content = data.content
    // Zero-based positions: the first day gets 0, the second 1.
    val days = content.postDays.mapIndexed { index, day ->
      val info = day.info
      CaldeLixPostContent(info.id, info.title, info.subtitle, CaldeLixContentType.PostDay, index)
    }
    // Parts are numbered apart from days, so both lists start at 0.
    val parts = content.postParts.mapIndexed { index, part ->
      val info = part.info
      CaldeLixPostContent(info.id, info.title, info.subtitle, CaldeLixContentType.PostPart, index)
    }
    CaldeLixRecommendedContent(days, parts, content.recommendations)
  }
