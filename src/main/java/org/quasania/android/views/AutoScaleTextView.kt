package org.quasania.android.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

class AutoScaleTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {
    /**
     * Scratch paint for trial measurements, so the view's own paint keeps its size until the final
     * setTextSize call.
     */
    private val textPaint = Paint()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        val contentText = text.toString()
        val textWidth = width - paddingLeft - paddingRight
        val textHeight = height - paddingTop - paddingBottom

        // Starts from the current size, so the text only ever shrinks; a size set here is the
        // start point of the next measure pass.
        var currentTextSize = textSize
        textPaint.apply {
            set(paint)
            textSize = currentTextSize
        }

        // Initial measure
        var measuredTextWidth = textPaint.measureText(contentText)
        var measuredTextHeight = textPaint.descent() - textPaint.ascent()

        // Shrink the text one pixel at a time until it fits, never going below one pixel
        while ((measuredTextWidth > textWidth || measuredTextHeight > textHeight) && currentTextSize > 1f) {
            currentTextSize -= 1f
            textPaint.textSize = currentTextSize
            measuredTextWidth = textPaint.measureText(contentText)
            measuredTextHeight = textPaint.descent() - textPaint.ascent()
            if (measuredTextWidth <= textWidth && measuredTextHeight <= textHeight) break
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize)
    }
}
