/*
 * Loads the quotes settings screen's first state when a navigator is attached. It combines the
 * stored quotes settings with the e-mail notification setting and the system notification switch.
 * The first combined pair becomes a screen action through QuotesSettingsActions, which is then
 * posted to the state. The mapper is public because QuotesSettingsActions reads it.
 */
package app.settings2

import app.quote4.GetQuotesUseCase
import app.emailsettings.ObserveEmailNotificationSettingsUseCase
import app.timesettings.PushEmailSettingsViewItem
import app.dispatch3.QueueUseCase
import app.util3.subscribeFlowable
import androidx.core.app.NotificationManagerCompat
import app.flow3.ComposableScope
import notificationpermission.NotificationPermissionModel
import timber.log.Timber
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.mapper.Mapper
import app.quotes.QuotesSettingsModel
import androidx.lifecycle.LiveData
import app.util.optional.Optional

class QuotesSettingsViewModel(
    private val eventProcessor: QueueUseCase,
    private val getQuotesSettingsUseCase: GetQuotesUseCase,
    private val getEmailNotificationSettings: ObserveEmailNotificationSettingsUseCase,
    private val notificationManager: NotificationManagerCompat,
    val domainMapper: Mapper<QuotesSettingsModel, PushEmailSettingsViewItem>
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        // Load only while no state has been published yet
        if (state.value == null) {
            // Drops any earlier subscriptions so that two loads never post state at the same time.
            this.disposables.clear()
            // combineLatest emits only once both sources have emitted, and take(1) keeps just the
            // first pair, so later changes do not reload the screen. The system notification
            // switch is read when that pair is built.
            val combined = io.reactivex.rxjava3.core.Flowable.combineLatest(
                getQuotesSettingsUseCase.buildSingle(null), getEmailNotificationSettings.buildSingle(null)
            ) { quotes, email ->
                Pair(quotes as Optional<*>, NotificationPermissionModel(notificationManager.areNotificationsEnabled(), email as Boolean))
            }.take(1)
            val viewLoaded = combined.map { QuotesSettingsActions(this)(it) }
            // Errors are only logged, so the state stays empty and a later attach tries the load
            // again.
            this.disposables.add(
                viewLoaded.subscribeFlowable({ state.postValue(it) }, { Timber.e(it) })
            )
        }
        return super.attachNavigator(navigator)
    }
}
