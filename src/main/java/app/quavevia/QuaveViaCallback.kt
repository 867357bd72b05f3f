/*
 * Bundles many unrelated one-argument functions into one class: the kind fixed at construction
 * selects a branch, and invoke casts its argument to the type that branch needs. Branches log
 * widget-update results or throwables, add elements to descriptor or format builders, test
 * Optional2 and map values, group and dedupe author entities, project bookmark and audio ids, and
 * wrap results in Success or Empty. No state is kept between calls, so one instance can be reused
 * for its kind.
 */
package app.quavevia

import app.backgroundaudio2.BackgroundAudioDataModel
import app.bookmark3.BookmarkDataModel
import bookmark.BookmarkType
import clock.Clocks
import app.cache.query.CommonUtils
import app.course3.CourseDataModel
import app.course3.DailyDetails
import dates.ZonedDates
import descriptors.DescriptorBuilder
import app.entity.AuthorForCourseEntity
import app.entity.AuthorForPackEntity
import app.entity.BookmarkedEntity
import format.FormatBuilder
import format.FormatKt
import format.ObjectSerializer
import format.PaddingOption
import format.StringSerializer
import helpers.HorizontalDivider
import app.log.Logger2
import naming.TypeNameFormatter
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import reflect.TypeReference
import resolve.ResolveHelper
import serializers.ContentSearchEntity
import serialization.LongDescriptor
import app.cache2.SortComparator
import time.SystemTimeZone
import app.week.DateUtils2

class QuaveViaCallback(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        // Fetched on every call, but only kind 28 and the default branch use it, returning it when
        // there is no value to wrap.
        val e = Empty.instance

        // Each branch casts p to the one type it expects; a plain class mismatch throws
        // ClassCastException at once, while the List and Map element types go unchecked, so a
        // wrong element type fails only when an element is read.
        return when (kind) {
            0 -> {
                Logger2.logDebug("QuaveViaManager: Widget update complete")
                Unit
            }

            1 -> {
                val e11 = p as Throwable
                Logger2.logError("QuaveViaManager: Error updating widget", e11)
                Unit
            }

            // Kinds 2 to 4 each add one named element to the given builder with an empty list and
            // false; 2 and 3 use the Long descriptor and 4 uses ContentSearchEntity's.
            2 -> {
                val b = p as DescriptorBuilder
                val c = emptyList<Any?>()
                val b1 = LongDescriptor.descriptor
                b.element("days", b1, c, false)
                Unit
            }

            3 -> {
                val b = p as DescriptorBuilder
                val c = emptyList<Any?>()
                val b1 = LongDescriptor.descriptor
                b.element("months", b1, c, false)
                Unit
            }

            4 -> {
                val b = p as DescriptorBuilder
                val c = emptyList<Any?>()
                val b1 = ContentSearchEntity.descriptor
                b.element("nanoseconds", b1, c, false)
                Unit
            }

            5 -> {
                val e12 = p as Throwable
                Logger2.logThrowable(e12)
                Unit
            }

            6 -> {
                // Appends in this order: an object field, a comma and space, a string field, a
                // space character, padding NONE, another comma and space, then FormatKt.appendEnd;
                // the resulting format follows this call order.
                val b = p as FormatBuilder
                b.appendObject(ObjectSerializer.standard)
                b.appendLiteral(", ")
                b.appendString(StringSerializer.standard)
                HorizontalDivider.appendChar(b, ' ')
                b.appendPadding(PaddingOption.NONE)
                b.appendLiteral(", ")
                FormatKt.appendEnd(b)
                Unit
            }

            7 -> {
                val messageBehaviorCount = p as Pair<*, *>
                // Only the pair's first component is read, and toLong truncates toward zero, so a
                // Double 3.9 gives 3.
                val max = messageBehaviorCount.first as Number
                max.toLong()
            }

            8 -> {
                val messageBehaviorClass = p as TypeReference
                TypeNameFormatter.format(messageBehaviorClass)
            }

            // Kinds 9 and 11 return true only for a Success; Empty or any other Optional2 gives
            // false.
            9 -> {
                val messageJson = p as Optional2<*>
                messageJson is Success<*>
            }

            10 -> {
                val e2 = p as Throwable
                Logger2.logThrowable(e2)
                Unit
            }

            11 -> {
                val messageJson = p as Optional2<*>
                messageJson is Success<*>
            }

            12 -> {
                val e2 = p as Throwable
                Logger2.logThrowable(e2)
                Unit
            }

            13 -> {
                val messageBehaviorMap = p as List<AuthorForPackEntity>
                // LinkedHashMap keeps packIds in first-seen order, and each group keeps the input
                // order; packIds A, B, A give A the first and third entities and B the second,
                // provided putNewList stores the list it returns under t.
                val groups = LinkedHashMap<String, MutableList<AuthorForPackEntity>>()
                val iterator = messageBehaviorMap.iterator()
                while (iterator.hasNext()) {
                    val q = iterator.next()
                    val t = q.authorPack.packId
                    var messageBehaviors = groups[t]
                    if (messageBehaviors == null) {
                        messageBehaviors = CommonUtils.putNewList(t, groups) as MutableList<AuthorForPackEntity>
                    }
                    messageBehaviors.add(q)
                }
                groups
            }

            14 -> {
                // Kinds 14, 15 and 24 to 26 make the same test: true when the map holds at least
                // one entry, false when it is empty.
                val p = p as Map<*, *>
                p.isNotEmpty()
            }

            15 -> {
                val p = p as Map<*, *>
                p.isNotEmpty()
            }

            16 -> {
                val packAuthorsMap = p as Map<String, List<AuthorForPackEntity>>
                // For each pack, keeps the first entity seen per author id, then orders the rest
                // with SortComparator(1); keys are unchanged and a new map is returned.
                packAuthorsMap.mapValues { (_, entities) ->
                    entities.distinctBy { it.author.id }.sortedWith(SortComparator(1))
                }
            }

            17 -> {
                val messageBehaviorCount = p as List<AuthorForCourseEntity>
                // Same grouping as kind 13, keyed by courseId instead of packId.
                val groups = LinkedHashMap<String, MutableList<AuthorForCourseEntity>>()
                val iterator = messageBehaviorCount.iterator()
                while (iterator.hasNext()) {
                    val q = iterator.next()
                    val t = q.authorCourse.courseId
                    var messageBehaviors = groups[t]
                    if (messageBehaviors == null) {
                        messageBehaviors = CommonUtils.putNewList(t, groups) as MutableList<AuthorForCourseEntity>
                    }
                    messageBehaviors.add(q)
                }
                groups
            }

            18 -> {
                val authorMap = p as Map<String, List<AuthorForCourseEntity>>
                // Keeps each author's first entity per course in list order, but unlike kind 16
                // applies no sort.
                authorMap.mapValues { (_, entities) ->
                    entities.distinctBy { it.author.id }
                }
            }

            19 -> {
                // Kinds 19 and 20 both return the audioId; the bare cast smart-casts p for the
                // next line.
                p as BackgroundAudioDataModel
                p.audioId
            }

            20 -> {
                p as BackgroundAudioDataModel
                p.audioId
            }

            21 -> {
                val p = p as List<BookmarkedEntity>
                // Kinds 21 and 23 both map entities to their ids, keeping order and duplicates.
                p.map { it.bookmarkedId }
            }

            22 -> {
                val p = p as List<BookmarkedEntity>
                p.map {
                    // bookmarkType is matched to BookmarkType by constant name, so a name
                    // BookmarkType lacks makes valueOf throw IllegalArgumentException.
                    BookmarkDataModel(
                        it.bookmarkedId,
                        BookmarkType.valueOf(it.bookmarkType.name)
                    )
                }
            }

            23 -> {
                val bookmarkEntities = p as List<BookmarkedEntity>
                bookmarkEntities.map { it.bookmarkedId }
            }

            24 -> {
                val admins = p as Map<*, *>
                admins.isNotEmpty()
            }

            25 -> {
                val adminMap = p as Map<*, *>
                adminMap.isNotEmpty()
            }

            26 -> {
                val admins = p as Map<*, *>
                admins.isNotEmpty()
            }

            27 -> {
                val admins = p as Map<*, List<*>>
                // Concatenates the list values in map iteration order, e.g. {a=[1, 2], b=[3]}
                // gives [1, 2, 3]; an empty map gives an empty list.
                admins.values.flatten()
            }

            // Wraps only the first element in Success; an empty list, or one whose first element
            // is null, yields Empty because ?.let skips null.
            28 -> {
                val result = p as List<*>
                (result.firstOrNull())?.let { message ->
                    val messageBehavior = Success(message)
                    messageBehavior
                } ?: e
            }

            else -> {
                val course = p as Optional2<*>
                // Default for every other kind: if the Optional2 holds a CourseDataModel, returns
                // Success of a copy with dailyDate set to now and dailyDetails passed through
                // copyAsDaily, otherwise Empty.
                val someCourseData = course.getOrNull() as CourseDataModel?
                if (someCourseData != null) {
                    val dailyDetails1 = DailyDetails.copyAsDaily(someCourseData.dailyDetails)
                    val formatter = DateUtils2.formatter
                    val b = SystemTimeZone.shared
                    // The same zone drives both the clock reading and the ZonedDates value, so the
                    // date and its zone agree.
                    val zoneId = ResolveHelper.currentZone()
                    val mapResult = someCourseData.copy(
                        dailyDate = ZonedDates.of(Clocks.nowIn(zoneId), zoneId),
                        dailyDetails = dailyDetails1
                    )
                    Success(mapResult)
                } else {
                    e
                }
            }
        }
    }
}
