package app.screenshot

import android.app.Application
import android.content.Context
import app.cache.trackdownload.ConcurrentDownloadLimit
import app.callback.SwitchCallback

class ScreenshotSaver(
    context: Application,
    private val concurrentDownloadLimit: ConcurrentDownloadLimit
) {
    private val context: Context = context

    /**
     * Returns one combined result for all paths; each non-empty path becomes a save task.
     */
    fun saveScreenshots(paths: List<String?>): io.reactivex.rxjava3.core.Completable {
        val flow = paths.map { path ->
            if (!path.isNullOrEmpty()) {
                val create: io.reactivex.rxjava3.core.Completable = pw.g_2(0, SwitchCallback(1, this, path))
                // Each save task is set to run on the scheduler given here.
                create.m(io.reactivex.rxjava3.schedulers.Schedulers.io())
            } else {
                // Null or empty paths become a fixed placeholder, so the result keeps one entry
                // per input.
                io.reactivex.rxjava3.core.Completable.complete()
            }
        }

        val source = fw.g_2.y(flow)
        // Merges the saves with at most four running at once
        mw.b_2.b(4, "maxConcurrency")
        return pw.g_2(7, source)
    }
}
