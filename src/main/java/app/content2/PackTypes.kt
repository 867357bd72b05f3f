package app.content2

object PackTypes {

    // Falls back to STANDARD when no entry name matches the id
    @JvmStatic
    fun fromId(id: String): PackType {
        // Matching ignores case, so "standard" and "STANDARD" both give STANDARD.
        return PackType.entries.firstOrNull { it.name.equals(id, ignoreCase = true) }
            ?: PackType.STANDARD
    }
}
