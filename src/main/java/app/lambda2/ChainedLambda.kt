/*
 * Combines two callbacks into one that runs first, then second; mode decides what first receives
 * and whether it may be null.
 */
package app.lambda2

class ChainedLambda(
    val first: ((Any?) -> Unit)?,
    val second: (Any?) -> Unit,
    // Selects which of the chained behaviours this instance performs
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 needs a String value, and first gets false instead of it.
                val token = value as String
                first!!(false)
                second(token)
            }
            1 -> {
                first!!(value)
                second(value)
            }
            2 -> {
                first!!(value)
                second(value)
            }
            else -> {
                first?.invoke(value)
                second(value)
            }
        }
    }
}
