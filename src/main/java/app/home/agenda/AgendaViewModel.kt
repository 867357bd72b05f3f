/*
 * Agenda view model that, on its first navigator attach, seeds state with an undecided meditation
 * placeholder and starts two subscriptions. One subscription decides whether a ZenmeTro item
 * exists, and the other streams top agenda content as view states. Both deliver through
 * ViewStateUpdater, wrapped in FunctionAdapter.
 */
package app.home.agenda

import androidx.lifecycle.f0_2
import app.agenda.AgendaParams
import app.agenda.GetAgendaScreenData
import app.agenda.GetUserAgendaItems
import app.carousel.visibility.VisibilityStore
import app.di7.ModuleInitializer
import app.flow3.BaseViewModel
import app.flow3.Navigator
import app.util3.subscribeFlowable
import app.util3.subscribeSingle
import quavevia.ExperimentClient
import rxutil.plusAssign

class AgendaViewModel(override val eventProcessor: ExperimentClient,
                      val getGetTopAgendaContentUseCase: GetAgendaScreenData,
                      val getUserAgendaItemsUseCase: GetUserAgendaItems,
                      val viewVisibilityManager: VisibilityStore) : BaseViewModel() {

    override fun attachNavigator(navigator: Navigator): f0_2 {
        // A null state marks the first attach, so later attaches skip resubscribing and the
        // disposables get no duplicate streams.
        if (state.d() == null) {
            // Seeding before subscribing keeps state non-null, and ViewStateUpdater relies on this
            // placeholder when deciding whether a meditation result may overwrite state.
            state.j(ZenmeTroState(null))
            // take the first list of user agenda items to decide whether the daily meditation is present
            disposables += getUserAgendaItemsUseCase(null).first(emptyList()).subscribeSingle(FunctionAdapter(ViewStateUpdater(this, 1), 3), FunctionAdapter(ModuleInitializer(12), 4))
            // map the top agenda content into view states
            disposables.add(getGetTopAgendaContentUseCase(AgendaParams(false)).map(FunctionAdapter(ModuleInitializer(10), 0)).subscribeFlowable(FunctionAdapter(ViewStateUpdater(this, 0), 1), FunctionAdapter(ModuleInitializer(11), 2)))
        }
        // Runs on every attach, including ones that skip the subscriptions.
        return super.attachNavigator(navigator)
    }
}
