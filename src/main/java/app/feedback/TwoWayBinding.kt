/*
 * Stores an edited p3.u_2 into first, then reports the .a.b text of both holders to callback.
 */
package app.feedback

class TwoWayBinding(
    private val callback: (String, String) -> Unit,
    private val first: h1.b1_2<p3.u_2>,
    private val second: h1.b1_2<p3.u_2>,
    private val mode: Int,
) : (p3.u_2) -> Unit {
    override fun invoke(value: p3.u_2) {
        // first.value is read back after the write, so callback receives the new text. Mode 0
        // passes it as the first argument, and any other mode passes it as the second.
        when (mode) {
            0 -> {
                first.value = value
                callback(
                    first.value.a.b,
                    second.value.a.b
                )
            }
            else -> {
                first.value = value
                callback(
                    second.value.a.b,
                    first.value.a.b
                )
            }
        }
    }
}
