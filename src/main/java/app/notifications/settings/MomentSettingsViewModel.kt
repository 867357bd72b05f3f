/*
 * Drives the moment settings screen. On the first navigator attach it reads the moment settings
 * and the e-mail notification setting once, and pairs them with the system notification
 * permission. It then maps the result to a push/e-mail view item and posts it as the screen state,
 * while later attaches only delegate to the base class.
 */
package app.notifications.settings

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.settings2.ViewLoaded
import app.timesettings.PushEmailSettingsViewItem
import io.reactivex.rxjava3.core.Flowable
import kotlinx.datetime.LocalTime
import moments.MomentSettingsModel
import app.dispatch3.QueueUseCase
import app.emailsettings.ObserveEmailNotificationSettingsUseCase
import app.flow3.BaseViewModel
import app.flow3.Navigator
import app.mapper.Mapper
import moment.usecase.ObserveMomentListUseCase
import notificationpermission.NotificationPermissionModel
import app.util.optional.Optional2
import app.util3.subscribeFlowable

class MomentSettingsViewModel constructor(
    private val eventProcessor: QueueUseCase,
    private val getMomentsSettings: ObserveMomentListUseCase,
    private val getEmailNotificationSettings: ObserveEmailNotificationSettingsUseCase,
    private val notificationManager: NotificationManagerCompat,
    val domainMapper: Mapper<MomentSettingsModel, PushEmailSettingsViewItem>,
) : BaseViewModel() {
    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        // Loads the settings only once, on the first attach
        if (state.value == null) {
            // Clearing first drops any subscriptions already held, so only the load below stays
            // active.
            disposables.clear()
            // combineLatest waits until both sources have emitted, and take(1) keeps only the
            // first pair, so later changes to either setting never replace the state. The system
            // permission is read at the moment that pair is built.
            val settings = Flowable.combineLatest(
                getMomentsSettings.buildSingle(null),
                getEmailNotificationSettings.buildSingle(null),
            ) { momentSettings, emailSettings ->
                PairCreator.pairConstructor(
                    momentSettings as Optional2<*>,
                    NotificationPermissionModel(notificationManager.areNotificationsEnabled(), emailSettings as Boolean)
                )
            }.take(1)
            // Without stored settings (no user), the moments start off, from 9:00 to 22:00
            // (EventActionMapper's case 2).
            val viewItems = settings.map { (momentSettings, permission) ->
                val model = momentSettings.getOrNull() as MomentSettingsModel?
                    ?: MomentSettingsModel(false, LocalTime(9, 0), LocalTime(22, 0), false)
                // The mapper always sets e-mail off, so the flag is copied in from the permission
                // model built from the e-mail setting.
                domainMapper.map(model).copy(isEmailEnabled = permission.isEmailEnabled)
            }
            // Each mapped view item is loaded as the state; errors are logged rather than shown.
            disposables.add(
                viewItems.subscribeFlowable(
                    { viewItem -> state.postValue(ViewLoaded(viewItem, viewItem)) },
                    { throwable: Throwable -> timber.log.Timber.e(throwable) },
                ),
            )
        }
        // Runs on every attach, whether or not the state was already loaded.
        return super.attachNavigator(navigator)
    }
}
