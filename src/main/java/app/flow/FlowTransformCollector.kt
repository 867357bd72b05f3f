/*
 * A flow collector that reshapes each incoming value according to an integer mode and forwards the
 * result to a downstream collector that accepts any type. Depending on the mode, lists become
 * grouped or keyed maps, map entries are sorted and flattened, a list's first element becomes an
 * optional, author rows are deduplicated or converted, bookmark rows are mapped, or empty maps are
 * held back. Each value is cast to the shape its mode expects, and only the outer collection type
 * is checked at runtime. Each emit forwards at most one value.
 */
package app.flow

import app.author.AuthorEntity
import app.author.AuthorTypeLookup
import app.batch.ChunkEntryComparator as ChunkEntryMapper
import app.bookmark3.BookmarkDataModel
import app.bookmark3.DomainMapper as BookmarkType
import app.cache2.SortComparator
import app.content2.ContentItem
import app.course3.CourseDataModel
import app.content.model.InstructorRole as SpeakerRole
import app.entity.AuthorForCourseEntity
import app.entity.AuthorForPackEntity
import app.entity.BookmarkedEntity
import app.entity.CollectionItemEntity
import app.entity.ProgramCompletionScreenEntity
import app.entity.ProgramUnitEntity
import app.entity.ProgramUnitItemEntity
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock

// Applies the transformation selected by [mode] to each value before passing it downstream.
class FlowTransformCollector<T>(
    val downstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<T> {

    // The repository (app.cache2.CourseAuthorRepository) is accepted but not used.
    constructor(
        downstream: FlowCollector<Any?>,
        courseAuthorRepository: Any?,
        mode: Int,
    ) : this(downstream, mode)

    /**
     * Generic element types are erased, so these casts cannot check them and only the outer type
     * is verified.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        when (mode) {
            1 -> {
                // Entries are ordered by the comparator built with argument 1, and their lists are
                // joined in that order; if it puts b=[y,z] before a=[x], the result is [y,z,x].
                downstream.emit(
                    (value as Map<String, List<Any?>>).entries.sortedWith(ChunkEntryMapper(1)).map { it.value }.flatten()
                )
            }

            23 -> {
                // A present course gets fresh daily details and the current daily date; its stored
                // finish time stays.
                val course = (value as Optional2<CourseDataModel>).getOrNull()?.let { course ->
                    val dailyDetails = course.dailyDetails.copyAsDaily()
                    // The daily date is read once from the clock, so the copy gets the moment of
                    // this emission, not the time the course was stored.
                    val lastDailyAt = Clock.System.now()
                    Success(course.copy(dailyDetails = dailyDetails, date = lastDailyAt))
                } ?: Empty
                // An absent optional is forwarded as Empty rather than skipped.
                downstream.emit(course)
            }

            2, 22 -> {
                // An empty list gives Empty, and so does a list whose first element is null,
                // because of the safe call.
                downstream.emit((value as List<Any?>).firstOrNull()?.let { Success(it) } ?: Empty)
            }

            3 -> {
                // Keys keep the order they are first seen, and each key maps to a non-empty list
                // in original order.
                downstream.emit((value as List<CollectionItemEntity>)
                    .groupBy { it.collectionId })
            }

            4 -> {
                downstream.emit(
                    (value as List<ProgramUnitEntity>)
                        .groupBy { it.programPartId })
            }

            5 -> {
                downstream.emit(
                    (value as List<ProgramUnitItemEntity>)
                        .groupBy { it.programUnitId })
            }

            6 -> {
                // For duplicate (ownerType, ownerId) pairs, the last element in the list wins.
                downstream.emit((value as List<ProgramCompletionScreenEntity>)
                    .associateBy { Pair(it.ownerType, it.ownerId) })
            }

            // Same grouping as mode 4.
            7 -> {
                downstream.emit(
                    (value as List<ProgramUnitEntity>)
                        .groupBy { it.programPartId })
            }

            // Same grouping as mode 5.
            8 -> {
                downstream.emit(
                    (value as List<ProgramUnitItemEntity>)
                        .groupBy { it.programUnitId })
            }

            9 -> {
                // Same keying as mode 6, with the last duplicate winning.
                downstream.emit((value as List<ProgramCompletionScreenEntity>)
                    .associateBy { Pair(it.ownerType, it.ownerId) })
            }

            10 -> {
                // Rows are grouped by the course id on their author-course link, not by author.
                downstream.emit(
                    (value as List<AuthorForCourseEntity>)
                        .groupBy { it.authorCourse.courseId })
            }

            26 -> {
                // Courses from all content items are merged into one map, so a course id appearing
                // under two items keeps the later one.
                downstream.emit((value as Map<String, ContentItem>)
                    .map { it.value.courses }
                    .flatten()
                    .associateBy { it.id })
            }

            11 -> {
                // Within each key, the first row for each author id is kept and later ones are
                // dropped.
                downstream.emit((value as Map<String, List<AuthorForCourseEntity>>)
                    .mapValues { it.value.distinctBy { data -> data.author.id } })
            }

            12 -> {
                // If the type lookup returns null, the author falls back to Speaker; deduplication
                // runs after mapping and keeps the first entry per author id.
                downstream.emit((value as Map<String, List<AuthorForCourseEntity>>)
                    .mapValues { entry ->
                        entry.value.map { authorEntity ->
                            AuthorEntity(
                                authorId = authorEntity.author.id,
                                name = authorEntity.author.name,
                                type = AuthorTypeLookup.findTypeById(authorEntity.authorCourse.type) ?: SpeakerRole.Speaker
                            )
                        }.distinctBy { it.authorId }
                    }
                )
            }

            13 -> {
                // Rows are grouped by the pack hash on their author-pack link.
                downstream.emit((value as List<AuthorForPackEntity>).groupBy { it.authorPack.packHash })
            }

            14 -> {
                // Deduplication runs before sorting, so the surviving row per author is the first
                // in input order, and then the list is sorted by the comparator built with
                // argument 0.
                downstream.emit((value as Map<String, List<AuthorForPackEntity>>)
                    .mapValues { entry ->
                        entry.value.distinctBy { it.author.id }.sortedWith(SortComparator(0))
                    })
            }

            15 -> {
                // Same conversion as mode 12, except the type comes from the author-pack link.
                downstream.emit((value as Map<String, List<AuthorForPackEntity>>)
                    .mapValues { entry ->
                        entry.value.map { authorEntity ->
                            AuthorEntity(
                                authorId = authorEntity.author.id,
                                name = authorEntity.author.name,
                                type = AuthorTypeLookup.findTypeById(authorEntity.authorPack.type) ?: SpeakerRole.Speaker
                            )
                        }.distinctBy { it.authorId }
                    }
                )
            }

            16 -> {
                // Only the ids are kept, in input order.
                downstream.emit((value as List<BookmarkedEntity>).map { it.id })
            }

            17 -> {
                // Same id extraction as mode 16.
                downstream.emit((value as List<BookmarkedEntity>).map { it.id })
            }

            18 -> {
                // The bookmark type is chosen by matching the constant name of the entity's type.
                downstream.emit(
                    (value as List<BookmarkedEntity>).map { entity ->
                        BookmarkDataModel(
                            entity.id,
                            BookmarkType.valueOf(entity.type.name)
                        )
                    }
                )
            }

            // Empty maps are not passed on.
            0, 19, 20, 21, 24, 25 -> {
                // The cast requires a Map, and an empty one ends this emit without any downstream
                // call.
                if ((value as Map<*, *>).isEmpty().not()) {
                    downstream.emit(value)
                }
            }

            27 -> {
                // Same first-element optional as mode 2.
                downstream.emit((value as List<Any?>).firstOrNull()?.let { Success(it) } ?: Empty)
            }

            28 -> {
                // Same first-element optional as mode 2.
                downstream.emit((value as List<Any?>).firstOrNull()?.let { Success(it) } ?: Empty)
            }

            else -> {
                // Any unlisted mode forwards the map's values in iteration order and drops the
                // keys.
                downstream.emit((value as Map<out Any, Any?>).values.toList())
            }
        }
    }
}
