package download

/**
 * How much of an item is stored on the device. The order matters: the bottom sheet keeps an
 * item's own title for the first two, shows "downloading" for [Downloading] and "remove" for
 * [Downloaded].
 */
enum class DownloadState {
    NotDownloaded,
    PartiallyDownloaded,
    Downloading,
    Downloaded,
}
