package app.category

/**
 * Category of a pack (the domain form of the stored app.content2.ScreenKind, same entries).
 */
enum class ContentCategory {
    STANDARD,
    INTRO,
    LEARNING_PATH,
    CONVERSATIONS,
    QA;

    companion object {
        fun findByName(name: String): ContentCategory = CategoryLookup.findByName(name)
    }
}
