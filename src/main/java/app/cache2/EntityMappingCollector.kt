/*
 * Collectors that turn each emitted list of program entity rows into program models through the
 * provider's entity mapper before passing them downstream; one forwards only the first row, the
 * other the whole list.
 */
package app.cache2

import app.entity.ProgramEntity
import app.program.ProgramDataModel
import app.util.optional.Empty
import app.util.optional.Optional2 as Optional
import app.util.optional.Success
import kotlinx.coroutines.flow.FlowCollector

internal sealed class EntityMappingCollector : FlowCollector<List<ProgramEntity>> {
    class UnitFlowCollector(
        private val repository: ProgramFlowProvider,
        private val downstream: FlowCollector<Optional<ProgramDataModel>>
    ) : FlowCollector<List<ProgramEntity>> {
        /**
         * An empty list emits Empty; otherwise the first row becomes Success and any later rows
         * are ignored.
         */
        override suspend fun emit(value: List<ProgramEntity>) = downstream.emit(
            value.firstOrNull()?.run {
                repository.entityMapper.toModel(this) as ProgramDataModel
            }?.let { Success(it) } ?: Empty
        )
    }

    class ListFlowCollector(
        private val repository: ProgramFlowProvider,
        private val downstream: FlowCollector<List<ProgramDataModel>>
    ) : FlowCollector<List<ProgramEntity>> {
        /**
         * Order and size are kept, so an empty list emits an empty list.
         */
        override suspend fun emit(value: List<ProgramEntity>) = downstream.emit(
            value.map {
                repository.entityMapper.toModel(it) as ProgramDataModel
            }
        )
    }
}
