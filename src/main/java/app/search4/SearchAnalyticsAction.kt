package app.search4

/** Why the search query was cleared: the screen was shown, the user cleared it, or tapped the X. */
enum class SearchAnalyticsAction {
    Display,
    Manual,
    X,
}
