package app.download.dialogs

/**
 * A download the user asked for (a clip, a course, some courses, a pack or a playlist), as the
 * download dialogs confirm and start it.
 */
abstract class DownloadRequest {
    /** Whether a toast tells the user that the download started. */
    abstract fun showsToast(): Boolean
}
