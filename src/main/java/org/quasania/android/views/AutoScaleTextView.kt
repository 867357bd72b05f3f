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

    /** Size last set from outside onMeasure; each measure pass starts from it. */
    private var baseTextSize = textSize

    /** Size last applied by onMeasure. */
    private var appliedTextSize = -1f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        val contentText = text.toString()
        val textWidth = width - paddingLeft - paddingRight
        val textHeight = height - paddingTop - paddingBottom

        // Starts from the size last set from outside this method, so the text can grow back when
        // more room is available.
        if (textSize != appliedTextSize) baseTextSize = textSize
        var currentTextSize = baseTextSize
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
        appliedTextSize = textSize
    }
}
