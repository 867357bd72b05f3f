/*
 * Loads teacher data on attach while state is still null. It maps each result to a view item and
 * hands it to EditTeachersEventHandler, which writes it into state. Errors are logged with Timber.
 */
package app.garrafen.editteacher

import androidx.lifecycle.LiveData
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.util3.subscribeFlowable
import app.reflection2.ObserveTeacherSectionsUseCase as GetGarraFenTeachersUseCase
import app.reflection2.TeachersResult
import timber.log.Timber

class GarraFenEditTeachersViewModel(
    private val eventProcessor: GarraFenEditTeachersEventProcessor,
    private val getGarraFenTeachersUseCase: GetGarraFenTeachersUseCase,
    private val domainMapper: GarraFenEditTeachersMapper
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {

        // Only load the data the first time the viewModel is attached to the view.
        if (state.value == null) {

            // Drops any earlier subscription before the new one is added.
            disposables.clear()

            // If loading fails, state stays null, so the next attach tries again.
            getGarraFenTeachersUseCase.buildSingle(null)
                .map { domainMapper.mapFromModel(it as TeachersResult) }
                .subscribeFlowable(
                    EditTeachersEventHandler(this),
                    Timber.Forest::e
                )
                .let { disposables.add(it) }
        }

        return super.attachNavigator(navigator)
    }
}
