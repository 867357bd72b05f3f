/*
 * Converts a list of program entities to data models for a database stream. Mode 0 maps every
 * entity and keeps nulls from the mapper in the list. Any other mode keeps only the first entity,
 * wrapped in Success or Empty.
 */
package app.cache2

import app.entity.ProgramEntity
import app.program.ProgramDataModel
import app.util.optional.Empty
import app.util.optional.Success

class ProgramMapper(
    private val provider: ProgramFlowProvider,
    private val mode: Int
) : Function1<List<ProgramEntity>, Any> {
    override fun invoke(programs: List<ProgramEntity>): Any {
        return when (mode) {
            0 -> {
                programs.map {
                    provider.entityMapper.toModel(it) as ProgramDataModel?
                }
            }
            else -> programs.firstOrNull()?.let {
                provider.entityMapper.toModel(it) as ProgramDataModel?
            }?.let { Success(it) } ?: Empty
        }
    }
}
