/*
 * Loads the retreat and the user once each when the view is created, zips both results through a
 * combiner built on the fragment's context, and sends the outcome to a success or an error
 * handler. The subscriber is kept on the view model, which outlives the view, so the next view
 * disposes it before starting its own load. What the screen shows follows the view model's view
 * state, which is observed separately.
 */
package org.quasania.android.main.home.retreat.finishretreat

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import bindings.FinishRetreatBinding
import combiners.BiMapper
import com.google.android.gms.internal.cast.Combiner
import consumers.ConsumerAdapter
import contexts.ContextHolder
import finishretreat.ErrorHandler
import finishretreat.FinishRetreatInflater
import finishretreat.FinishRetreatViewModel
import finishretreat.ResultHandler
import finishretreat.ViewStateHandler
import observers.ObserverWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment
import reactive.SingleStream
import subscribers.Subscriber

class FinishRetreatFragment : BaseFragment<FinishRetreatBinding>(FinishRetreatInflater.INSTANCE) {

    private val viewModel: FinishRetreatViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val value = viewModel
        val context = requireContext()

        // Drop the previous load before starting a new one
        value.disposable?.dispose()

        // Only the first value of each observation is taken, so the zip yields one combined result
        // rather than following later changes.
        val retreat = value.retreatRepository.observe(null).first()
        val user = value.userRepository.observeUser(null).first()
        val combined = SingleStream.zip(
            Combiner(BiMapper(ContextHolder(context, 2), 4), 2),
            retreat,
            user,
        )
        val onSuccess = ConsumerAdapter(ResultHandler(value, 1), 26)
        val onError = ConsumerAdapter(ErrorHandler.INSTANCE, 27)
        val subscriber = Subscriber(onSuccess, onError, 2)
        combined.subscribe(subscriber)
        value.disposable = subscriber

        // distinctUntilChanged skips a state equal to the one just delivered, and the observer is
        // removed when the view's lifecycle ends.
        value.viewState.distinctUntilChanged().observe(
            viewLifecycleOwner,
            ObserverWrapper(ViewStateHandler(this, 0), 23),
        )
        withContext(ViewStateHandler(this, 1))
    }
}
