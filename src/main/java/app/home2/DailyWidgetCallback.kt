/*
 * Runs one of three callback roles picked by type: 0 stores a loaded state, 1 reacts to a load
 * failure, and any other value reacts to a connectivity flag. A failure subscribes a type-2
 * callback to the network connection state. As a result, the home data reloads once the device
 * reports a connection while the screen is still Loading.
 */
package app.home2

import player.state2.FunctionAdapter
import disposables.DisposableUtils
import app.home.StateMapper
import app.log.Logger2
import app.network.AndroidNetworkManager
import observers.Disposable2

class DailyWidgetCallback(
    private val viewModel: HomeViewModel,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {

            0 -> {
                val state = p1 as ViewLoaded

                viewModel.state.value = state
            }

            1 -> {
                val error = p1 as Throwable
                // The old subscription is disposed before the new one is stored, so the view model
                // keeps only one connectivity listener at a time.
                viewModel.disposable?.let { DisposableUtils.dispose(it) }

                val connectionState = (viewModel.networkManager as AndroidNetworkManager).connectionState
                val observer = Disposable2(
                    FunctionAdapter(DailyWidgetCallback(viewModel, type = 2), 13),
                    FunctionAdapter(StateMapper(21), 14)
                )
                connectionState.subscribe(observer)
                viewModel.disposable = observer

                Logger2.error(error)
            }

            else -> {
                val isConnected = p1 as Boolean
                // Don't trigger it more than once
                if (isConnected && viewModel.state.value == Loading) {
                    viewModel.disposables.clear()
                    viewModel.loadHomeData()
                }
            }
        }
    }
}
