/*
 * Hands one UserExperimentVariantEntity and the connection to dao.insertAdapter.h. Both branches
 * make the identical call, so branch has no effect.
 */
package app.cache.query

import app.entity.UserExperimentVariantEntity

/**
 * variants holds a single entity, not a collection.
 */
class SaveVariantsLambda(
    val dao: PageLoader,
    val variants: UserExperimentVariantEntity,
    val branch: Int,
) : (gc.a) -> Unit {
    override fun invoke(connection: gc.a) {
        when (branch) {
            0 -> {
                dao.insertAdapter.h(connection, variants)
            }
            else -> {
                dao.insertAdapter.h(connection, variants)
            }
        }
    }
}
