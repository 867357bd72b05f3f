/*
 * Handles events by an integer type code. Code 0 treats the event as ContentProgress: it reports
 * the completed-course count and a reset-all event to analytics, navigates to
 * ResetAllContentCompleted and returns the given state unchanged. Any other code ignores the event
 * and only checks the network.
 */
package app.resetcontent.confirmation

import courses.ContentProgress
import eventprocessing.ResetContentEventProcessor
import org.quasania.android.analytics.events.SettingResetAllContent
import settingsanalytics.SettingsAnalytics

class ResetAllContentHandler(
  private val eventProcessor: ResetContentEventProcessor,
  private val state: ItemType,
  private val type: Int,
) : (Any) -> Any {
  override fun invoke(event: Any): Any = when (type) {
    0 -> {
      val contentProgress = event as ContentProgress
      val analyticsManager = (eventProcessor.analyticsTracker as SettingsAnalytics).analyticsManager
      analyticsManager.updateCompletedCoursesCount(contentProgress.completedCoursesCount)
      analyticsManager.logEvent(SettingResetAllContent)
      eventProcessor.navigate(ResetAllContentCompleted)
      state
    }
    else -> {
      if (!eventProcessor.networkManager.isNetworkAvailable()) {
        // Reuses the incoming state's view item, so only the state class changes.
        NoInternetConnection(state.viewItem)
      } else state
    }
  }
}
