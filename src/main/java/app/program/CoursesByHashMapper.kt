/*
 * Maps an emitted course map to program models by passing each program, paired with that map,
 * through the repository's dataMapper, keeping the order of programs.
 */
package app.program

import app.course.types.ProgramModel

class CoursesByHashMapper(
    val programs: List<ProgramDataModel>,
    val repository: ProgramRepository,
    val mode: Int,
) : Function1<Map<*, *>, List<ProgramModel>> {

    override fun invoke(coursesByHash: Map<*, *>): List<ProgramModel> {
        // Mode 0 and every other mode run the same mapping, so mode does not change the output.
        return when (mode) {
            0 -> programs.map { program ->
                repository.dataMapper.toModel(Pair(program, coursesByHash)) as ProgramModel
            }
            else -> programs.map { program ->
                repository.dataMapper.toModel(Pair(program, coursesByHash)) as ProgramModel
            }
        }
    }
}
