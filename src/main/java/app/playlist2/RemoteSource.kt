package app.playlist2

/**
 * The stored playlists, as the offline content holds them for its playlist download use cases.
 */
interface RemoteSource
