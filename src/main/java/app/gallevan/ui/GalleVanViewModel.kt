/*
 * Builds the screen state by combining two use-case streams and passing each pair through
 * GalleVanMapper, which yields a ViewLoaded state. attachNavigator does this setup only while no
 * state has been published. It logs the open event, clears old subscriptions and then subscribes.
 * Once state has a value, later attaches go straight to the base implementation.
 */
package app.gallevan.ui

import androidx.lifecycle.LiveData
import app.agenda.GetUserAgendaItems
import app.analytics3.AnalyticsHolder
import app.profile.ProfileEventProcessor as DefaultEventProcessor
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.Navigator
import app.sleep.IsShowingNewTagInSleepGalleVanUseCase
import app.util3.subscribeFlowable
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.analytics.events.HomeScreenSettingsOpen

class GalleVanViewModel(
    private val eventProcessor: DefaultEventProcessor,
    private val getUserAgendaItemsUseCase: GetUserAgendaItems,
    private val isShowingNewTagInSleepGalleVanUseCase: IsShowingNewTagInSleepGalleVanUseCase,
    private val domainMapper: GalleVanMapper,
    private val eventLogger: AnalyticsHolder,
) : BaseViewModel() {

    override fun getEventProcessor() = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        // loads the settings only while no state has been published yet
        if (state.value == null) {
            eventLogger.analyticsManager.logEvent(HomeScreenSettingsOpen)

            // Clearing first drops a subscription left by an earlier attach that had not yet
            // published, so two streams never write state at once.
            disposables.clear()

            val userAgendaItems = getUserAgendaItemsUseCase.createFlowable(null)
            val isSleepFeatureNew = isShowingNewTagInSleepGalleVanUseCase.createFlowable(null)

            // combineLatest emits only after both streams have emitted once. After that it emits
            // whenever either one emits, pairing the new value with the other stream's latest
            // value.
            val viewItems = Flowable.combineLatest(
                userAgendaItems,
                isSleepFeatureNew,
            ) { items, isNew ->
                domainMapper.map(GalleVanParams(items, isNew))
            }

            disposables.add(
                viewItems.subscribeFlowable(
                    { viewItem -> state.value = ViewLoaded(viewItem) },
                    { error -> error.printStackTrace() },
                ),
            )
        }
        return super.attachNavigator(navigator)
    }
}
