package app.api.input

/**
 * The content kind of a playlist session as the GraphQL API spells it; rawValue is the server's
 * spelling.
 */
enum class ContentLists(val rawValue: String) {
    daily("daily"),
    clip("clip"),
    moment("moment"),
    course("course"),
}
