/*
 * Runs one suspending AuthorDao2 call on a single string argument, picking the call by the
 * operation code fixed at construction.
 */
package app.cache.query

class SuspendingRepositoryCall(
    val query: AuthorDao2,
    val param: String,
    // 0 = insertOrIgnore, 1 = deleteFileById, else deleteAuthor
    val operation: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (operation) {
            0 -> query.insertOrIgnore(param)
            1 -> query.deleteFileById(param)
            else -> query.deleteAuthor(param)
        }
    }
}
