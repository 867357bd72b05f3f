/*
 * Loads the stored user's e-mail notification settings once and shows them on screen as a
 * ViewLoadedEvent. attachNavigator starts this only while state has no value, so reattaching after
 * the load has posted does not load again. It clears earlier subscriptions, turns the user into a
 * NotificationPermissionModel, maps that through domainMapper and posts the view item. Errors are
 * only logged.
 */
package app.emailpreferences

import androidx.lifecycle.LiveData
import app.emailsettings.ObserveEmailNotificationSettingsUseCase
import app.events.EmailPreferencesEventProcessor
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.mapper.Mapper
import app.notification.internal.NotificationPermissionModel
import app.flow3.ComposableScope
import app.lambdas3.UserDataModel
import app.util.optional.Optional2
import app.util3.subscribeFlowable
import timber.log.Timber

class EmailPreferencesViewModel(
    @JvmField val eventProcessor: EmailPreferencesEventProcessor,
    @JvmField val getEmailNotificationSettingsUseCase: ObserveEmailNotificationSettingsUseCase,
    @JvmField val domainMapper: Mapper<NotificationPermissionModel, EmailPreferencesViewItem>,
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        if (state.value == null) {
            val disposables = this.disposables
            disposables.clear()
            // The kinds of e-mail the stored user gets (its e-mail notification types), once.
            val settings = getEmailNotificationSettingsUseCase.emailNotificationSettingsRepository.watchUsers()
                .map { user -> NotificationPermissionModel.of(((user as Optional2<*>).getOrNull() as UserDataModel?)?.emailNotificationSettings.orEmpty()) }
                .take(1)
            val viewItems = settings.map { EmailPreferencesViewModelFunction(this, 0)(it) as EmailPreferencesViewItem }
            disposables.add(viewItems.subscribeFlowable({ EmailPreferencesViewModelFunction(this, 1)(it) }, { Timber.e(it) }))
        }
        return super.attachNavigator(navigator)
    }
}
