package app.checkout

import org.quasania.presentation.analytics.NavigationSource

/**
 * Pairs the source reported to analytics with the source shown on the playback screen.
 */
data class TrackSource(
    val analyticsSource: NavigationSource,
    val playbackScreenSource: NavigationSource
) {
    /**
     * One source serves as both the analytics source and the playback screen source.
     */
    constructor(source: NavigationSource) : this(source, source)
}
