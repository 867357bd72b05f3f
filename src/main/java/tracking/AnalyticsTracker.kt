package tracking

/** The analytics the player service holds; analytics.AnalyticsHolder implements it over AnalyticsManager. */
interface AnalyticsTracker
