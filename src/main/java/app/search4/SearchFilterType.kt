package app.search4

/** Kind of a search filter as the explore analytics report it. */
enum class SearchFilterType {
    ContentType,
    ContentLength,
    ContentFormat,
}
