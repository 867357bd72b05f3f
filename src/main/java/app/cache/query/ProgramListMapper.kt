/*
 * Combines five query results into a list of Program models, one per ProgramEntity in input order.
 * Each program goes through repository.mergeProgram, which receives the full lookup maps for
 * parts, units, items and completion screens; an empty programs list yields an empty result.
 */
package app.cache.query

import app.entity.ProgramEntity
import functions.CombineFunction5

class ProgramListMapper(
    val repository: ProgramRepository,
    // Every variant runs the same mapping
    val variant: Int
) : CombineFunction5<List<ProgramEntity>, Map<String, List<ProgramPartWithUnits>>, Map<String, List<ProgramUnitWithItems>>, Map<String, List<ProgramUnitItemEntity>>, Map<String, List<CompletionScreenEntity>>, List<Program>> {
    override fun combine(
        programs: List<ProgramEntity>,
        partsByProgramId: Map<String, List<ProgramPartWithUnits>>,
        unitsByPartId: Map<String, List<ProgramUnitWithItems>>,
        itemsByUnitId: Map<String, List<ProgramUnitItemEntity>>,
        completionScreensByOwner: Map<String, List<CompletionScreenEntity>>
    ): List<Program> =
        programs.map { program ->
            repository.mergeProgram(
                program,
                partsByProgramId,
                unitsByPartId,
                itemsByUnitId,
                completionScreensByOwner
            )
        }
}
