package app.analytics5

/**
 * A user attribute value that is not set but counted: the attribute is incremented by one each
 * time an event carries it.
 */
class AnalyticsEventFlag
