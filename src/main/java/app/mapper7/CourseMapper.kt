/*
 * Maps content packs between the domain ContentItem and the PackViewEntity view, and rebuilds the
 * parent-child tree when a list of rows is read. Courses inside a pack go through the injected
 * course DataMapper in both directions. Authors are read through the author mapper but written
 * inline from id and name. mapToModels first maps each row, then attaches each item to a parent
 * found in the same list, and finally walks the tree so that every node is taken from the shared
 * parent map in its latest form.
 */
package app.mapper7

import app.author.AuthorEntity as AuthorDataModel
import app.content2.ActivityKind
import app.content2.ContentItem
import app.content2.ScreenKind
import app.course3.CourseDataModel
import app.entity.AuthorEntity
import app.entity.CourseViewEntity
import app.entity.PackViewEntity
import app.mapper.EntityMapper2
import app.mapping5.DataMapper
import kotlinx.datetime.Instant
import java.util.Locale

class CourseMapper(
    private val courseEntityMapper: DataMapper<CourseDataModel, CourseViewEntity>,
    private val authorEntityMapper: EntityMapper2,
) : EntityMapper2 {

    /**
     * Kind and screen kind are stored as lower-cased strings, which toModel upper-cases again
     * before the fromId lookups. The completed count and courses count are written as 0 and the
     * durations, playback progress and last-listened time as null, rather than being taken from
     * the model. Children are not passed to the entity; isMasterPack only records whether any
     * existed.
     */
    override fun toEntity(model: Any): Any {
        model as ContentItem
        return PackViewEntity(
            id = model.id,
            parentId = model.parentId,
            title = model.title,
            image = model.image,
            type = model.kind?.toString()?.lowercase(Locale.US),
            number = model.number,
            isAutoPlayVisible = model.isAutoPlayVisible,
            category = model.screenKind.name.lowercase(Locale.US),
            isHidden = model.isHidden,
            caldeLixCompletedCount = 0,
            isFinished = model.isFinished,
            description = model.description,
            isDisplayingPackImageForCourses = model.isDisplayingPackImageForCourses,
            isReadMoreExtended = model.isReadMoreExtended,
            thumbnail = model.thumbnail,
            isCaldeLixPack = model.isCaldeLixPack,
            lastTimeListenedAt = null,
            coursesCount = 0,
            packDuration = null,
            packPlaybackProgress = null,
            finishedCourseDuration = null,
            finishedCourseDate = model.completedAt,
            publishDate = model.publishDate,
            isMasterPack = model.children.isNotEmpty(),
            backgroundColor = model.backgroundColor,
            carouselColor = model.carouselColor,
            isBookmarked = model.isBookmarked,
            bookmarkedAt = model.bookmarkedAt,
            isDownloaded = model.isDownloaded,
            downloadedAt = model.downloadedAt,
            label = model.label,
            labelUntil = model.labelUntil,
            isPinned = model.isPinned,
            courses = model.courses.map { courseEntityMapper.toEntity(it) },
            authors = model.authors.map { AuthorEntity(id = it.authorId, name = it.name) },
        )
    }

    override fun toModel(entity: Any): Any {
        entity as PackViewEntity
        // Courses inherit the pack's identity and, when requested, its image and thumbnail.
        val courses = entity.courses.map(courseEntityMapper::toModel)
            .map { course ->
                course.copy(
                    isCaldeLix = entity.isCaldeLixPack,
                    packId = entity.id,
                    packTitle = entity.title,
                    packNumber = entity.number,
                    packType = entity.type?.let { ActivityKind.Companion.fromId(it.uppercase()) },
                    packCategory = ScreenKind.Companion.fromId(entity.category.uppercase()),
                )
            }
            .map { course ->
                if (entity.isDisplayingPackImageForCourses) {
                    course.copy(imageUri = entity.image, thumbnail = entity.thumbnail)
                } else {
                    course
                }
            }
        // Latest of the course-level and pack-level completion times.
        val completedAt =
            if (entity.finishedCourseDate != null || entity.lastTimeListenedAt != null) {
                // When only one timestamp is present, the missing one counts as 0L, so the other
                // wins. For example, finishedCourseDate at 5000 ms with no lastTimeListenedAt
                // gives an Instant of 5000 ms.
                Instant.fromEpochMilliseconds(
                    maxOf(
                        entity.finishedCourseDate?.toEpochMilliseconds() ?: 0L,
                        entity.lastTimeListenedAt?.toEpochMilliseconds() ?: 0L,
                    )
                )
            } else {
                null
            }
        // A null packDuration or finishedCourseDuration reads as 0L, and these are the values
        // mapToModels later sums per parent.
        return ContentItem(
            id = entity.id,
            parentId = entity.parentId,
            title = entity.title,
            image = entity.image,
            kind = entity.type?.let { ActivityKind.Companion.fromId(it.uppercase(Locale.US)) },
            number = entity.number,
            isAutoPlayVisible = entity.isAutoPlayVisible,
            courses = courses,
            isHidden = entity.isHidden,
            screenKind = ScreenKind.Companion.fromId(entity.category.uppercase(Locale.US)),
            caldeLixAmount = entity.caldeLixCompletedCount,
            isFinished = entity.isFinished,
            description = entity.description,
            downloadUrl = "",
            isDisplayingPackImageForCourses = entity.isDisplayingPackImageForCourses,
            isReadMoreExtended = entity.isReadMoreExtended,
            thumbnail = entity.thumbnail,
            isCaldeLixPack = entity.isCaldeLixPack,
            completedAt = completedAt,
            duration = entity.packDuration ?: 0L,
            finishedCourseDuration = entity.finishedCourseDuration ?: 0L,
            publishDate = entity.publishDate,
            authors = authorEntityMapper.mapToModels(entity.authors) as List<AuthorDataModel>,
            isBookmarked = entity.isBookmarked,
            bookmarkedAt = entity.bookmarkedAt,
            isDownloaded = entity.isDownloaded,
            downloadedAt = entity.downloadedAt,
            backgroundColor = entity.backgroundColor,
            carouselColor = entity.carouselColor,
            label = entity.label,
            labelUntil = entity.labelUntil,
            isPinned = entity.isPinned,
        )
    }

    /**
     * The candidate parent ids are the ids of top-level items (null parentId) plus every id named
     * as a parentId. Only items actually present in the list enter parentsToKeep, so a child whose
     * parent is absent stays top-level. A parent is copied each time a child is added, so merged
     * can hold an early copy of a parent listed before its children; the final
     * addFullSubCoursesInfo pass swaps in the latest copy.
     */
    override fun mapToModels(entities: List<*>): List<Any> {
        val models = super.mapToModels(entities) as List<ContentItem>
        val parents = models.filter { it.parentId == null }
        val courseWithParents = models.filter { it.parentId != null }
        val distinctParentIds = (parents.map { it.id } + courseWithParents.mapNotNull { it.parentId }).distinct()
        val parentsToKeep = models.filter { it.id in distinctParentIds }.associateBy { it.id }.toMutableMap()

        // Children are attached to their parent, which rolls up their durations and completion.
        val merged = mutableListOf<ContentItem>()
        for (item in models) {
            // A top-level item has a null parentId, so this lookup finds nothing and the item goes
            // to merged.
            val parent = parentsToKeep[item.parentId]
            if (parent != null) {
                val updatedChildren = parent.children.toMutableList().apply { add(item) }
                // The parent's own duration, isFinished and finishedCourseDuration are replaced by
                // its children's totals. For example, a finished child with duration 300 and
                // finished 300 plus an unfinished child with duration 200 and finished 0 give
                // duration 500, isFinished false and finishedCourseDuration 300.
                val parentsDuration = updatedChildren.sumOf { it.duration }
                val allChildrenFinished = updatedChildren.all { it.isFinished }
                val finishedSeconds =
                    updatedChildren.sumOf { it.finishedCourseDuration }
                val updatedParent = parent.copy(
                    children = updatedChildren,
                    isFinished = allChildrenFinished,
                    duration = parentsDuration,
                    finishedCourseDuration = finishedSeconds,
                )
                // Storing the copy back is what lets the next sibling see the children added so
                // far.
                parentsToKeep[parent.id] = updatedParent
            } else {
                // If this item is itself a parent, its latest copy is taken from parentsToKeep;
                // otherwise the item is kept as mapped.
                merged.add(parentsToKeep[item.id] ?: item)
            }
        }

        return merged.map { addFullSubCoursesInfo(it, parentsToKeep) }
    }

    /**
     * Each node is replaced by its latest copy in data, and the method recurses into that copy's
     * children. This way, grandchildren attached after a child was copied into its parent still
     * appear. A node with no children ends the recursion.
     */
    private fun addFullSubCoursesInfo(item: ContentItem, data: MutableMap<String, ContentItem>): ContentItem {
        val updatedItem = data[item.id] ?: item
        if (updatedItem.children.isEmpty()) return updatedItem
        val updatedChildren = updatedItem.children.map { addFullSubCoursesInfo(it, data) }
        return updatedItem.copy(children = updatedChildren)
    }
}
