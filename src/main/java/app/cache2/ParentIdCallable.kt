/*
 * Runs one of three database actions for parentId against source.prileRaDao, chosen by kind,
 * behind the Callable interface. Kind 0 runs a DatabaseQueryTask through Room's performBlocking,
 * kind 1 calls removeByParentId, and any other kind looks up the entity for the parent and wraps
 * the mapped model in a Single of Optional2.
 */
package app.cache2

import androidx.glance.appwidget.protobuf.a1_2
import app.cache.query.DatabaseQueryTask
import app.cache.prilera.PrileRaDataModel
import app.entity.PrileRaEntity
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import io.reactivex.Single
import java.util.concurrent.Callable

class ParentIdCallable(
    private val source: PrileRaRepository,
    private val parentId: String,
    private val kind: Int
) : Callable<Any?> {
    /**
     * Kinds 0 and 1 return Unit after their side effect. Any other kind returns a
     * Single that holds the lookup result.
     */
    override fun call(): Any? {
        when (kind) {
            0 -> {
                androidx.room.util.performBlocking(
                    source.prileRaDao.database,
                    false,
                    true,
                    DatabaseQueryTask(parentId, 16)
                )
            }
            1 -> {
                source.prileRaDao.removeByParentId(parentId)
            }
            else -> {
                // The query result is read as a list and only its first element is used, so extra
                // rows for the same parentId are ignored and an empty list becomes null.
                val prileRaEntity = (androidx.room.util.performBlocking(
                    source.prileRaDao.database,
                    true,
                    false,
                    DatabaseQueryTask(12, source.prileRaDao, parentId)
                ) as List<*>).firstOrNull() as PrileRaEntity?
                val empty: Optional2<*> = Empty

                if (prileRaEntity == null) {
                    return Single.just(empty)
                }

                // A null from the mapper is treated like a missing row and yields Empty.
                val dataModel =
                    source.entityMapper.mapFromEntity(prileRaEntity) as PrileRaDataModel?
                return Single.just(if (dataModel != null) Success(dataModel) else empty)
            }
        }
        return Unit
    }

}
