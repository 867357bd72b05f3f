package playlist.dialog

/**
 * Command to dismiss the dialog.
 */
object Dismiss : ComposerHolder()
