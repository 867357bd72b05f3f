package app.operators

import androidx.lifecycle.LiveData
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.mapping6.ReminderMapper
import app.mapping6.ReminderParams
import app.notifications2.ClearRemindersUseCase
import app.reminders2.BillingClient
import app.util3.subscribeSingle
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.Prompt
import org.quasania.android.analytics.events.ToggleDailyReminder
import org.quasania.android.domain.reminders.model.ReminderOption
import org.quasania.presentation.common.models.reminders.ReminderViewItem
import timber.log.Timber

class ReminderSettingsViewModel(
   private val eventProcessor: ReminderViewModel,
   val setRemindersDisplayed: ClearRemindersUseCase,
   val getReminderOptions: BillingClient,
   val reminderMapper: ReminderMapper,
   val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

   /**
    * Hash of the last item passed to state.j, used to skip repeats; reset in onCleared.
    */
   var lastReminderHash: Int? = null

   override fun getEventProcessor(): EventProcessor = eventProcessor

   override fun onCleared() {
      lastReminderHash = null
      super.onCleared()
   }

   fun selectReminder(item: ReminderViewItem?, flag: Boolean, navigator: Navigator): LiveData<ComposableScope> {
      val state = this.state
      // Once state.value is non-null, a null item or one whose hash equals the last is ignored apart
      // from attaching the navigator.
      if (state.value != null) {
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
         analyticsManager.logEvent(ToggleDailyReminder(item.isReminderEnabled))
         state.value = ViewLoaded(item)
         return attachNavigator(navigator)
      }
      // Only reached for a null item; earlier subscriptions are cleared before the new load is
      // added.
      disposables.clear()

      // Mark reminders as displayed, then load the stored reminder and map it to a view item
      // (the intro course's day count of ReminderParams is not read by the mapper).
      val loaded = setRemindersDisplayed.buildFlowFor(null)
         .andThen(getReminderOptions.buildSingle(null).firstOrError())
         .map { reminderMapper.map(ReminderParams(it as ReminderOption, 0, flag)) as ReminderViewItem }
      disposables.add(loaded.subscribeSingle({ state.value = ViewLoaded(it) }, { Timber.e(it) }))
      return attachNavigator(navigator)
   }
}
