package format

/**
 * Writes a count into a text being built, as the list-printing helpers in helpers.Helpers need.
 */
object CountFormat {
    fun appendCount(count: Int, builder: StringBuilder) {
        builder.append(count)
    }
}
