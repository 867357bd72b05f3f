package app.markers4

/**
 * The type the playlist repository (app.playlist2.PlaylistRepository) is registered under; callers
 * reach its members through the repository class itself.
 */
interface AudioDownloadRepository
