/*
 * Track draw callback used when caseIndex is 0. It casts its arguments to a DrawScope, a packed
 * Offset and a Color, reads them, and returns Unit.
 */
package app.ui.compose3

import app.markers5.Factory3
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.geometry.Offset
import app.graphics.Color

object TrackDrawLambda : Factory3 {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        o as DrawScope
        val trackSize = (o1 as Offset).packedValue
        val colorValue = (o2 as Color).value


        return Unit
    }
}
