/*
 * Kind 0 removes the file by name; any other kind stores by name.
 */
package app.cache.query

suspend fun suspendFetchAction(owner: CacheHelper, name: String, kind: Int) {
    when (kind) {
        0 -> FileEntityStore.removeFileById(owner, name)
        else -> CacheHelper.storeByName(owner, name)
    }
}
