/*
 * Converts each navigation event to a sleep destination and dispatches it on the experiment
 * client; both kind branches run the same code.
 */
package app.sleep.experience

import quavevia.ExperimentClient
import sleep.navigation.NavigationEvent

class SleepDestinationHandler(
  private val eventProcessor: ExperimentClient,
  private val kind: Int,
) : (NavigationEvent?) -> Unit {
  override fun invoke(event: NavigationEvent?) {
    when (kind) {
      // A null event throws NullPointerException through !!.
      0 -> ExperimentClient.toSleepDestination(event!!).let(eventProcessor::dispatch)
      else -> ExperimentClient.toSleepDestination(event!!).let(eventProcessor::dispatch)
    }
  }
}
