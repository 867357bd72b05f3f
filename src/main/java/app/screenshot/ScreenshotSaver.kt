/*
 * Warms the image loader's disk cache for a list of paths. Each non-empty path becomes a
 * Completable that runs an image request on the io scheduler, and null or empty paths complete at
 * once. The Completables are merged into one that completes after every request.
 */
package app.screenshot

import android.app.Application
import android.content.Context
import trackdownload.TrackDownloadCache as ConcurrentDownloadLimit
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.size.Size
import kotlinx.coroutines.rx3.rxCompletable

class ScreenshotSaver(
    context: Application,
    private val concurrentDownloadLimit: ConcurrentDownloadLimit
) {
    /**
     * Keeps the Application as a plain Context for the image loader and request builders.
     */
    private val context: Context = context

    fun saveScreenshots(paths: List<String?>): io.reactivex.rxjava3.core.Completable {
        // Building these Completables starts no work; rxCompletable runs its block only when the
        // merged result is subscribed.
        val flow = paths.map { path ->
            if (!path.isNullOrEmpty()) {
                // The image is loaded at its original size into the disk cache only, not kept decoded
                // in memory.
                val create: io.reactivex.rxjava3.core.Completable = rxCompletable {
                    // The returned result is not inspected; the Completable completes once execute
                    // returns.
                    SingletonImageLoader.get(context).execute(
                        ImageRequest.Builder(context).data(path).memoryCachePolicy(CachePolicy.DISABLED)
                            .diskCachePolicy(CachePolicy.ENABLED).size(Size.ORIGINAL).build()
                    )
                }
                create.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            } else {
                io.reactivex.rxjava3.core.Completable.complete()
            }
        }

        val source = io.reactivex.rxjava3.core.Flowable.fromIterable(flow)
        // Merges the saves with at most four running at once
        return io.reactivex.rxjava3.core.Completable.merge(source, 4)
    }
}
