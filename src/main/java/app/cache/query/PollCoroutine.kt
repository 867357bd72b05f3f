/*
 * Passes the file id, index and value unchanged to the store's removeFile.
 */
package app.cache.query

suspend fun pollCoroutine(
    store: BackgroundAudioStore,
    fileId: String,
    index: Int,
    value: Long,
) {
    store.removeFile(fileId, index, value)
}
