package app.operators

import app.dispatch2.ClientOptions
import app.flow3.BaseViewModel
import app.functions.FunctionReferenceAdapter
import app.log.ForestTree
import app.log.Logger2
import app.mapper.Mapper
import app.network5.CctRequestHandler
import app.notifications2.ClearRemindersUseCase
import app.playlist.PlaylistLanderStateMapper
import app.reminders2.BillingClient
import app.rx.MapOperator
import app.rx.SchedulerOperator
import app.rx.completable.CompletableWrapper
import app.tasks.TaskCallable
import app.util3.subscribeSingle
import androidx.lifecycle.f0_2
import caldelix.GetIntroPackUseCase
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.Prompt
import org.quasania.android.analytics.events.ToggleDailyReminder
import org.quasania.presentation.common.models.reminders.ReminderViewItem

class ReminderSettingsViewModel(
   override val eventProcessor: ReminderViewModel,
   val setRemindersDisplayed: ClearRemindersUseCase,
   val getReminderOptions: BillingClient,
   val getIntroPackUseCase: GetIntroPackUseCase,
   val domainMapper: Mapper<Any?, Any?>,
   val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

   /**
    * Hash of the last item passed to state.j, used to skip repeats; reset in onCleared.
    */
   var lastReminderHash: Int? = null

   override fun onCleared() {
      lastReminderHash = null
      super.onCleared()
   }

   fun selectReminder(item: ReminderViewItem?, flag: Boolean, navigator: ClientOptions): f0_2 {
      val state = this.state
      // Once state.d() is non-null, a null item or one whose hash equals the last is ignored apart
      // from attaching the navigator.
      if (state.d() != null) {
         if (item == null) return attachNavigator(navigator)
         val h = item.hashCode()
         val last = lastReminderHash
         // Equal hashes count as the same item, so a different item with a colliding hash is
         // skipped too.
         if (last != null && h == last) return attachNavigator(navigator)
      }
      // Logged on every path past the early returns, including the null-item reload.
      analyticsManager.logEvent(Prompt(Prompt.Type.NOTIFICATION, Prompt.Action.DISPLAY))
      if (item != null) {
         lastReminderHash = item.hashCode()
         analyticsManager.logEvent(ToggleDailyReminder(item.reminderEnabled))
         state.j(ViewLoaded(item))
         return attachNavigator(navigator)
      }
      // Only reached for a null item; earlier subscriptions are cleared before the new load is
      // added.
      disposables.clear()

      // Mark reminders as displayed, then reload them and map the result to a view item
      val clearDone = setRemindersDisplayed.build(null)
      val refresh = TaskCallable(21, this)
      val withRefresh = SchedulerOperator(refresh, 0)
      val combined = CompletableWrapper(withRefresh, clearDone)
      val zipper = PlaylistLanderStateMapper(flag, this, 4)
      // Variant 4 makes apply call the mapper and cast the result to ReminderViewItem.
      val loaded = MapOperator(combined, CctRequestHandler(4, zipper), 1)

      // Variant 5 routes the loaded value to OperatorDispatcher; variant 6 routes errors to the
      // ForestTree.e(Throwable) reference.
      val onLoaded = CctRequestHandler(5, OperatorDispatcher(1, this))
      val ref = FunctionReferenceAdapter(1, Logger2, ForestTree::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 27)
      disposables.add(loaded.subscribeSingle(onLoaded, CctRequestHandler(6, ref)))
      return attachNavigator(navigator)
   }
}
