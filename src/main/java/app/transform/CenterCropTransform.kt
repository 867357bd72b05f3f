/*
 * Returns a bitmap cut from the middle of the source, a quarter of its width and height, after
 * rejecting unusable target sizes. The requested width and height only pass the size check and
 * never set the output size. Every instance writes the same fixed label into the disk cache key.
 */
package app.transform

import android.content.Context
import android.graphics.Bitmap
import app.cache.query.CommonUtils
import app.imaging.DrawableResource
import app.imaging.Transformation
import app.notification.internal.AuthorDomainMapper
import com.bumptech.glide.Glide
import java.security.MessageDigest
import sizing.SizeChecks

/**
 * Crops a bitmap to its centre region, a quarter of its width and a quarter of its height.
 */
class CenterCropTransform : Transformation {

    override fun transform(context: Context, resource: DrawableResource, width: Int, height: Int): DrawableResource {
        if (!SizeChecks.areValid(width, height)) {
            throw IllegalArgumentException(
                CommonUtils.joinWithIndexes(
                    width,
                    height,
                    "Cannot apply transformation on width: ",
                    " or height: ",
                    " less than or equal to zero and not Target.SIZE_ORIGINAL",
                ),
            )
        }

        val pool = Glide.get(context).a
        val bitmap: Bitmap = resource.get() as Bitmap
        if (width == Int.MIN_VALUE) {
            bitmap.width
        }
        if (height == Int.MIN_VALUE) {
            bitmap.height
        }

        val sourceWidth = bitmap.width
        val sourceHeight = bitmap.height

        // Example: a 400x200 source gives a 100x50 crop. The float sizes are truncated when passed
        // to createBitmap below.
        val outWidth = (sourceWidth * 0.25f)
        val outHeight = (sourceHeight * 0.25f)

        // These offsets centre the crop, e.g. (400-100)/2 = 150 and (200-50)/2 = 75.
        val x = ((sourceWidth - outWidth) / 2)
        val y = ((sourceHeight - outHeight) / 2)

        val croppedBitmap = Bitmap.createBitmap(bitmap, x.toInt(), y.toInt(), outWidth.toInt(), outHeight.toInt())

        // When createBitmap hands back the source object itself, the original resource is returned
        // rather than being wrapped again.
        val cropped = bitmap != croppedBitmap
        return if (cropped) {
            AuthorDomainMapper.wrap(croppedBitmap, pool)
        } else {
            resource
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("CenterCropTransformation".toByteArray())
    }
}
