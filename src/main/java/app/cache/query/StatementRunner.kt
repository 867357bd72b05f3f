package app.cache.query

import app.entity.FileEntity

/**
 * Runs one write of [entity] on a connection.
 * Kinds 0 and 1 pass it to the owner's insert adapter, kind 2 to [FileDao.writeFile],
 * kinds 3 and 4 to the owner's delete-or-update adapter.
 */
class StatementRunner(
    val owner: FileDao,
    val entity: FileEntity,
    val kind: Int,
) : Function1<gc.a, Any?> {

    override fun invoke(sqlConnection: gc.a): Any? = when (kind) {
        // Kinds 0 and 1 share the insert path and return Unit, not the adapter's result.
        0, 1 -> {
            owner.insertAdapter.f(sqlConnection, entity)
            Unit
        }
        // Only this kind returns writeFile's own result.
        2 -> FileDao.writeFile(owner, entity, sqlConnection)
        3 -> {
            owner.deleteOrUpdateAdapter.h(sqlConnection, entity)
            Unit
        }
        else -> {
            owner.deleteOrUpdateAdapter.h(sqlConnection, entity)
            Unit
        }
    }
}
