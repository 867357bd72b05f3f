package app.cache.query

import app.entity.CustomNameEntity

/**
 * Passes [entity] to the owner's custom name adapter on a connection; both kinds do the same.
 */
class UpdateRunner(
    val owner: CacheHelper,
    val entity: CustomNameEntity,
    val kind: Int,
) : Function1<gc.a, Any?> {

    /**
     * Both branches call the same adapter and return Unit, so the kind does not change the
     * outcome.
     */
    override fun invoke(sqlConnection: gc.a): Any? = when (kind) {
        0 -> {
            owner.customNameAdapter.h(sqlConnection, entity)
            Unit
        }
        else -> {
            owner.customNameAdapter.h(sqlConnection, entity)
            Unit
        }
    }
}
