package app.garrafen.editteacher

import androidx.lifecycle.f0_2
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.log.Logger
import app.util3.subscribeFlowable
import org.quasania.android.domain.home.interactor.reflection.GetGarraFenTeachersUseCase

class GarraFenEditTeachersViewModel(
    private val eventProcessor: GarraFenEditTeachersEventProcessor,
    private val getGarraFenTeachersUseCase: GetGarraFenTeachersUseCase,
    private val domainMapper: GarraFenEditTeachersMapper
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor<GarraFenEditTeachersEvent, GarraFenEditTeachersEffect> = eventProcessor

    override fun attachNavigator(navigator: Navigator): f0_2 {

        // Only load the data the first time the viewModel is attached to the view.
        if (state.value == null) {

            // Drops any earlier subscription so only one load feeds the state.
            disposables.clear()

            // Loaded results go through EditTeachersEventHandler, and errors are only logged,
            // leaving the state unchanged.
            getGarraFenTeachersUseCase(null)
                .map(domainMapper::mapFromModel)
                .subscribeFlowable(
                    EditTeachersEventHandler(this),
                    Logger::e
                )
                .let { disposables.add(it) }
        }

        // The navigator is attached on every call, even when no load is started.
        return super.attachNavigator(navigator)
    }
}
