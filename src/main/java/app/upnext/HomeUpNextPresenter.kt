/*
 * Builds the view state for the home up-next section. loadUpNext combines the up-next result, the
 * player's track state and the network status. It turns each combination into a Hidden or Visible
 * state, skips repeats, and posts the result to state, with errors going to postError.
 * attachNavigator only starts a load when no state exists yet.
 */
package app.upnext

import androidx.lifecycle.LiveData

import app.content3.GetUpNextResultUseCase
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.network.NetworkManager
import app.rx.subscribeFlowable
import app.serialization.UserProgressModel
import app.store.Mapper
import app.course.details.PlayerModeManager
import io.reactivex.rxjava3.core.Flowable
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class HomeUpNextPresenter(
    private val eventProcessor: UpNextViewModel,
    private val getHomeUpNextContentUseCase: GetUpNextResultUseCase,
    private val domainMapper: Mapper<TrackPlaybackState, UserProgressModel>,
    private val playerModeManager: PlayerModeManager,
    private val networkManager: NetworkManager
) : BaseViewModel() {
    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<*> {
        // For example, if a navigator is attached again after a state was posted, no reload starts
        // and the last state stays.
        if (state.value == null) {
            loadUpNext()
        }
        return super.attachNavigator(navigator)
    }

    fun loadUpNext() {
        // LOADING is handed to state only when nothing is held yet, so a reload does not replace
        // content already shown.
        if (state.value == null) {
            state.j(LoadingViewState.LOADING)
        }

        // Clearing first cancels the pipeline from an earlier call, so repeated loadUpNext calls
        // never leave two subscriptions writing to state.
        disposables.clear()
        val contentObservable = getHomeUpNextContentUseCase.execute(null)
        val observable = g_2.combineLatest(
            contentObservable,
            playerModeManager.observeState(),
            networkManager.observe()
        ) { upNextResult, trackState, isNetworkOnline ->
            val totalCount = if (
                upNextResult is UpNextResult.Success ||
                upNextResult is UpNextResult.Empty
            ) upNextResult.totalCount else 0
            val stateMode = trackState.toStateMode(isNetworkOnline)

            // If the track state and network flag give an Invalid mode, the section is hidden,
            // whatever the up-next result.
            if (stateMode is StateMode.Invalid) {
                return@combineLatest UpNextViewState.Hidden()
            }

            // Success, Empty and Error all become Visible. They differ only in the result they
            // carry and in totalCount, which is the result's count for Success and Empty and 0 for
            // Error.
            when (upNextResult) {
                is UpNextResult.Success -> {
                    UpNextViewState.Visible(
                        result = upNextResult,
                        totalCount = totalCount,
                        stateMode = stateMode
                    )
                }
                is UpNextResult.Empty -> {
                    UpNextViewState.Visible(
                        result = upNextResult,
                        totalCount = totalCount,
                        stateMode = stateMode
                    )
                }
                is UpNextResult.Error -> {
                    UpNextViewState.Visible(
                        result = upNextResult,
                        totalCount = totalCount,
                        stateMode = stateMode
                    )
                }
            }
        }
            .distinctUntilChanged()

        // The subscription is kept in disposables so that the next loadUpNext call can cancel it.
        // postValue lets states arrive from any thread.
        disposables.add(
            observable
            .subscribeFlowable(
                state::postValue,
                ::postError
            )
        )
    }
}
