/*
 * View model feeding the player header. On setup it seeds state with the empty item and subscribes
 * to course playback. Each event is mapped by a kind-0 PlayerStateFunction through domainMapper,
 * and each result is written into state by a kind-1 PlayerStateFunction.
 */
package player

import androidx.lifecycle.f0_2
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.Navigator
import events.PlayerEventProcessor
import app.lambdas4.CaseDispatcher
import app.mapper.Mapper
import quatatix.ContentPlaybackStateObserver
import util.subscribeFlowable

class SetupViewModel(
    private val eventProcessor: PlayerEventProcessor,
    private val contentPlaybackStateObserver: ContentPlaybackStateObserver,
    val domainMapper: Mapper<PlayerMetadataParams, PlayerMetadataViewItem>
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }

    override fun attachNavigator(navigator: Navigator): f0_2<ComposableScope> {
        // Setup runs only when state.d() is null. Clearing the disposables before adding drops any
        // earlier subscription, so only one stays live.
        if (state.d() == null) {
            state.j(ViewLoaded(PlayerMetadataViewItem.EMPTY))
            disposables.clear()
            disposables.add(contentPlaybackStateObserver.getCourseById().map(PlayerStateFunction(this, 0)).subscribeFlowable(PlayerStateFunction(this, 1), CaseDispatcher(5)))
        }
        return super.attachNavigator(navigator)
    }
}
