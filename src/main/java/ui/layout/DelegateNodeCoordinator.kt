/*
 * Runs measurement, intrinsics and alignment lines for a ModifiedLayoutCoordinator through that
 * owner's current modifier. It reads the modifier on every call rather than caching it, so a
 * change through setModifier applies here at once. Each call passes this coordinator as the
 * modifier's receiver and the wrapped coordinator's layoutModel as the measurable, in place of the
 * wrapped coordinator itself. Measuring stores its result through NodeCoordinator.setMeasureResult
 * and returns this object as the Placeable. Alignment lines computed here are cached in
 * alignmentLines, which the owner's calculateAlignmentLine reads instead of computing its own.
 */
package ui.layout

import ui.measure.AlignmentLine
import androidx.compose.ui.layout.Placeable

/**
 * Secondary coordinator of a [ModifiedLayoutCoordinator]. It measures through the same
 * [LayoutModifier] against the wrapped coordinator's [LayoutCoordinator.layoutModel].
 */
class DelegateNodeCoordinator(val modifiedCoordinator: ModifiedLayoutCoordinator) : NodeCoordinator(modifiedCoordinator) {

    override fun measure(constraints: Long): Placeable {
        // Constraints are recorded before the modifier runs.
        setMeasurementConstraints(constraints)

        // Both non-null assertions require the owner to have a wrapped coordinator whose
        // layoutModel is already set; otherwise a NullPointerException is thrown.
        val coordinator = modifiedCoordinator.wrapped!!.layoutModel!!
        NodeCoordinator.setMeasureResult(
            this,
            with(modifiedCoordinator.modifier) { measure(this@DelegateNodeCoordinator, coordinator, constraints) }
        )
        return this
    }

    /**
     * Each intrinsic query follows the measure path, swapping only the modifier method called and
     * passing height or width through unchanged.
     */
    override fun minIntrinsicWidth(height: Int): Int {
        return modifiedCoordinator.let { coordinator1 ->
            val coordinator = coordinator1.wrapped!!.layoutModel!!
            with(coordinator1.modifier) { minIntrinsicWidth(this@DelegateNodeCoordinator, coordinator, height) }
        }
    }

    override fun minIntrinsicHeight(width: Int): Int {
        return modifiedCoordinator.let { coordinator1 ->
            val coordinator = coordinator1.wrapped!!.layoutModel!!
            with(coordinator1.modifier) { minIntrinsicHeight(this@DelegateNodeCoordinator, coordinator, width) }
        }
    }

    override fun maxIntrinsicWidth(height: Int): Int {
        return modifiedCoordinator.let { coordinator1 ->
            val coordinator = coordinator1.wrapped!!.layoutModel!!
            with(coordinator1.modifier) { maxIntrinsicWidth(this@DelegateNodeCoordinator, coordinator, height) }
        }
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        return modifiedCoordinator.let { coordinator1 ->
            val coordinator = coordinator1.wrapped!!.layoutModel!!
            with(coordinator1.modifier) { maxIntrinsicHeight(this@DelegateNodeCoordinator, coordinator, width) }
        }
    }

    override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
        // The two-argument call is a different overload, not recursion into this method.
        return calculateAlignmentLine(this, alignmentLine).also {
            // The value is stored under its line, replacing any earlier entry, so the owner later
            // finds it by key. Int.MIN_VALUE is stored too if that is what was computed.
            alignmentLines.put(alignmentLine, it)
        }
    }
}
