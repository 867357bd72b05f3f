package course3


object NameJoiner {
    // Joins names as "A, B & C"
    @JvmStatic
    fun join(names: ArrayList<String>): String {
        // Empty list gives "", a single name is returned as is.
        val last = names.lastOrNull()
        if (names.size <= 1) {
            return last ?: ""
        }
        // Only the last pair uses " & ", e.g. [A, B, C] gives "A, B & C".
        return names.dropLast(1).joinToString(", ") + " & " + last
    }
}
