/*
 * Passes the bitmap to the dispatcher once PixelCopy reports success; any other result is dropped
 * with no callback.
 */
package app.render

import android.graphics.Bitmap
import android.view.PixelCopy
import app.interop.LambdaDispatcher

internal class PixelCopyCallback(
    private val bitmapCallback: LambdaDispatcher,
    private val bitmap: Bitmap
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(result: Int) {
        if (result == PixelCopy.SUCCESS) {
            bitmapCallback(bitmap)
        }
    }
}
