/*
 * Lists the screens and item contexts a bottom sheet can be opened from, such as a track inside a
 * pack, search, history or a playlist.
 */
package org.quasania.android.main.player.options.dialog.view.bottomsheetdialog

enum class BottomSheetNavigationSource {
    Pack,
    Show,
    MasterPack,
    IntroductoryCoursePack,
    TrackInPack,
    ChapterInPack,
    TrackInSearch,
    TrackInHistory,
    TrackInSavedSessions,
    TrackInPlaylist,
    TrackInInternalPlaylist,
    TrackInSharedPlaylist,
    Playlist,
    SavedSessions,
    EditPlaylist
}
