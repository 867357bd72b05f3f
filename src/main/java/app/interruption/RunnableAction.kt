/*
 * Runs one of many completion tasks, chosen by an integer mode, and casts the untyped target to
 * the type that mode expects. If a mode is paired with the wrong target type, a ClassCastException
 * is thrown when run is called. The interruption callback subscribes with mode 0, which publishes
 * Empty and then observes the queue again. Any mode not listed, negative ones included, clears the
 * current task of an ActiveTaskHolder.
 */
package app.interruption

import app.analytics8.PlaybackAnalyticsTracker
import app.auth.LoginState
import app.billing.BillingManager
import app.cache.factories.CacheRepository
import app.collection.CollectionItem
import app.connection.ServiceConnector
import app.daily.DailyCourseState
import app.di.ModuleRegistry
import searchfilter.ui.FeatureReducer
import app.feature.events.RefreshRequested
import app.playback.history2.HistoryPager
import app.auth.state.LaunchViewModel
import app.library2.MultiFeatureEffectHandler
import app.log.Logger
import app.modules.loadModules
import app.home.navigation.DeepLinkNavigator
import pinneditems.UserPinnedItemsRepository
import app.playlist.PlaylistUpdated
import app.pointer.ContentPointerHidden
import app.pointer.ContentPointerReducer
import app.subscription.data.ProgramPlayer
import app.qa.modules.analyticsModule
import app.qa.modules.seldevelModule
import app.qa.modules.mockedAnalyticsModule
import app.qa.modules.noOpSeldevelModule
import app.queue.ActionQueue
import app.rx.subscribeOnErrorLog
import app.callbacks4.LoggedInStateObserver
import app.localsettings2.LocalSettingsRepository
import sleeptimer.SleepTimerState
import app.sleeptimer.impl.DefaultSleepTimerState
import app.store.CompletionEvent
import app.store.EventStore
import app.tasks.ActiveTaskHolder
import app.tooltip.Tooltip
import app.tooltip.TooltipRepositoryImpl
import app.util.optional.Empty
import com.braze.ui.support.UriUtils
import kw.Action
import org.quasania.android.R
import org.quasania.android.qa.QAEntryPoint

/** Completion action; [actionMode] selects the work done on [actionTarget]. */
class RunnableAction(
  private val actionMode: Int,
  private val actionTarget: Any
) : Action {

  override fun run() {
    when (actionMode) {
      0 -> {
        (actionTarget as InterruptionManager).run {
          // Publishing Empty before observing again means any Success from the next observation
          // comes after it.
          stateSubject.onNext(Empty)
          observeInterruptions()
        }
      }
      // The dispose call is skipped when the item holds no subscription.
      1 -> {
        (actionTarget as CollectionItem).disposable?.dispose()
      }
      2 -> {
        (actionTarget as DailyCourseState).syncRunning.set(false)
      }
      3 -> {
        (actionTarget as FeatureReducer).dispatch(RefreshRequested)
      }
      // Modes 4 and 5 do the same thing: they call the target as a no-argument function.
      4 -> {
        (actionTarget as Function0<Unit>).invoke()
      }
      5 -> {
        (actionTarget as Function0<Unit>).invoke()
      }
      6 -> {
        (actionTarget as EventStore).dispatch(CompletionEvent)
      }
      7 -> {
        (actionTarget as DeepLinkNavigator).navigateTo(
          R.id.home_nav_graph
        )
      }
      8 -> {
        (actionTarget as MultiFeatureEffectHandler).run {
          // The dismiss subscription is kept in the handler's disposables, so it is released along
          // with them.
          disposables.add(
            (tooltipRepository as TooltipRepositoryImpl).dismiss(Tooltip.NewSaveMySessions)
              .subscribeOnErrorLog("MyLibraryRootEventProcessor, dismissToolTip")
          )
          Unit
        }
      }
      9 -> {
        (actionTarget as BillingManager).refresh()
      }
      10 -> {
        (actionTarget as UserPinnedItemsRepository).pinnedItemsScheduler.scheduleUpdateUserPinnedItems()
      }
      11 -> {
        (actionTarget as FeatureReducer).run {
          Logger.debug("Playlist updated")
          dispatch(PlaylistUpdated)
        }
      }
      12 -> {
        (actionTarget as QAEntryPoint).run {
          // Blocks the calling thread until the auth cache emits. firstOrError throws
          // NoSuchElementException if the stream completes without a value.
          val token = authCache.observe()
            .firstOrError()
            .blockingGet()
            .orNull()
          // Only whether a token exists is logged, never its value.
          Logger.debug("Launching QA app with token: " + if (token != null) "<hidden>" else "null")
          // The mocked analytics are loaded only when both the server URL extra and the session id
          // extra are present.
          intent?.extras?.getString("appium-server-url")
            ?.let { hostUrl ->
              intent?.extras?.getString("appium-session-id")
                ?.let { sessionIdFromAppiumServer ->
                  Logger.debug("Loading mocked analytics manager $hostUrl $sessionIdFromAppiumServer")
                  ModuleRegistry.unload(analyticsModule)
                  loadModules(
                    mockedAnalyticsModule(hostUrl, sessionIdFromAppiumServer)
                  )
                }
            }
          // If the extra is absent, this defaults to the string "false", so the no-op module is
          // loaded below.
          val shouldUseSeldevel: String? = intent?.extras?.getString(
            "enable-seldevel",
            "false"
          )

          // toBoolean is true only for "true", ignoring case. Any other value, or null, swaps in
          // the no-op module.
          if (shouldUseSeldevel == null || !shouldUseSeldevel.toBoolean()) {
            Logger.debug("Loading mocked no-op app cues manager")
            ModuleRegistry.unload(seldevelModule)
            loadModules(noOpSeldevelModule)
          }
          // The main activity is started last, after any module changes above.
          startActivity(
            UriUtils.getMainActivityIntent(this)
          )
        }
        Unit
      }
      13 -> {
        (actionTarget as HistoryPager).isLoading = false
      }
      14 -> {
        (actionTarget as ServiceConnector).run {
          // Disconnects first. An exception from unregister is caught, so run still completes.
          disconnect()
          // Failures while unregistering are ignored.
          try {
            registry.unregister(listener)
          } catch (ignore: Throwable) {
          }
        }
      }
      15 -> {
        (actionTarget as CacheRepository).let { store ->
          store.persisters.forEach { persister ->
            persister.clear()
          }
        }
      }
      16 -> {
        (actionTarget as ContentPointerReducer).run {
          Logger.debug("User content pointer hidden")
          dispatch(ContentPointerHidden)
        }
      }
      17 -> {
        (actionTarget as PlaybackAnalyticsTracker).run {
          disposable?.dispose()
          // Setting the field to null after disposing records that no subscription is held.
          disposable = null
        }
      }
      18 -> {
        (actionTarget as LaunchViewModel).run {
          Logger.debug("Updated all content")
          updateDisposable?.dispose()
          // As in mode 17, the field is set to null after disposing.
          updateDisposable = null
        }
      }
      19 -> {
        (actionTarget as LocalSettingsRepository).settingsScheduler.scheduleLocalSettingsWork()
      }
      20 -> {
        (actionTarget as LoggedInStateObserver).run {
          // The user, token and cache are cleared before LoggedOut is emitted, so observers of
          // loginState react after the clearing.
          userStore.setValue(null)
          tokenStore.store(null)
          cache.clear()
          loginState.onNext(
            LoginState.LoggedOut
          )
          // The session subscription is disposed only after LoggedOut has been emitted.
          sessionSubscription?.dispose()
          sessionSubscription = null
        }
      }
      21 -> {
        (actionTarget as ProgramPlayer).run {
          userUpdateScheduler.scheduleUpdateAfterStripeSubscription()
        }
      }
      22 -> {
        (actionTarget as ActionQueue).stateSubject.onNext(Empty)
      }
      // The delegate must be a DefaultSleepTimerState; any other delegate throws
      // ClassCastException.
      23 -> {
        (actionTarget as SleepTimerState).run {
          (delegate as DefaultSleepTimerState).updateRemainingTime()
        }
      }
      else -> {
        (actionTarget as ActiveTaskHolder).currentTask = null
      }
    }
  }
}
