/*
 * Runs a one-shot query for key through performSuspending on the DAO's branch, wraps the mapping
 * of the first row in Success, or returns Empty. Variant 0 reads an experiment with its variants
 * and maps it with experimentMapper. Any other variant reads a single variant row and maps it with
 * variantMapper.
 */
package app.cache2

import app.entity.ExperimentVariantEntity
import app.entity.ExperimentWithVariantsEntity
import kotlinx.coroutines.CoroutineScope
import app.util.optional.Empty
import app.util.optional.Success
import app.cache.query.ExperimentQuery
import app.cache.query.QueryFunction

// Looks up the first row for `key` and maps it; Empty when there is no row or no mapping.
class PinnedLookupCoroutine(
    val repository: ExperimentRepository,
    val key: String,
    val variant: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (variant) {
            0 -> {
                val dao = repository.dao
                val rows =
                    androidx.room.util.performSuspending(
                        dao.branch,
                        true,
                        true,
                        ExperimentQuery(key, dao, 1),
                    ) as List<*>
                // Only the first row counts and any further rows are ignored; an empty list gives
                // null here and so leads to Empty.
                val entity = rows.firstOrNull() as ExperimentWithVariantsEntity?
                if (entity != null) {
                    val mapped = repository.experimentMapper.map(entity)
                    // A mapper that returns null also leads to Empty, so a caller cannot tell a
                    // missing row from one that did not map.
                    if (mapped != null) {
                        return Success(mapped)
                    }
                }
                return Empty
            }
            else -> {
                val dao = repository.dao
                val rows =
                    androidx.room.util.performSuspending(
                        dao.branch,
                        true,
                        false,
                        QueryFunction(key, 8),
                    ) as List<*>
                // Same steps as variant 0, but the row is cast to ExperimentVariantEntity, so the
                // query result must hold that type.
                val entity = rows.firstOrNull() as ExperimentVariantEntity?
                if (entity != null) {
                    val mapped = repository.variantMapper.map(entity)
                    if (mapped != null) {
                        return Success(mapped)
                    }
                }
                return Empty
            }
        }
    }
}
