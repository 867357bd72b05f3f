/*
 * Navigator whose navigate ignores every command it is given.
 */
package profile.trends

import app.flow3.Command
import app.flow3.Navigator

class NoOpTrendsNavigator : Navigator {
  override fun navigate(event: Command) {}
}
