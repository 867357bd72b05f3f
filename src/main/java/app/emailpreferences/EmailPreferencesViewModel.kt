package app.emailpreferences

import androidx.lifecycle.LiveData
import app.emailsettings.ObserveEmailNotificationSettingsUseCase
import app.errors.ErrorLogger
import app.events.EmailPreferencesEventProcessor
import app.flow.flowable.MappedFlowable
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.mapper.Mapper
import app.notification.internal.NotificationPermissionModel
import app.rx.Subscriptions
import app.rx.adapters.LambdaAdapter

class EmailPreferencesViewModel(
    @JvmField val eventProcessor: EmailPreferencesEventProcessor,
    @JvmField val getEmailNotificationSettingsUseCase: ObserveEmailNotificationSettingsUseCase,
    @JvmField val domainMapper: Mapper<NotificationPermissionModel, EmailPreferencesViewItem>,
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor<EmailPreferencesEvent, EmailPreferencesViewState, EmailPreferencesEffects> {
        return eventProcessor
    }

    override fun attachNavigator(navigator: Navigator): LiveData<*> {
        // Subscribes only while no state exists, so reattaching a navigator after a configuration
        // change does not restart the settings stream.
        if (state.value == null) {
            val disposables = this.disposables
            // Earlier subscriptions are dropped first so only one settings stream feeds the state.
            disposables.clear()
            val settings = getEmailNotificationSettingsUseCase.execute(null)
            val toViewItem = LambdaAdapter(EmailPreferencesViewModelFunction(this, 0), 15)
            val viewItems = MappedFlowable(settings, toViewItem, 0)
            val onViewItem = LambdaAdapter(EmailPreferencesViewModelFunction(this, 1), 16)
            // Stream errors are logged instead of crashing.
            val onError = LambdaAdapter(ErrorLogger(29), 17)
            disposables.add(Subscriptions.subscribe(viewItems, onViewItem, onError))
        }
        // The base class completes the attach even when the subscription was skipped.
        return super.attachNavigator(navigator)
    }
}
