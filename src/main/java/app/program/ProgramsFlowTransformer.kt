/*
 * Turns one upstream emission into a flow of mapped programs for use with switchMap. Modes 0 and 1
 * take a program list, load its courses and map them through CoursesByHashMapper. They differ only
 * in the mode they pass on, which has no effect on the output. Any other mode takes one optional
 * program.
 */
package app.program

import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import io.reactivex.rxjava3.core.Flowable
class ProgramsFlowTransformer(
    val repository: ProgramRepository,
    val mode: Int,
) : Function1<Any, Flowable<*>> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any): Flowable<*> {
        return when (mode) {
            0 -> {
                val programs = input as List<ProgramDataModel>
                repository.loadCourses(programs).map(CoursesByHashMapper(programs, repository, 1))
            }
            1 -> {
                val programs = input as List<ProgramDataModel>
                repository.loadCourses(programs).map(CoursesByHashMapper(programs, repository, 0))
            }
            else -> {
                // An absent program emits Empty once. A present one emits Success wrapping its
                // mapped model each time its courses emit.
                val program = (input as Optional2<*>).getOrNull() as ProgramDataModel?
                if (program == null) {
                    Flowable.just(Empty)
                } else {
                    repository.loadCourses(listOf(program)).map { coursesByHash: Map<*, *> ->
                        Success(repository.dataMapper.toModel(Pair(program, coursesByHash)))
                    }
                }
            }
        }
    }
}
