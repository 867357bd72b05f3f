package pack

/**
 * Category of a pack as the screens show it; the same entries as app.category.ContentCategory,
 * matched by name.
 */
enum class PackCategory {
    STANDARD,
    INTRO,
    LEARNING_PATH,
    CONVERSATIONS,
    QA;

    companion object {
        /** Exact match on the name; an unknown name counts as a standard pack. */
        fun fromName(name: String): PackCategory = entries.firstOrNull { it.name == name } ?: STANDARD

        fun fromString(name: String): PackCategory = fromName(name)

        fun parseModeByName(name: String): PackCategory = fromName(name)
    }
}
