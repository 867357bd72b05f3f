/*
 * Converts the held models to entities and writes them through the owner's DAO database. Kind
 * chooses which of two suspend routines does the work.
 */
package app.cache2

import app.cache.query.DaoQueryFunction
import app.cache.prilera.PrileRaDataModel
import app.dao.DaoSuspendLambda
import app.entity.PrileRaEntity
import app.mapper.Mapper

class LoadCoursesSuspendLambda(
    private val owner: PrileRaRepository,
    private val courseIds: List<PrileRaDataModel>,
    private val kind: Int,
) {
    suspend operator fun invoke() {
        val daoPair = this.owner.prileRaDao
        val mapped = courseIds.mapToEntities(this.owner.entityMapper)
        if (this.kind == 0) {
            // Room's performSuspending runs the query function with the read-only flag off and the
            // transaction flag on.
            androidx.room.util.performSuspending(daoPair.database, false, true, DaoQueryFunction(4, daoPair, mapped))
        } else {
            val dao2 = daoPair.database
            androidx.glance.appwidget.protobuf.a1_2.T0(DaoSuspendLambda(21, daoPair, mapped, null), dao2)
        }
    }

    /**
     * Models that the mapper turns into null are dropped, so the result may be shorter than the
     * input.
     */
    private fun List<PrileRaDataModel>.mapToEntities(
        mapper: Mapper<PrileRaDataModel, PrileRaEntity?>,
    ): List<PrileRaEntity> {
        val result = ArrayList<PrileRaEntity>()
        val iterator = this.iterator()
        while (iterator.hasNext()) {
            val model = iterator.next()
            val entity = mapper.map(model)
            if (entity != null) {
                result.add(entity)
            }
        }
        return result
    }
}
