package trackdownload

/**
 * The injectable limit of track downloads that run at once: the download scheduler fills only the
 * slots that running downloads leave free.
 */
object TrackDownloadCache {
    val maxConcurrentDownloads: Int = 3

    override fun toString(): String = "MaxConcurrentTrackDownloadsInjectablePrimitive"
}
