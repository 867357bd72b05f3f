package app.cache.query

import app.entity.PartialCourseWithStatsEntity
import kotlinx.coroutines.flow.FlowCollector

/** Loads the partial courses of the emitted [items] and emits the items merged with them. */
suspend fun FlowCollector<List<PartialCourseWithStatsEntity>>.collectMergedCourses(
    owner: CourseRepository,
    items: List<PartialCourseWithStatsEntity>,
) {
    // Ids keep the order of items, one per item, duplicates included.
    val ids = items.map { it.partialCourseEntity.partialCourseId }
    val partialCourses = CourseRepository.partialCourseFlow(owner, ids)
    val merged = CourseRepository.mergeCourseEntities(items, partialCourses)
    // Emits one merged list for each emitted items list.
    emit(merged)
}
