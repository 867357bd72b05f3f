package playlist.dialog

import app.flow3.ComposableContent

/**
 * Events of the new-playlist dialog.
 */
sealed class CollectionItem : ComposableContent
