/*
 * Converts a Number by kind: kinds 0, 1, 3 and 4 truncate it to Int, 2 halves it as a Float, and
 * any other kind truncates and then divides by ten.
 */
package app.window.transition

internal class IntMapper(
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> (value as Number).toInt()
            1 -> (value as Number).toInt()
            2 -> (value as Number).toFloat() * 0.5f
            3 -> (value as Number).toInt()
            4 -> (value as Number).toInt()
            // Truncation comes first, so 79.9 becomes 79 and then 7.
            5 -> (value as Number).toInt() / 10
            else -> (value as Number).toInt() / 10
        }
    }

    companion object {
        val intMapperFirst = IntMapper(0)
        val intMapperSecond = IntMapper(1)
        val halfFloatMapper = IntMapper(2)
        val intMapperFourth = IntMapper(3)
        val intMapperFifth = IntMapper(4)
    }
}
