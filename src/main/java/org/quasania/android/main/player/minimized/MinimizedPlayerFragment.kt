/*
 * Keeps a hidden player bar fed while the fragment is resumed. In onResume it merges five sources
 * into one stream: screen events preceded by an initial true, playback state, the current media,
 * playback position and settings. That stream goes to a subscriber stored on the view model, and
 * the view model's state LiveData is observed with one shared observer. Each onResume tears down
 * the previous subscription and observer before building new ones. onPause cancels the
 * subscription and disposes the request observer. The view starts gone, its clicks go to a
 * listener, and creating the view sends a screen event.
 */
package org.quasania.android.main.player.minimized

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import combiners.CombinerAdapter
import combiners.StateCombiner
import databinding.FragmentMinimizedPlayerBinding
import disposables.DisposableHelper
import flowables.MappedFlowable
import functions.FunctionWrapper
import injection.DependencyInitializer
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import mappers.PlayerMapper
import minimizedplayer.MinimizedPlayerBindingInflater
import minimizedplayer.MinimizedPlayerClickListener
import minimizedplayer.MinimizedPlayerFunction
import minimizedplayer.MinimizedPlayerViewModel
import observables.ObservableFlowable
import org.quasania.presentation.features.base.BaseFragment
import playback.PlaybackObserver
import providers.ComponentProvider
import schedulers.SchedulerProvider
import screenevents.ScreenEventProvider
import subscribers.DisposableBridge
import subscriptions.SubscriptionUtils
import viewmodels.LegacyViewModelFactory

class MinimizedPlayerFragment : BaseFragment<FragmentMinimizedPlayerBinding>(MinimizedPlayerBindingInflater.INSTANCE) {
    /**
     * Created on first read of viewModel; NONE mode does no locking, so the first read must come
     * from one thread, as the lifecycle callbacks here do.
     */
    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, LegacyViewModelFactory(this, ComponentProvider(this, 16), 19))
    private val sharedViewModelLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 23))

    val viewModel: MinimizedPlayerViewModel by viewModelLazy

    /**
     * Kept as one instance so the same observer can be removed from the previous LiveData on
     * resume and pause.
     */
    private val playerObserver = PlaybackObserver(this, 6)
    /**
     * distinctUntilChanged returns a new LiveData on every call, so the one actually observed is
     * kept here for removeObserver to target.
     */
    private var currentLiveData: LiveData<*>? = null

    override fun onResume() {
        super.onResume()
        // Without this, a second resume would leave the earlier distinct LiveData still delivering
        // to playerObserver alongside the new one.
        currentLiveData?.removeObserver(playerObserver)
        val model = viewModel
        // Drop the previous subscription before combining the player sources again
        model.subscription?.let { SubscriptionUtils.cancel(it) }
        // Starts with an initial value before the first event arrives
        val initial = Flowable.just(true)
        // With LATEST backpressure, a lagging consumer sees only the newest event, and events in
        // between are dropped.
        val eventsFlowable = ObservableFlowable(
            model.eventSource.events,
            FunctionWrapper(MinimizedPlayerFunction(model, 1), 19),
            0,
        )
            .d(SchedulerProvider.scheduler())
            .toFlowable(BackpressureStrategy.LATEST)
        val startedEvents = Flowable.t(initial, eventsFlowable)
        val playbackManager = model.playbackManager
        val stateUpdates = playbackManager.stateUpdates()
        val media = MappedFlowable(
            model.mediaSource.current(),
            FunctionWrapper(MinimizedPlayerFunction(model, 0), 20),
            1,
        )
        val positionUpdates = playbackManager.positionUpdates()
        val settings = MappedFlowable(model.settingsSource.updates(), PlayerMapper(25, false), 1)
        // StateCombiner, bound to the view model, receives the five sources by position, so
        // reordering these arguments changes which value lands in which slot.
        val combined = Flowable.j(
            startedEvents,
            stateUpdates,
            media,
            positionUpdates,
            settings,
            CombinerAdapter(StateCombiner(model, 2), 4),
        )
        val subscriber = DisposableBridge(
            FunctionWrapper(MinimizedPlayerFunction(model, 2), 18),
            PlayerMapper(26, false),
        )
        combined.x(subscriber)
        // Stored on the view model so the next onResume or onPause can cancel it.
        model.subscription = subscriber
        currentLiveData = model.state.distinctUntilChanged()
        currentLiveData?.observe(viewLifecycleOwner, playerObserver)
    }

    override fun onPause() {
        // Cleanup mirrors onResume and runs before super.onPause.
        currentLiveData?.removeObserver(playerObserver)
        val model = viewModel
        model.subscription?.let { SubscriptionUtils.cancel(it) }
        // The request observer is disposed only if the view model holds one.
        model.requestObserver?.let { DisposableHelper.dispose(it) }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts hidden; nothing in this class makes it visible again.
        view.visibility = View.GONE

        view.setOnClickListener(MinimizedPlayerClickListener(this, 0))

        sendEvent(ScreenEventProvider(this, 27))
    }
}
