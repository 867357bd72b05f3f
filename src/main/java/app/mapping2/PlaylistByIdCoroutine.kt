package app.mapping2

import app.graphql.DeletePlaylistMutation

// Mode 0 deletes the playlist with the given id; any other mode loads it.
internal suspend fun PlaylistRepository.runPlaylistById(mode: Int, id: String): Any? =
    if (mode == 0) {
        executeCommand(DeletePlaylistMutation(id))
        // Returns Unit, so the delete response data is never mapped or returned.
        Unit
    } else {
        loadPlaylistById(id)
    }
