/*
 * Renders a shareable quote image. It crops a region of a source bitmap around the given offsets,
 * draws a scaled app logo near the bottom-left corner, writes the result as a PNG in the storage's
 * cache directory and returns a FileProvider content URI for it. As a Callable, call does the
 * whole job in one step. The source bitmap is recycled inside call, so callers must not use it
 * afterwards.
 */
package jalvalin

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.graphics.scale
import java.io.File
import java.util.UUID
import java.util.concurrent.Callable
import kotlin.math.roundToInt
import org.quasania.android.R

internal class QuoteImageTask(
    private val storage: QuoteImageStorage,
    private val width: Int,
    private val sourceBitmap: Bitmap,
    private val cropX: Int,  // x offset to crop sourceBitmap
    private val cropY: Int,  // y offset to crop sourceBitmap
    private val appLogoFooterHeight: Int,
) : Callable<Uri> {

    @Suppress("MagicNumber")
    override fun call(): Uri {

        // Prepare the app logo bitmap
        val appLogoSource = BitmapFactory.decodeResource(storage.context.resources, R.drawable.waking_up_log_quote)
        // The logo is 40% of width and keeps its aspect ratio; with width 1000, a 200x100 logo
        // becomes 400x200.
        val appLogoAbsoluteWidth = width / 2.5F
        val appLogoAbsoluteHeight = (appLogoSource.height.toFloat() / appLogoSource.width.toFloat() * appLogoAbsoluteWidth).roundToInt()
        val appLogoFinalBitmap = appLogoSource.scale(width = appLogoAbsoluteWidth.toInt(), height = appLogoAbsoluteHeight, filter = false)

        val cropOffset = storage.margin
        // Resize sourceBitmap by crop sides from sourceBitmap, and add footer for app logo at the bottom
        val right = width + 2 * cropOffset
        val bottom = appLogoFinalBitmap.height + cropOffset + appLogoFooterHeight + 2 * cropOffset
        @Suppress("AvoidLocalVariableWithInvokeOperator")
        val croppedSourceBitmap = Bitmap.createBitmap(sourceBitmap, cropX - cropOffset, cropY - cropOffset, right, bottom)
        sourceBitmap.recycle()

        // Draw sourceBitmap and appLogoFinalBitmap on the canvas
        val cropSourceAndLogoTogetherBitmap = Bitmap.createBitmap(croppedSourceBitmap.width, croppedSourceBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(cropSourceAndLogoTogetherBitmap)
        canvas.drawBitmap(croppedSourceBitmap, 0F, 0F, null)
        // The logo sits margin pixels in from the left edge and margin pixels above the bottom
        // edge.
        canvas.drawBitmap(appLogoFinalBitmap, cropOffset.toFloat(), croppedSourceBitmap.height - appLogoFinalBitmap.height - cropOffset.toFloat(), null)
        croppedSourceBitmap.recycle()
        appLogoFinalBitmap.recycle()

        val cacheDir = storage.cacheFile.value
        // A random UUID name keeps each call from overwriting earlier images in the shared cache
        // directory.
        val file = File(cacheDir, "${UUID.randomUUID()}.png")
        file.outputStream().use {
            cropSourceAndLogoTogetherBitmap.compress(Bitmap.CompressFormat.PNG, 80, it)
        }
        // FileProvider throws IllegalArgumentException unless a provider with this authority is
        // declared and covers the cache directory.
        val uri = FileProvider.getUriForFile(storage.context, "${storage.context.packageName}.provider", file)
        croppedSourceBitmap.recycle()
        cropSourceAndLogoTogetherBitmap.recycle()

        return uri
    }

}
