package repository

/** The playlists the player service reads (no member of it is called there yet). */
interface IPlaylistRepository
