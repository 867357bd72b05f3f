package app.program

import app.cache2.ProgramFlowProvider
import app.functions4.CourseDataModel
import app.functions4.CourseDataStore
import app.mapping5.DataMapper
import io.reactivex.rxjava3.core.Flowable
import app.sequence.t_2
class ProgramRepository(
    val programDataStore: ProgramFlowProvider,
    val courseDataStore: CourseDataStore,
    val dataMapper: DataMapper,
) {

    /**
     * Filters the program flow to the requested ids; program order follows the data store rather
     * than the ids list, and unknown ids are dropped.
     */
    fun observeProgramsByIds(ids: List<String>) =
        qw.p1_2(
            programDataStore.createFlow(),
            { programs: List<ProgramDataModel> -> programs.filter { it.id in ids } },
            0,
        )
            .J(
                ProgramsFlowTransformer(this, 1),
            )
            .distinctUntilChanged()

    /**
     * Collects every course id referenced by any unit of any part, drops nulls and duplicates, and
     * returns the matching courses keyed by hash.
     */
    fun loadCourses(list: List<ProgramDataModel>): g_2<Map<*, *>> {
        val courseIds = t_2.q(
            t_2.j(
                t_2.n(
                    t_2.n(
                        t_2.n(list.asSequence()) { program: ProgramDataModel -> program.parts },
                    ) { part: ProgramPartDataModel -> part.units },
                ) { unit: UnitModel -> unit.courseIds },
            ) { courseId: String? -> courseId != null },
        ) { courseId: String? -> courseId!! }
            .distinctBy { courseId -> courseId }
            .toList()

        // With no course ids the store is not queried and a single empty map is emitted, so
        // programs without units still map.
        return if (courseIds.isEmpty()) {
            g_2.just(emptyMap<Any, Any>())
        } else {
            qw.p1_2(
                courseDataStore.observeCourses(courseIds),
                { courses: List<CourseDataModel> -> courses.associateBy { it.hash } },
                0,
            )
        }
    }
}
