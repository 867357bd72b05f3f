/*
 * A single setter type in which index picks one of four field assignments on StateHolder or
 * FieldHolder. The companion exposes one shared instance per index.
 */
package app.player.internal

import k6.DurationOptionsState
import layout.a
import layout.c_2

internal class FieldSetter(
    private val index: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (index) {
            0 -> (p1 as StateHolder).d = p2 as DurationOptionsState
            1 -> (p1 as StateHolder).e = (p2 as a).a
            // Any Number is accepted and narrowed to Long.
            2 -> (p1 as FieldHolder).f = (p2 as Number).toLong()
            else -> (p1 as FieldHolder).d = p2 as c_2
        }
    }

    companion object {
        val SET_CLIENT: (Any?, Any?) -> Unit = FieldSetter(0)

        val SET_VALUE: (Any?, Any?) -> Unit = FieldSetter(1)

        val SET_ID: (Any?, Any?) -> Unit = FieldSetter(2)

        val SET_COUNT: (Any?, Any?) -> Unit = FieldSetter(3)
    }
}
