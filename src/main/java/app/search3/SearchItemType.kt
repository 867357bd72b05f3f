package app.search3

import org.quasania.android.R

/**
 * The kind of results a section header of the search results heads.
 */
enum class SearchItemType(val stringRes: Int) {
    Session(R.string.sessions),
    Series(R.string.series),
    Playlist(R.string.playlist),
    Speaker(R.string.speakers),
}
