/*
 * Maps each model to an entity, drops any the mapper returns null for, and appends the rest
 * through the owner's DAO in one call, choosing the cascade by kind.
 */
package app.cache2

import app.cache.prilera.PrileRaDataModel
import app.entity.PrileRaEntity
import java.util.concurrent.Callable

class EntityWriter(
    private val items: List<PrileRaDataModel>,
    private val owner: RequestType,
    private val kind: Int
) : Callable<Unit> {

    override fun call() {
        val dtos = ArrayList<PrileRaEntity>()

        items.forEach { model ->
            val dto = owner.mapper.map(model)
            if (dto != null) dtos.add(dto)
        }

        with(owner.prileRaDao) {
            when (kind) {
                // Only kind 0 appends user tags; any other value appends favorites.
                0 -> appendUserTagsCascade(dtos)
                else -> appendFavoritesCascade(dtos)
            }
        }
    }
}
