package app.category

object CategoryLookup {
    // Case-insensitive match on the entry name, falling back to STANDARD
    @JvmStatic
    fun findByName(id: String): ContentCategory {
        // Enum names are compared ignoring case, so "standard" and "STANDARD" both match.
        return ContentCategory.entries.find {
            it.name.equals(id, ignoreCase = true)
        } ?: ContentCategory.STANDARD
    }
}
