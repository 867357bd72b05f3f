package app.markers4

import io.reactivex.rxjava3.core.Flowable

/**
 * The type the playlist repository (app.playlist2.PlaylistRepository) is registered under; callers
 * reach its members through the repository class itself.
 */
interface AudioDownloadRepository {
    /** The stored playlists with the given ids, as models; re-emits when they change. */
    fun observeModelsByIds(ids: List<String>): Flowable<out List<*>>
}
