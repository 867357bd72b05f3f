/*
 * Shows the sleep-timer countdown, hosts the timer picker as a child fragment and receives its
 * result. The view is set up first: it places the picker, sends two bindings and registers the
 * result listener. On each resume, the fragment builds the repository stream into the view model
 * only if none is stored there yet. It then observes the countdown LiveData again. On pause it
 * sends a Pause event before calling super.
 */
package org.quasania.android.main.player.sleeptimer

import actions.ActionHolder
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import binders.CountdownBinder
import consumers.ErrorConsumer
import countdown.CountdownClickAction
import countdown.CountdownEvent
import countdown.CountdownScreenInit
import countdown.CountdownUpdateHandler
import countdown.CountdownViewModel
import functions.CombineFunction
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import listeners.ResultListener
import observers.CountdownObserver
import org.quasania.android.R
import org.quasania.android.main.player.sleeptimer.picker.player.PlayerSleepTimerPickerFragment
import org.quasania.presentation.features.base.BaseFragment
import quotes.PickerEvent
import repositories.SleepTimerRepositoryAction
import schedulers.defaultScheduler
import sources.ObservableFlowable
import states.CountdownState
import subscribers.ConsumerSubscriber
import viewmodels.LegacyViewModelFactory

@StabilityInferred(parameters = 0)
class SleepTimerCountdownFragment :
    BaseFragment<CountdownState>(CountdownScreenInit.INSTANCE) {

    /**
     * An unsynchronized lazy, first read in onResume.
     */
    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, LegacyViewModelFactory(this, CountdownBinder(this, 2), 29))
    /**
     * One shared observer instance, so onResume can detach it from the previous LiveData before
     * attaching it to a new one.
     */
    private val countdownObserver = CountdownObserver(this, 7)

    /**
     * The LiveData observed at the last resume. distinctUntilChanged returns a new LiveData on
     * every call, so the old one must be kept to remove the observer from it.
     */
    private var countdownData: LiveData<*>? = null

    override fun onPause() {
        // The event is sent before super.onPause, while the fragment is still in the resumed
        // state.
        withBinding(CountdownEvent.Pause)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Without this, the LiveData from the previous resume would keep delivering to the same
        // observer as well.
        countdownData?.removeObserver(countdownObserver)
        val viewModel = viewModelLazy.value as CountdownViewModel
        // Subscribe to the sleep timer repository only once per view model
        if (viewModel.subscription == null) {
            val repository = viewModel.repository
            val timerUpdates = repository.timerUpdates()
            val selectedTimer = repository.selectedTimer.f(defaultScheduler()).d(defaultScheduler())
            val mappedTimer = ObservableFlowable(
                selectedTimer,
                ActionHolder(SleepTimerRepositoryAction(repository, 0), 19),
                2
            )
            // LATEST keeps only the newest pending item when the subscriber falls behind. Both
            // wrapped observables use this strategy.
            val strategy = BackpressureStrategy.LATEST
            val timerFlowable = ObservableFlowable(mappedTimer).toFlowable(strategy)
            val timerState = repository.timerState.f(defaultScheduler()).d(defaultScheduler())
            val stateFlowable = ObservableFlowable(timerState).toFlowable(strategy)
            val combined =
                Flowable.g(timerUpdates, timerFlowable, stateFlowable, CombineFunction(12, false)).n()
            val subscriber = ConsumerSubscriber(
                ErrorConsumer(CountdownUpdateHandler(viewModel, 0), 7),
                ErrorConsumer(CountdownUpdateHandler(viewModel, 1), 8)
            )
            combined.x(subscriber)
            // Storing the subscriber on the view model makes the null check skip this block on
            // later resumes. Nothing in this fragment disposes it on pause.
            viewModel.subscription = subscriber
        }
        countdownData = viewModel.countdown.distinctUntilChanged()
        // The observation is tied to the view lifecycle, so it ends when the view is destroyed.
        countdownData?.observe(viewLifecycleOwner, countdownObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // replace, rather than add, keeps a single picker in the container when the view is
        // recreated. commitAllowingStateLoss does not throw if state has already been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.countdown_picker_container, PlayerSleepTimerPickerFragment())
            .commitAllowingStateLoss()

        withBinding(CountdownClickAction(this, 0))

        withBinding(PickerEvent(false, 9))

        // Listens on the child fragment manager, so only results set there under this key arrive.
        // The listener is tied to the view lifecycle.
        childFragmentManager.setFragmentResultListener(
            SLEEP_TIMER_PICK_RESULT,
            viewLifecycleOwner,
            ResultListener(this@SleepTimerCountdownFragment)
        )
    }

    companion object {
        const val SLEEP_TIMER_PICK_RESULT = "SLEEP_TIMER_PICK_RESULT"
    }
}
