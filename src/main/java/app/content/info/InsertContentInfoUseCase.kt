/*
 * Streams each content info item from the content repository into the cache repository, completing
 * once every insert has completed or failing on the first error.
 */
package app.content.info

import io.reactivex.rxjava3.core.Completable

class InsertContentInfoUseCase(
    val contentInfoService: app.module.flow.ContentRepository,
    val dataStore: app.cache2.ContentInfoRepository,
) {
    fun buildInsertCompletable(): Completable {
        return contentInfoService.contentInfoFlow().flatMapCompletable(dataStore::insertContentInfo)
    }
}
