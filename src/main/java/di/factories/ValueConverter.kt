package di.factories

import app.core4.ColorValue
import app.core4.colorValueOf

/**
 * Turns a raw value into a ColorValue; any input other than false or an Int throws on the cast.
 */
object ValueConverter : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // false stands for "no color"; any other value is a packed Int color
        if (p1 == false) return ColorValue(ColorValue.UNSPECIFIED)
        return ColorValue(colorValueOf(p1 as Int))
    }
}
