/*
 * Shows the retreat interruption screen: each time its view is created, it starts a one-off load
 * through the view model's use case and renders the state the view model publishes. The result
 * goes from the use case through the view model's callbacks into its state LiveData and then to
 * the fragment callback. The fragment never handles the loaded value directly.
 */
package org.quasania.android.main.home.retreat.interruption

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import databinding.FragmentRetreatInterruptionBinding
import delegates.OwnerProducer
import delegates.ViewModelInitializer
import org.quasania.presentation.features.base.BaseFragment
import pd.g_2
import pd.h_2
import pd.i
import retreatinterruption.RetreatInterruptionAction
import retreatinterruption.RetreatInterruptionBindingInflater
import retreatinterruption.RetreatInterruptionErrorHandler
import retreatinterruption.RetreatInterruptionFragmentLambdas
import retreatinterruption.RetreatInterruptionViewModel
import retreatinterruption.RetreatInterruptionViewModelLambdas
import tc.y_2

class RetreatInterruptionFragment :
    BaseFragment<FragmentRetreatInterruptionBinding>(RetreatInterruptionBindingInflater.INSTANCE) {

    val viewModelLazy: g_2 =
        h_2.b(i.NONE, ViewModelInitializer(this, OwnerProducer(this, 12), 12))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModelLazy.value as RetreatInterruptionViewModel).apply {
            // Drop the previous subscription before subscribing again
            (disposable as kc.c?)?.dispose()
            val status = useCase.execute(false)
            val mapped = xc.e(xc.b(RetreatInterruptionAction(this, 0), 0), status, 0).o()
                .C(RetreatInterruptionViewModelLambdas(this, 2))
            val single = y_2(mapped, RetreatInterruptionViewModelLambdas(this, 3), 1)
            val observer = ad.c(
                RetreatInterruptionViewModelLambdas(this, 4),
                RetreatInterruptionErrorHandler.INSTANCE
            )
            single.z(observer)
            // The subscription is kept on the view model so that the dispose call above can cancel
            // it if the view is created again before the load finishes.
            disposable = observer
        }.also {
            // distinctUntilChanged drops values equal to the previous one. The view lifecycle
            // owner removes this observer when the view is destroyed, so recreated views do not
            // stack observers.
            it.state.distinctUntilChanged().observe(viewLifecycleOwner, RetreatInterruptionFragmentLambdas(this, 0))
        }

        withBinding(RetreatInterruptionFragmentLambdas(this, 1))
    }
}
