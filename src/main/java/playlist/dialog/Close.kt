package playlist.dialog

/**
 * Event asking to close the dialog without creating a playlist.
 */
internal object Close : CollectionItem()
