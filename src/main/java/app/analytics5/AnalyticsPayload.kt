package app.analytics5

/**
 * Base of the search events handed to AnalyticsManager.logSearchEvent (e.g. [SearchResultSelectedEvent]).
 */
abstract class AnalyticsPayload
