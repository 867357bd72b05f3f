/*
 * Supplies services for the tab bar fragment on demand, with `id` choosing which one. For ids 0 to
 * 6, each call looks up the fragment's scope and asks it for the matching type with no qualifier
 * and no parameters. Any other id returns the fragment itself. Nothing is cached here, so each
 * invoke repeats the lookup; callers that hold the result lazily resolve it only once.
 */
package app.navigation7

import app.deeplink.BooleanHolder
import dialogs.DialogNavigator
import app.home.navigation.DeferredNotificationHandler
import app.navigation5.CompositeGlobalNavigator
import app.runtime.actions.SnackBarController
import app.support.ScopeLookup
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker
import org.quasania.android.main.tabBar.TabBarFragment

class TabBarServiceProvider(
  val fragment: TabBarFragment,
  val id: Int,
) : Function0<Any?> {
  override fun invoke(): Any? {
    when (id) {
      0 -> {
        return ScopeLookup.scopeOf(fragment).get(DeferredNotificationHandler::class, null, null)
      }

      1 -> {
        return ScopeLookup.scopeOf(fragment).get(AnalyticsManager::class, null, null)
      }

      2 -> {
        return ScopeLookup.scopeOf(fragment).get(CompositeGlobalNavigator::class, null, null)
      }

      3 -> {
        return ScopeLookup.scopeOf(fragment).get(SnackBarController::class, null, null)
      }

      4 -> {
        return ScopeLookup.scopeOf(fragment).get(AnalyticsNavigationTracker::class, null, null)
      }

      5 -> {
        return ScopeLookup.scopeOf(fragment).get(DialogNavigator::class, null, null)
      }

      6 -> {
        return ScopeLookup.scopeOf(fragment).get(BooleanHolder::class, null, null)
      }

      else -> {
        // This fallback covers every id from 7 up, as well as negative ids.
        return fragment
      }
    }
  }
}
