/*
 * Writes the given edges into a view structure as position and size, with zero scroll. For
 * example, left 10 and right 50 give a width of 40.
 */
package autofill

import android.view.ViewStructure

class ViewStructureDimensionsAction(private val structure: ViewStructure) : (Int, Int, Int, Int) -> Unit {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        structure.setDimens(left, top, 0, 0, right - left, bottom - top)
    }
}
