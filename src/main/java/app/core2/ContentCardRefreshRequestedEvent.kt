package app.core2

/**
 * Represents a request to refresh content cards, with the source that initiated the request.
 */
data class ContentCardRefreshRequestedEvent(
  val requestInitiatedBy: ContentCardRefreshRequestSource,
)
