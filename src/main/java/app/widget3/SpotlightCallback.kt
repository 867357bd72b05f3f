/*
 * One callable class serves as several different callbacks for the spotlight view model, picking
 * its behaviour from the index it was built with. Index 0 takes the loaded state, index 1 takes a
 * load error, index 2 takes network availability, and any other index takes a tapped carousel
 * item.
 */
package app.widget3

import app.log.Logger2 as Logger
import app.spotlight.SpotlightCarouselItem

class SpotlightCallback(private val viewModel: SpotlightViewModel, private val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The cast throws if the index does not match the value's type, so each instance
                // must be wired to a stream of the matching type.
                val state = value as SpotlightState
                viewModel.state.postValue(state)
            }
            1 -> {
                val throwable = value as Throwable
                Logger.error(throwable)
                // Any earlier network watcher is disposed first, so repeated errors keep only one
                // watcher alive.
                viewModel.activeSubscription?.dispose()
                // retry loading once the network becomes available again
                viewModel.activeSubscription = viewModel.networkManager.isAvailable
                    .subscribe(SpotlightCallback(viewModel, 2), { })
            }
            2 -> {
                val isAvailable = value as Boolean
                if (isAvailable) {
                    // A reload happens only when no state was ever posted, so later network
                    // changes after a successful load do nothing.
                    if (viewModel.state.value == null) {
                        viewModel.disposables.clear()
                        viewModel.loadWidgets()
                    }
                }
            }
            else -> {
                // Turns a carousel tap into a ContentSelected event for the event handler.
                val item = value as SpotlightCarouselItem
                viewModel.handleEvent(ContentSelected(item.id))
            }
        }
    }
}
