package pack

/**
 * Kind of a pack as the screens show it (lesson, meditation, life), matched by name to the kind
 * the domain holds.
 */
enum class AccessInfo {
    LESSON,
    MEDITATION,
    LIFE;

    companion object {
        /** Exact match on the name; null when no kind has it. */
        fun findByName(name: String): AccessInfo? = entries.firstOrNull { it.name == name }

        fun fromName(name: String): AccessInfo? = findByName(name)
    }
}
