package app.category

/**
 * Kind of a pack (the domain form of the stored app.content2.ActivityKind), matched by [id].
 */
enum class ContentKind(val id: String) {
    LESSON("lesson"),
    MEDITATION("meditation"),
    LIFE("life"),
    THEORY("theory");

    companion object {
        /** Case-insensitive match on [id]; an unknown id counts as a meditation. */
        fun fromId(id: String): ContentKind =
            entries.firstOrNull { it.id.equals(id, ignoreCase = true) } ?: MEDITATION
    }
}
