package text.lookup

/**
 * Only char codes 0..255 get a slot, so a child whose symbol code is above 255 is never indexed.
 */
internal class CharTable(
    val symbol: Char,
    exact: List<*>,
    val children: ArrayList<CharTable>
) {
    init {
        // one slot per char code: the only child with that code, or null when none or several match
        val properties: Array<CharTable?> = arrayOfNulls(256)
        for (i in 0 until 256) {
            properties[i] = children.singleOrNull { it.symbol.code == i }
        }
    }
}
