/*
 * Maps a measurable to one of its intrinsic widths at the stored index. Kinds 0 to 5 ask for the
 * maximum intrinsic width; any other kind asks for the minimum.
 */
package app.interop

import app.measure.IntrinsicMeasurable

class IndexInvoker(@JvmField val index: Int, @JvmField val kind: Int) : (Any) -> Any {
    override fun invoke(measurable: Any): Any {
        return when (kind) {
            // These six branches make the same call, so changing what one kind measures means
            // giving it its own branch.
            0 -> (measurable as IntrinsicMeasurable).maxIntrinsicWidth(index)
            1 -> (measurable as IntrinsicMeasurable).maxIntrinsicWidth(index)
            2 -> (measurable as IntrinsicMeasurable).maxIntrinsicWidth(index)
            3 -> (measurable as IntrinsicMeasurable).maxIntrinsicWidth(index)
            4 -> (measurable as IntrinsicMeasurable).maxIntrinsicWidth(index)
            5 -> (measurable as IntrinsicMeasurable).maxIntrinsicWidth(index)
            else -> (measurable as IntrinsicMeasurable).minIntrinsicWidth(index)
        }
    }
}
