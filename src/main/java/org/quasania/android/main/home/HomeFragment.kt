/*
 * Hosts the home screen: it starts the view model's data streams and forwards the content feed and
 * binding work to HomeFragmentAction. onViewCreated may start a one-time preload that combines two
 * sources through PreloadCombiner. It then disposes and re-subscribes the combined three-source
 * feed and the event stream, whose handles live on the view model. onResume saves the window's
 * soft input mode and forces the keyboard hidden, and onPause puts the saved mode back.
 */
package org.quasania.android.main.home

import adapters.FunctionAdapter
import adapters.ObserverAdapter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.distinctUntilChanged
import combiners.BiFunctionAdapter
import consumers.ConsumerAdapter
import events.EventRepository
import extensions.fragmentScope
import extensions.hideKeyboard
import functions.Function3Adapter
import homescreen.FeedResultAction
import homescreen.HomeBindingInflater
import homescreen.HomeFragmentAction
import homescreen.HomeViewModel
import homescreen.HomeViewModelAction
import homescreen.PreloadCombiner
import id.DisposeHelper
import io.HomeFragmentBinding
import io.reactivex.h_2
import io.reactivex.y_2
import lambdas.ViewModelFunction
import operators.SingleOperator
import org.koin.core.scope.Scope
import org.quasania.presentation.features.base.BaseFragment
import rxextensions.subscribeWithErrorHandler
import rxfunctions.FunctionConstants
import scopes.ScopedComponent
import subscribers.ConsumerSubscriber
import viewmodels.OwnerProducer
import viewmodels.ViewModelInitializer
import zippers.ArrayFunctionAdapter

@StabilityInferred(parameters = 0)
class HomeFragment :
    BaseFragment<HomeFragmentBinding>(HomeBindingInflater),
    ScopedComponent {

    override val scope: Scope by fragmentScope()

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first access must not race across threads;
     * the lifecycle callbacks below run on the main thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, OwnerProducer(this, 10), 10))

    /**
     * Stays null until onResume reads a window; onPause then skips restoring.
     */
    var softInputMode: Int? = null

    override fun onPause() {
        withBinding(HomeFragmentAction(this, 0))
        view?.hideKeyboard(activity)
        super.onPause()
        // Runs after super.onPause and puts back the mode captured in the last onResume, undoing
        // the forced hidden state.
        softInputMode?.let { newValue ->
            activity?.window?.setSoftInputMode(newValue)
        }
    }

    override fun onResume() {
        super.onResume()
        view?.hideKeyboard(activity)
        // Remember the current mode so that onPause can restore it
        softInputMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        withBinding(HomeFragmentAction(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val value = viewModel as HomeViewModel
        val feed = value.feedViewModelsFlow

        // Setup Content feed; the initial load runs only once
        if (feed.value == null && value.initialLoadDisposable == null) {
            val firstContent = value.firstPreloadSource.execute(null).r()
            val secondContent = value.secondPreloadSource.execute(null).r()
            val zipped = y_2.t(
                ArrayFunctionAdapter(BiFunctionAdapter(PreloadCombiner, 13), 2),
                firstContent,
                secondContent
            )
            // Storing the disposable makes the guard above false on later view creations, so a
            // recreated view whose feed is still null does not start a second preload.
            value.initialLoadDisposable =
                SingleOperator(zipped, FunctionAdapter(HomeViewModelAction(value, 2), 10), 4).l()
        }

        // The old feed subscription is disposed first; otherwise every onViewCreated would leave
        // another live subscription pushing into the same view model.
        value.feedDisposable?.dispose()
        val distinctFeed = h_2.i(
            value.firstFeedSource.execute(null),
            value.secondFeedSource.execute(null),
            value.thirdFeedSource.execute(null),
            Function3Adapter(ViewModelFunction(value, 6), 20)
        ).distinctUntilChanged()
        // Feed results go to FeedResultAction, and errors go to HomeViewModelAction with index 0
        // rather than ending in an unhandled error.
        value.feedDisposable = subscribeWithErrorHandler(
            distinctFeed,
            ConsumerAdapter(FeedResultAction(value), 16),
            ConsumerAdapter(HomeViewModelAction(value, 0), 17)
        )

        // Same rule as for the feed: the previous event subscriber is dropped before a new one is
        // attached.
        value.eventSubscriber?.let { DisposeHelper.dispose(it) }
        val events = (value.eventRepository as EventRepository).observe()
        val subscriber = ConsumerSubscriber(
            ConsumerAdapter(HomeViewModelAction(value, 1), 15),
            FunctionConstants.MISSING_ERROR_HANDLER
        )
        events.D(subscriber)
        // The subscriber is kept on the view model so the next onViewCreated can dispose it.
        value.eventSubscriber = subscriber

        // Content Feed flow
        feed.distinctUntilChanged().observe(
            viewLifecycleOwner,
            ObserverAdapter(HomeFragmentAction(this, 2), 5)
        )

        withBinding(HomeFragmentAction(this, 3))
    }
}
