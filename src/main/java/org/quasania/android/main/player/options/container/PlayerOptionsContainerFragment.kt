/*
 * Wires the player options stream to the view model and renders its items. Once the view exists,
 * the options provider's stream is scheduled, turned into a flowable that keeps only the latest
 * value, and subscribed with a consumer that passes each value to the view model. An error handler
 * goes with it, and the disposable is stored on the view model. The view model's items LiveData,
 * with consecutive duplicates skipped, is then observed for the view's lifetime through a callback
 * on this fragment.
 */
package org.quasania.android.main.player.options.container

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import callbacks.ValueCallback
import component.ScreenComponent
import compose.lazyScreenComponent
import databinding.FragmentPlayerOptionsContainerBinding
import errorhandlers.ErrorHandler
import io.reactivex.BackpressureStrategy
import observables.ObservableFlowable
import observers.LiveDataObserver
import optionscontainer.PlayerOptionsContainerBindingInflater
import optionscontainer.PlayerOptionsContainerViewModel
import org.quasania.presentation.features.base.BaseFragment
import providers.ComponentProvider
import rxhelpers.CallbackConsumer
import rxhelpers.RxHelpers
import schedulers.SchedulerProvider
import schedulers.SchedulerType
import screen.MviScreen
import viewmodels.LegacyViewModelFactory

class PlayerOptionsContainerFragment :
    BaseFragment<FragmentPlayerOptionsContainerBinding>(PlayerOptionsContainerBindingInflater.INSTANCE),
    MviScreen {
    private val composeOwnerLazy = lazyScreenComponent(this)
    override val composeOwner: ScreenComponent by composeOwnerLazy

    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, LegacyViewModelFactory(this, ComponentProvider(this, 27), 25))

    private val viewModel: PlayerOptionsContainerViewModel by viewModelLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        val optionsProvider = model.optionsProvider
        val scheduler: SchedulerType = SchedulerProvider.scheduler()
        val source = optionsProvider.options.f(scheduler).d(SchedulerProvider.scheduler())
        // LATEST backpressure means a slow consumer receives only the newest options value, and
        // intermediate ones are dropped.
        val flowable = ObservableFlowable(source).toFlowable(BackpressureStrategy.LATEST)
        // The returned disposable is stored on the view model, so code holding the view model can
        // dispose it.
        model.disposable = RxHelpers.subscribe(
            flowable,
            CallbackConsumer(ValueCallback(model, 17), 6),
            ErrorHandler(9, false),
        )
        // Observation stops automatically when the view lifecycle is destroyed, and equal
        // consecutive item values are not redelivered.
        model.items
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, LiveDataObserver(ValueCallback(this, 16)))
    }
}
