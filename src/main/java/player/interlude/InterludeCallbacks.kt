/*
 * Adapts an InterludePresenter to reactive streams. One lambda turns a view state and an exit flag
 * into at most one state to emit. Another stores each emitted state in the presenter. A third
 * forwards the dark-theme flag as a BackgroundColorMapper event.
 */
package player.interlude

import io.reactivex.rxjava3.core.Flowable

// Picks the state to emit for a new view state and the expiry flag paired with it.
internal fun interludePresenterExpiredCallback(
    interludePresenter: InterludePresenter,
): (Pair<InterludeViewState, Boolean>) -> Flowable<InterludeViewState> = { (newState, exitedInterlude) ->
    if (exitedInterlude) {
        val state = interludePresenter.state.value
        if (state is SleepTimerExpired) {
            // When the presenter is already expired, nothing is emitted, so the expiry is not sent
            // twice.
            Flowable.empty<InterludeViewState>()
        } else {
            // Uses the item the presenter already holds, or else the incoming state's item. If
            // neither state is ViewLoaded, nothing is emitted.
            val viewItem = (state as? ViewLoaded)?.viewItem ?: (newState as? ViewLoaded)?.viewItem
            if (viewItem == null) {
                Flowable.empty<InterludeViewState>()
            } else {
                Flowable.just<InterludeViewState>(SleepTimerExpired(viewItem.copy(isPlaying = false)))
            }
        }
    } else if (interludePresenter.state.value is SleepTimerExpired && newState is ViewLoaded) {
        // Moving from expired back to a loaded view first sends CarouselCardBackgroundLayout to
        // the presenter.
        interludePresenter.handleEvent(CarouselCardBackgroundLayout)
        Flowable.just<InterludeViewState>(newState)
    } else {
        Flowable.just(newState)
    }
}

internal fun interludeStateObserver(
    interludePresenter: InterludePresenter,
): (InterludeViewState) -> Unit = { newState -> interludePresenter.state.value = newState }

internal fun isDarkThemeHandler(
    interludePresenter: InterludePresenter,
): (Boolean) -> Unit = { isDarkTheme -> interludePresenter.handleEvent(BackgroundColorMapper(isDarkTheme)) }
