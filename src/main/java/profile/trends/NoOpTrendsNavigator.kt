package profile.trends

import app.flow3.Navigator

/**
 * Navigator with no events: a Nothing argument means navigate can never be called.
 */
class NoOpTrendsNavigator : Navigator<Nothing> {
  override fun navigate(event: Nothing) {}
}
