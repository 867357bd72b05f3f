/*
 * Pairs series and session lists; toString labels them Params instead of the class name.
 */
package app.library2

data class SeriesSessionsParams(
    val series: List<Any>,
    val sessions: List<Any>,
) {
    override fun toString(): String = "Params(series=$series, sessions=$sessions)"
}
