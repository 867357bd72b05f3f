/*
 * A view model that returns the injected event processor from getEventProcessor.
 */
package listeninghistory

import events.SpendingCourseResultEffects
import app.flow3.BaseViewModel

class ListeningHistoryEventHandler(
    private val eventProcessor: SpendingCourseResultEffects,
    private val getListeningHistoryDataUseCase: GetListeningHistoryDataUseCase
) : BaseViewModel() {

    override fun getEventProcessor() = eventProcessor
}
