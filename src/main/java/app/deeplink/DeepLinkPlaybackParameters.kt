package app.deeplink

/**
 * Deep link playback parameters
 */
data class DeepLinkPlaybackParameters(
    @JvmField val playbackStartPosition: Int? = -1,
    @JvmField val isAutoPlayEnabled: Boolean? = false,
    @JvmField val playbackInterruptPosition: Int? = null,
    @JvmField val isStoppingAtInterrupt: Boolean? = null,
    val isFeatured: Boolean = false,
    @JvmField val deepLinkParams: Map<String, Any>? = null, // for deep link params
    val isSearchResult: Boolean = false, // for search
    val source: String? = null,
    val isSharedMoment: Boolean? = null, // for shared moments deep link
)
