package app.core2

/**
 * Defaults to DUST_INITIATED when the caller gives no source.
 */
internal data class FeatureFlagRefreshRequestedEvent(
    // The source that initiated this refresh.
    val requestInitiatedBy: ContentCardRefreshRequestSource = ContentCardRefreshRequestSource.DUST_INITIATED
)
