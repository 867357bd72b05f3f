package app.mapping2

import app.playlist2.PlaylistBaseData

// Mode 0 creates the playlist; any other mode updates it.
internal suspend fun PlaylistRepository.runPlaylistUpdate(mode: Int, playlist: PlaylistBaseData): Any? =
    if (mode == 0) {
        // Both branches return the mapped playlist and let mutation failures propagate.
        createPlaylist(playlist)
    } else {
        updatePlaylist(playlist)
    }
