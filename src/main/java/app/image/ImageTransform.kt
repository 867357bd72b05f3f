package app.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import coil3.size.Size
import coil3.transform.Transformation

/**
 * Coil transformation for the widget artwork's background: blurs the image (scaled down by the
 * blur radius and back up with filtering) and rounds its corners by borderRadius pixels.
 */
class ImageTransform(
    private val blurRadius: Int,
    private val borderRadius: Int,
) : Transformation() {

    override val cacheKey: String = "ImageTransform-$blurRadius-$borderRadius"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = input.width
        val height = input.height
        val factor = blurRadius.coerceAtLeast(1)
        val small = input.scale((width / factor).coerceAtLeast(1), (height / factor).coerceAtLeast(1), true)
        val blurred = small.scale(width, height, true)
        val output = createBitmap(width, height)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(blurred, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val radius = borderRadius.toFloat()
        Canvas(output).drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)
        return output
    }
}
