package org.quasania.android.common

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * The AppCompatImageView which can crop the image, keeping as much of the top as possible,
 * whenever the image is too small to fill the window.
 *
 * When the image is scaled to fill the window this view crops the bottom of the image rather than (as CENTER_CROP does) cropping the top
 * and bottom edges equally.
 */
class TopCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // MATRIX scale type is required; otherwise the view ignores the matrix set in setFrame.
        this.scaleType = ImageView.ScaleType.MATRIX
    }

    public override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        super.setFrame(l, t, r, b)

        if (drawable == null) return true

        val matrix: Matrix = imageMatrix

        val viewWidth = width - this.paddingLeft - this.paddingRight
        val viewHeight = height - this.paddingTop - this.paddingBottom

        // Cross-multiplied aspect comparison avoids division: an image wider than the view scales
        // to fill height, otherwise to fill width. A 200x100 image in a 100x100 view gets scale
        // 1.0 and its overflow falls off the right; a 100x200 image also gets 1.0 and loses its
        // bottom.
        val scaleFactor: Float = if (drawable.intrinsicWidth * viewHeight > drawable.intrinsicHeight * viewWidth) {
            viewHeight.toFloat() / drawable.intrinsicHeight.toFloat()
        } else {
            viewWidth.toFloat() / drawable.intrinsicWidth.toFloat()
        }

        // Scale only, no translation, so the image stays anchored at the top-left and any overflow
        // is cropped at the right or bottom.
        matrix.setScale(scaleFactor, scaleFactor)

        imageMatrix = matrix

        return true
    }
}
