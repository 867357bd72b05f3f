package app.cache2

import app.entity.ProgramEntity
import app.program.ProgramDataModel
import app.util.optional.Empty
import app.util.optional.Optional2 as Optional
import app.util.optional.Success

internal sealed class EntityMappingCollector : u00.i_2<List<ProgramEntity>> {
    class UnitFlowCollector(
        private val repository: ProgramFlowProvider,
        private val downstream: u00.i_2<Optional<ProgramDataModel>>
    ) : u00.i_2<List<ProgramEntity>> {
        override suspend fun emit(value: List<ProgramEntity>) = downstream.emit(
            value.firstOrNull()?.run {
                repository.entityMapper.toDataModel(this) as ProgramDataModel
            }?.let { Success(it) } ?: Empty
        )
    }

    class ListFlowCollector(
        private val repository: ProgramFlowProvider,
        private val downstream: u00.i_2<List<ProgramDataModel>>
    ) : u00.i_2<List<ProgramEntity>> {
        /**
         * Maps every entity in order, so an empty list emits an empty list and the downstream
         * always receives one value per upstream emission.
         */
        override suspend fun emit(value: List<ProgramEntity>) = downstream.emit(
            value.map {
                repository.entityMapper.toDataModel(it) as ProgramDataModel
            }
        )
    }
}
