/*
 * Turns one to four cover URLs into a square bitmap for a pinned widget and caches it as a PNG
 * under filesDir/pinned_widget_images, returning the file's path. buildWidgetImage and
 * loadCachedImage first derive a cache file from a hash of the URLs and reuse it if its header
 * decodes. Otherwise they load through Coil via loadBitmapWithRetry, compose the image with
 * loadWithOverlay or createCollage, and write it with saveBitmap. getPinnedImageFile and
 * clearStaleCache both delete files in that shared directory, keyed by the collection id embedded
 * in each file name.
 */
package app.quavevia

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import app.image.ImageTransform
import app.log.Logger2
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.transformations
import coil3.size.Size
import coil3.toBitmap
import kotlinx.coroutines.delay
import java.io.File

@Suppress("TooManyFunctions")
object QuaveViaImageLoader {

    /**
     * Total tries per image request, including the first one; loadBitmapWithRetry waits between
     * tries but not after the last.
     */
    private const val MAX_RETRY_ATTEMPTS = 3

    /**
     * Builds the widget artwork from up to 4 cover URLs and caches it as a PNG.
     * Uses CenterCrop logic to ensure images fill the grid cells without distortion.
     */
    suspend fun buildWidgetImage(
        context: Context,
        imageLoader: ImageLoader,
        coverUrls: List<String>,
        collectionId: String,
        size: Int
    ): String? {
        if (coverUrls.isEmpty()) return null

        // Limit to 4 covers max
        val urls = coverUrls.take(4)
        // The hash covers the URL list in order, so changing, adding or reordering covers gives a
        // new file name, and getPinnedImageFile removes the previous file for this collection.
        val cacheFile = getPinnedImageFile(urls.hashCode(), context, collectionId)

        if (isValidImageFile(cacheFile)) {
            Logger2.debug("QuaveViaImageLoader: Using cached artwork for $collectionId")
            return cacheFile.absolutePath
        }

        // One cover gets the blurred-backdrop layout; two to four go through createCollage, which
        // has a slot for each.
        val bitmap = if (urls.size == 1) {
            loadWithOverlay(context, imageLoader, urls.first(), size)
        } else {
            createCollage(context, imageLoader, urls, size)
        }

        // Null when every load failed or the PNG could not be written.
        return bitmap?.let { saveBitmap(it, cacheFile) }
    }

    /**
     * Loads a single cover image without any transformation and caches it as a PNG.
     */
    suspend fun loadCachedImage(
        context: Context,
        imageLoader: ImageLoader,
        coverUrl: Uri?,
        collectionId: String,
        size: Int
    ): String? {
        if (coverUrl == null) return null

        // Keyed on this single URL's string hash but under the same collection prefix as
        // buildWidgetImage, so whichever of the two runs for a collection deletes the other's
        // file.
        val cacheFile = getPinnedImageFile(coverUrl.toString().hashCode(), context, collectionId)

        if (isValidImageFile(cacheFile)) {
            Logger2.debug("QuaveViaImageLoader: Using cached image for $collectionId")
            return cacheFile.absolutePath
        }

        val bitmap = loadBitmapWithRetry(context, imageLoader, coverUrl, size, null)
        return bitmap?.let { saveBitmap(it, cacheFile) }
    }

    /**
     * Combination of blurred background (transformed) and sharp front artwork (clean).
     */
    suspend fun loadWithOverlay(
        context: Context,
        imageLoader: ImageLoader,
        coverUrl: String,
        size: Int
    ): Bitmap? {
        val uri = coverUrl.toUri()
        // The sharp copy is required, and without it the method returns null. The blurred copy
        // falls back to the sharp one if its transformed request fails, so the backdrop is then
        // the unblurred cover.
        val clean = loadBitmapWithRetry(context, imageLoader, uri, size, null) ?: return null
        val blurred = loadBitmapWithRetry(
            context,
            imageLoader,
            uri,
            size,
            ImageTransform(blurRadius = 25, borderRadius = 6)
        ) ?: clean

        val result = createBitmap(size, size)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val fullRect = Rect(0, 0, size, size)
        // The backdrop fills the whole square and is cropped from the center so it is not
        // stretched.
        canvas.drawBitmap(blurred, blurred.centerCropRect(fullRect), fullRect, paint)

        // The sharp cover is centered at about 59% of the width: for size 300, coverSize is 176
        // and coverOffset is 62, giving the span 62..238 on both axes.
        val coverSize = (size / 1.7f).toInt()
        val coverOffset = (size - coverSize) / 2
        val coverRect = Rect(coverOffset, coverOffset, coverOffset + coverSize, coverOffset + coverSize)
        canvas.drawBitmap(clean, clean.centerCropRect(coverRect), coverRect, paint)

        return result
    }

    /**
     * Returns the source rect to draw from, so the bitmap keeps its aspect ratio when scaled into
     * targetRect and the overflowing side is trimmed equally at both ends. Example: a 400x200
     * bitmap into a 100x100 target has aspect 2 against 1, so dstWidth is 200, offset is 100 and
     * the result is Rect(100, 0, 300, 200). coerceAtLeast(1) keeps the rect from collapsing to
     * zero width or height.
     */
    fun Bitmap.centerCropRect(targetRect: Rect): Rect {
        val targetAspect = targetRect.width().toFloat() / targetRect.height()
        val bitmapAspect = width.toFloat() / height

        return if (bitmapAspect > targetAspect) {
            // Bitmap is wider than target: crop horizontally
            val dstWidth = (height * targetAspect).toInt().coerceAtLeast(1)
            val offset = (width - dstWidth) / 2
            Rect(offset, 0, offset + dstWidth, height)
        } else {
            // Bitmap is taller than target: crop vertically
            val dstHeight = (width / targetAspect).toInt().coerceAtLeast(1)
            val offset = (height - dstHeight) / 2
            Rect(0, offset, width, offset + dstHeight)
        }
    }

    /**
     * Layouts: two side-by-side halves for 2 covers, one wide top cell over two
     * bottom cells for 3 covers, otherwise a 2x2 grid.
     */
    suspend fun createCollage(
        context: Context,
        imageLoader: ImageLoader,
        coverUrls: List<String>,
        size: Int
    ): Bitmap? {
        val half = size / 2
        // Expects two to four URLs, because slots has at most four entries and is indexed by URL
        // position; a single URL falls into the 2x2 case and fills only the top-left cell.
        val slots = when (coverUrls.size) {
            2 -> listOf(Rect(0, 0, half, size), Rect(half, 0, size, size))
            3 -> listOf(
                Rect(0, 0, size, half),
                Rect(0, half, half, size),
                Rect(half, half, size, size)
            )
            else -> listOf(
                Rect(0, 0, half, half),
                Rect(half, 0, size, half),
                Rect(0, half, half, size),
                Rect(half, half, size, size)
            )
        }

        val result = createBitmap(size, size)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // A cover that fails to load leaves its slot transparent; the collage is dropped only if
        // none loaded.
        var loadedCount = 0
        coverUrls.forEachIndexed { index, urlStr ->
            val slot = slots[index]
            val uri = urlStr.toUri()
            // Requests the longer side of the slot so the crop has enough pixels: with size 200
            // and three covers the top slot is 200x100, so it loads at 200.
            val targetSize = maxOf(slot.width(), slot.height())
            val bitmap = loadBitmapWithRetry(context, imageLoader, uri, targetSize, null)
            bitmap?.let {
                canvas.drawBitmap(it, it.centerCropRect(slot), slot, paint)
                loadedCount++
            }
        }
        return if (loadedCount > 0) result else null
    }

    suspend fun loadBitmapWithRetry(
        context: Context,
        imageLoader: ImageLoader,
        uri: Uri,
        size: Int,
        transform: ImageTransform?
    ): Bitmap? {
        repeat(MAX_RETRY_ATTEMPTS) { attempt ->
            try {
                val request = ImageRequest.Builder(context).apply {
                    data(uri)
                    size(Size(size, size))
                    // Hardware bitmaps cannot be drawn into a software Canvas, and both
                    // loadWithOverlay and createCollage draw onto one.
                    allowHardware(false)
                    if (transform != null) {
                        transformations(listOf(transform))
                    }
                }.build()
                val result = imageLoader.execute(request)
                val image = result.image
                val bitmap = image?.toBitmap()
                // A null image counts as a failed attempt and is retried, just like a thrown
                // exception.
                if (bitmap != null) return bitmap
            } catch (e: Exception) {
                Logger2.warn("QuaveViaImageLoader: Attempt ${attempt + 1} failed for $uri", e)
            }
            // Back off a little longer after each failed attempt
            if (attempt < MAX_RETRY_ATTEMPTS - 1) {
                // Waits 500 ms after the first failure and 1000 ms after the second. No wait
                // follows the third, so a total failure costs about 1.5 s plus request time.
                delay(500L * (attempt + 1))
            }
        }
        Logger2.error("QuaveViaImageLoader: Failed to load image after $MAX_RETRY_ATTEMPTS attempts: $uri")
        return null
    }

    fun getPinnedImageFile(
        urlHash: Int,
        context: Context,
        collectionId: String
    ): File {
        val dir = File(context.filesDir, "pinned_widget_images")
        if (!dir.exists()) dir.mkdirs()

        // The name embeds the collection id and the hash, for example pinned_abc_12345.png.
        // clearStaleCache parses the id back from this pattern, so both must stay in step.
        val fileName = "pinned_${collectionId}_${urlHash}.png"

        // Cleanup old versions for this collection
        dir.listFiles()?.forEach { file ->
            if (file.name.startsWith("pinned_${collectionId}_") && file.name != fileName) {
                file.delete()
            }
        }

        // Only a path is returned and saveBitmap writes the file later, so the old version is
        // already deleted even if the new load then fails.
        return File(dir, fileName)
    }

    fun isValidImageFile(file: File): Boolean {
        if (!file.exists() || file.length() == 0L) return false
        return try {
            // With inJustDecodeBounds set, only the header is read into options, so a truncated or
            // non-image file leaves outWidth and outHeight non-positive without allocating pixels.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.absolutePath, options)
            options.outWidth > 0 && options.outHeight > 0
        } catch (_: Exception) {
            false
        }
    }

    fun clearStaleCache(context: Context, currentItemIds: Collection<String>) {
        // Any exception is logged rather than thrown, so a failure partway through leaves the
        // remaining files in place.
        try {
            val dir = File(context.filesDir, "pinned_widget_images")
            if (!dir.exists()) return
            dir.listFiles()?.forEach { file ->
                val nameWithoutPrefix = file.nameWithoutExtension.substringAfter("pinned_")
                val id = nameWithoutPrefix.substringBeforeLast("_")
                if (!currentItemIds.contains(id)) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            Logger2.error("QuaveViaImageLoader: Failed to clear stale cache", e)
        }
    }

    fun saveBitmap(bitmap: Bitmap, file: File): String? {
        return try {
            // PNG is lossless, so the quality value has no effect; use closes the stream even when
            // compress throws.
            file.outputStream().use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            file.absolutePath
        } catch (e: Exception) {
            // Returns null, so callers report that there is no artwork.
            Logger2.error("QuaveViaImageLoader: Failed to save image ${file.name}", e)
            null
        }
    }
}
