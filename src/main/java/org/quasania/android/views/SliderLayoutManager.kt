/*
 * Linear layout manager for a snapping slider. When added to a RecyclerView it attaches a
 * LinearSnapHelper, and after every layout pass and horizontal scroll it fades and lowers each
 * child by its distance from the center. Horizontal scrolling is measured in 120 steps of the
 * scroll range. Once the offset reaches the last step, scrolling toward the end is refused until a
 * backward scroll moves the offset below that step.
 */
package org.quasania.android.views

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

@StabilityInferred(parameters = 0)
class SliderLayoutManager protected constructor() :
    LinearLayoutManager(
        null,
    ) {
    private lateinit var recyclerView: RecyclerView

    /**
     * Holds whether the offset was at step 120 before the latest scroll, so the move that reaches
     * that step still runs and only later forward moves are refused.
     */
    var snapped = false

    private val size: Int
        get() = width

    // Fades and lowers each child the further it is from the horizontal center
    fun applyCenterScaling() {
        val center = size / 2f

        for (i in 0 until childCount) {
            val item = getChildAt(i) ?: break

            val childCenter = (getDecoratedRight(item) + getDecoratedLeft(item)) / 2f
            val cos = abs(center - childCenter)
            // Example with width 1000: a child centered at 750 is 250 away, and sqrt(0.25) = 0.5,
            // so scale = 1 - 0.5 * 1.2 = 0.4, giving alpha 0.4 and y = 0.44 times its height. A
            // centered child gets scale 1 and y near 0.
            val scale = 1.0f - sqrt((cos / size).toDouble()).toFloat() * FACTOR_SCALE

            // NaN comes from 0/0 when the width is 0 and the child's center is also 0.
            if (scale.isNaN()) {
                item.alpha = Float.MIN_VALUE
                item.y = Float.MIN_VALUE
            } else {
                item.alpha = max(Float.MIN_VALUE, scale)
                item.y = max(Float.MIN_VALUE, 1 - (scale * FACTOR_TRANSITION)) * item.height
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        recyclerView = view!!
        // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so the
        // listener is cleared first.
        recyclerView.onFlingListener = null
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        applyCenterScaling()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val center = recyclerView.left + (recyclerView.right - recyclerView.left) / 2
            var scrollOffset = recyclerView.width
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val childCenter = getDecoratedLeft(child) + (
                    getDecoratedRight(child) - getDecoratedLeft(child)
                ) /
                    2
                val newOffset = abs(childCenter - center)
                if (newOffset < scrollOffset) {
                    scrollOffset = newOffset
                    recyclerView.getChildLayoutPosition(child)
                }
            }
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?,
    ): Int {
        if (orientation == HORIZONTAL && state != null) {
            val scrolled: Int
            // Example with range 12000: each step is 100 pixels, so offset 11900 gives 119 + 1 =
            // 120. max(1, …) avoids dividing by zero when the range is under 120.
            val offsetPosition = computeHorizontalScrollOffset(state) /
                max(1, computeHorizontalScrollRange(state) / 120) + 1
            val position = min(120, offsetPosition)
            if (dx > 0 && snapped) {
                return 0
            }

            snapped = position == 120
            scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            applyCenterScaling()
            return scrolled
        }

        return 0
    }

    companion object {
        private const val FACTOR_SCALE = 1.2f
        private const val FACTOR_TRANSITION = 1.4f
    }
}
