/*
 * Combines the program flow with course data. Programs are filtered by id, their course ids are
 * gathered, the courses are observed, and the result is mapped to ProgramModels through the
 * injected dataMapper. With switchMap, each program emission drops the previous course
 * subscription, and distinctUntilChanged suppresses equal consecutive lists.
 */
package app.program

import app.cache2.ProgramFlowProvider
import app.course.types.ProgramModel
import app.course3.CourseDataModel
import app.functions4.CourseDataStore
import app.mapping5.DataMapper
import io.reactivex.rxjava3.core.Flowable
class ProgramRepository(
    val programDataStore: ProgramFlowProvider,
    val courseDataStore: CourseDataStore,
    val dataMapper: DataMapper<Any, Any>,
) {

    /**
     * Requested ids that are absent from the store are simply missing from the result, not
     * reported.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeProgramsByIds(ids: List<String>): Flowable<List<ProgramModel>> =
        programDataStore.createFlow()
            .map { programs: List<ProgramDataModel> -> programs.filter { it.id in ids } }
            .switchMap(
                ProgramsFlowTransformer(this, 1) as (List<ProgramDataModel>) -> Flowable<List<ProgramModel>>,
            )
            .distinctUntilChanged()

    fun loadCourses(list: List<ProgramDataModel>): Flowable<Map<*, *>> {
        // Null ids from non-course items are dropped and repeats removed, so each course is
        // requested once. If none remain, one empty map is emitted instead of querying the course
        // store.
        val courseIds = list.asSequence()
            .flatMap { program: ProgramDataModel -> program.parts }
            .flatMap { part: ProgramPartDataModel -> part.units }
            .flatMap { unit: ProgramUnitDataModel -> unit.courseIds }
            .filter { courseId: String? -> courseId != null }
            .map { courseId: String? -> courseId!! }
            .distinctBy { courseId -> courseId }
            .toList()

        return if (courseIds.isEmpty()) {
            Flowable.just(emptyMap<Any, Any>())
        } else {
            courseDataStore.observeCoursesByIds(courseIds)
                .map { courses: List<CourseDataModel> -> courses.associateBy { it.id } }
        }
    }

    // A unit's course items, by hash; its other items (actions, clips) name no course.
    private val ProgramUnitDataModel.courseIds: List<String?>
        get() = items.map { item -> item.hash.takeIf { item.type == ContentType.Course } }
}
