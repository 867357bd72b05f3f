package app.settings2

import app.quote4.GetQuotesUseCase
import app.emailsettings.ObserveEmailNotificationSettingsUseCase
import app.timesettings.PushEmailSettingsViewItem
import app.dispatch3.QueueUseCase
import app.extensions.subscribeSafely
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.network.plugins.DispatchingFunction
import app.mapper.Mapper
import app.quotes.QuotesSettingsModel
import androidx.lifecycle.LiveData as f0_2

class QuotesSettingsViewModel(
    private val eventProcessor: QueueUseCase,
    private val getQuotesSettingsUseCase: GetQuotesUseCase,
    private val getEmailNotificationSettings: ObserveEmailNotificationSettingsUseCase,
    val domainMapper: Mapper<QuotesSettingsModel, PushEmailSettingsViewItem>
) : BaseViewModel<ScreenActions?, PushEmailSettingsCommand>() {

    override fun getEventProcessor(): EventProcessor<ScreenActions?, PushEmailSettingsCommand?> {
        return eventProcessor
    }

    override fun attachNavigator(navigator: Navigator<PushEmailSettingsCommand>): f0_2 {
        // Load only while no state has been published yet
        if (state.d() == null) {
            // Earlier subscriptions are cleared before a new load so two loads never publish at
            // once.
            this.disposables.d()
            // Combines both sources into pairs; the trailing call limits this to a single emission
            // as a load.
            val combined = io.reactivex.rxjava3.core.Flowable.combineLatest(
                getQuotesSettingsUseCase.execute(null), getEmailNotificationSettings.execute(null),
                ::Pair
            ).t()
            val viewLoaded = combined.map(QuotesSettingsActions(this))
            this.disposables.a(
                subscribeSafely(viewLoaded, { state.j(it) }, DispatchingFunction(14))
            )
        }
        // The base navigator attach runs on every call, whether or not a load started.
        return super.attachNavigator(navigator)
    }
}
