/*
 * Runs one of several callbacks for a CastDiscoveryManager, chosen by caseId, and reads or updates
 * the manager's routeSubscription and discovery timeout. Cases 1 and 2 serve as the success and
 * error consumers of the route-selection subscription. Case 5 receives the discovery timer's tick.
 * Any unlisted id, such as 6, falls into the timer's error branch. Every case except 0 returns
 * Unit.
 */
package cast.discovery

import app.analytics2.ScreenAnalyticsTracker
import app.course.details.PlayerMode
import app.events.Event
import app.log.Logger2
import app.snackbar.RemoveSnackBar
import org.quasania.android.analytics.events.OutputDestinationSelected
import org.quasania.android.analytics.model.MediaParameters

/**
 * Callbacks used by [CastDiscoveryManager]; [caseId] selects which one runs.
 */
class CastDiscoveryHandler(val owner: CastDiscoveryManager, val caseId: Int):   Function1<Any, Any> {


  override fun invoke(it: Any): Any {
    when (caseId) {
      0 -> return owner.getDiscoveredDevices()

      1 -> {
        // The analytics event is sent only when the player mode has a non-null trackPlaybackState;
        // the subscription is cleared either way.
        val playerMode = it as PlayerMode

        playerMode
          .trackPlaybackState
          ?.let { it1 ->
            val eventLogger = owner.eventLogger as ScreenAnalyticsTracker
            val parameters = MediaParameters(it1)
            eventLogger.analyticsManager.logEvent(OutputDestinationSelected(parameters))
          }

        owner.routeSubscription
          ?.let { subscription -> lw.c_2.a(subscription) }

        owner.routeSubscription = null
      }

      2 -> {
        val throwable = it as Throwable
        Logger2.logError(throwable)

        owner.routeSubscription
          ?.let { subscription -> lw.c_2.a(subscription) }

        owner.routeSubscription = null
      }

      3 -> {
        val event = it as Event
        val router = owner.mediaRouter
        val selector = owner.routeSelector
        val callback = owner.callback

        // Exceptions from h are swallowed so that a and scheduleTimeout still run.
        try {
          router.h(callback)
        } catch (e: Throwable) {
          // Failures while removing the callback are ignored.
        }

        router.a(selector, callback, 5)
        owner.scheduleTimeout()
      }

      4 -> {
        val devices = it as List<*>
        // An empty list repeats the same h, a and timeout sequence. A non-empty list cancels the
        // timeout instead.
        if (devices.isEmpty()) {
          val router = owner.mediaRouter
          val selector = owner.routeSelector
          val callback = owner.callback

          try {
            router.h(callback)
          } catch (e: Throwable) {
            // Failures while removing the callback are ignored.
          }

          router.a(selector, callback, 5)
          owner.scheduleTimeout()
        } else {
          owner.cancelTimeout()
        }
      }

      5 -> {
        // The tick value itself is unused; only the current device list decides whether the
        // no-devices snack bar appears.
        it as Long

        val devices = owner.getDiscoveredDevices()

        if (devices.isEmpty()) {
          owner
            .displayInfoManager
            .showSnackBar(RemoveSnackBar(org.quasania.android.R.string.no_chromecast_devices_found),
              null)
        }

        owner.cancelTimeout()
      }

      else -> {
        // Reached for any caseId above 5, including 6, which the manager passes as the timer's
        // error handler.
        val it = it as Throwable
        Logger2.logError("Discovery timeout handler failed", it)
        owner.cancelTimeout()
      }

    }

    return Unit
  }

}
