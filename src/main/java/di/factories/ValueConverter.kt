package di.factories

import androidx.compose.ui.graphics.Color

/**
 * Turns a raw value into a ColorValue; any input other than false or an Int throws on the cast.
 */
object ValueConverter : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // false stands for "no color"; any other value is a packed Int color
        if (p1 == false) return Color.Unspecified
        return Color(p1 as Int)
    }
}
