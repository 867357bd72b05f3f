package app.search

/**
 * The kind of a search filter.
 */
enum class SearchFilterType {
    ContentType,
    ContentLength,
    ContentFormat,
}
