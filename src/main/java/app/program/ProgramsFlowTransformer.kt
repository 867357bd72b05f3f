package app.program

import app.util.optional.Empty
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Flowable
class ProgramsFlowTransformer(
    val repository: ProgramRepository,
    val mode: Int,
) : Function1<Any, g_2<*>> {

    /**
     * Modes 0 and 1 take a list of programs, and any other mode takes an Optional2 holding at most
     * one program.
     */
    override fun invoke(input: Any): g_2<*> {
        return when (mode) {
            0 -> {
                val programs = input as List<ProgramDataModel>
                qw.p1_2(
                    repository.loadCourses(programs),
                    CoursesByHashMapper(programs, repository, 1),
                    0,
                )
            }
            1 -> {
                val programs = input as List<ProgramDataModel>
                qw.p1_2(
                    repository.loadCourses(programs),
                    CoursesByHashMapper(programs, repository, 0),
                    0,
                )
            }
            else -> {
                // An empty Optional2 emits Empty straight away without querying courses.
                val program = (input as Optional2<*>).valueOrNull() as ProgramDataModel?
                if (program == null) {
                    g_2.just(Empty)
                } else {
                    qw.p1_2(
                        repository.loadCourses(listOf(program)),
                        { coursesByHash: Map<*, *> ->
                            Optional2.of(repository.dataMapper.toModel(Pair(program, coursesByHash)))
                        },
                        0,
                    )
                }
            }
        }
    }
}
