package app.search3

/**
 * The kind of results a section header of the search results heads.
 */
enum class SearchItemType { Session, Series, Playlist, Speaker }
