package app.imageloader2

import adapters.FunctionAdapter
import android.content.Context
import android.net.Uri
import callbacks.SwitchFunction
import positioning.ImagePosition
import schedulers.SchedulerPool
import single.ErrorReturnSingle
import single.FlatMapSingle
import single.FromCallableSingle
import storage.CacheDirectory
import tasks.SwitchTask

class QuoteImageLoader(
    @JvmField val context: Context,
    @JvmField val cacheDirectory: CacheDirectory
) {
    /**
     * Reads the image on a background scheduler and maps the result;
     * any error is returned as [loading.LoadState.FAILED].
     */
    fun loadQuoteImage(quoteHash: String, imageUri: Uri, position: ImagePosition): ErrorReturnSingle {
        // Reading the image is deferred into a task, so no I/O happens until the single is
        // subscribed.
        val readImage = SwitchTask(26, this, imageUri)
        val options = SchedulerPool.BACKGROUND

        // subscribeOn moves the read and the later steps off the caller's thread.
        val encodeToBase64Flow = FromCallableSingle(readImage, 1).subscribeOn(options)
        val flow = SwitchFunction(this, position, quoteHash, imageUri, 3)
        val mapped = FlatMapSingle(encodeToBase64Flow, FunctionAdapter(2, flow), 1)
        // Kind 0 turns any upstream error into FAILED without logging it.
        return ErrorReturnSingle(mapped, SwitchAdapter(0), null)
    }
}
