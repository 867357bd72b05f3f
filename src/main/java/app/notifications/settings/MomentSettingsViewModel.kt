package app.notifications.settings

import androidx.lifecycle.LiveData as f0_2
import app.dispatch3.QueueUseCase
import app.emailsettings.ObserveEmailNotificationSettingsUseCase
import app.flow3.BaseViewModel
import app.flow3.Navigator
import app.mapper.Mapper
import moment.usecase.ObserveMomentListUseCase
import app.notifications.permission.NotificationPermissionModel
import app.util.optional.Optional2
import app.util3.subscribeSingle

class MomentSettingsViewModel constructor(
    override val eventProcessor: QueueUseCase,
    private val getMomentsSettings: ObserveMomentListUseCase,
    private val getEmailNotificationSettings: ObserveEmailNotificationSettingsUseCase,
    private val domainMapper: Mapper<Pair<Optional2<*>, NotificationPermissionModel>, Any>,
) : BaseViewModel() {
    /**
     * Subscribes only while no state exists, so reattaching after a navigator change does not
     * refetch settings.
     */
    override fun attachNavigator(navigator: Navigator): f0_2 {
        // Loads the settings only once, on the first attach
        if (state.d() == null) {
            // Clears earlier subscriptions before starting the load.
            disposables.d()
            // Waits for both moment and email settings; if either fails, the combined result
            // fails.
            val settings = io.reactivex.rxjava3.core.Flowable.combineLatest(
                getMomentsSettings.buildSingle(null),
                getEmailNotificationSettings.buildSingle(null),
            ) { momentSettings: Optional2<*>, emailSettings: NotificationPermissionModel ->
                PairCreator.pairConstructor(momentSettings, emailSettings)
            }.t()
            val viewItems = uw.e_2(
                settings,
                { pair: Pair<Optional2<*>, NotificationPermissionModel> -> domainMapper.toViewModel(pair) },
                1,
            )
            // Each mapped view item is sent as an event; errors are logged rather than shown.
            disposables.a(
                subscribeSingle(
                    viewItems,
                    { viewItem: Any -> eventProcessor.dispatchEvent(viewItem) },
                    { throwable: Throwable -> timber.log.Timber.e(throwable) },
                ),
            )
        }
        // The base attach always runs, loaded or not.
        return super.attachNavigator(navigator)
    }
}
