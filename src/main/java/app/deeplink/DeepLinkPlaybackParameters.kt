package app.deeplink

/**
 * Deep link playback parameters
 */
data class DeepLinkPlaybackParameters(
    val playbackStartPosition: Int? = -1,
    val isAutoPlayEnabled: Boolean? = false,
    val playbackInterruptPosition: Int? = null,
    val isStoppingAtInterrupt: Boolean? = null,
    val isFeatured: Boolean = false,
    val deepLinkParams: Map<String, Any>? = null, // for deep link params
    val isSearchResult: Boolean = false, // for search
    val source: String? = null,
    val isSharedMoment: Boolean? = null, // for shared moments deep link
)
