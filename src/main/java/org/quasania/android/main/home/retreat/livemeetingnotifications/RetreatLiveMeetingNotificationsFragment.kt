/*
 * Shows the retreat live-meeting notification screen: on each view creation it restarts the view
 * model's use case, keeps the new subscription for later disposal, and renders the view model's
 * state. Unlike the sibling screens, it reads the view model through a typed getter, so every
 * access goes through the same cast of the lazily held value.
 */
package org.quasania.android.main.home.retreat.livemeetingnotifications

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import databinding.FragmentRetreatLiveMeetingNotificationsBinding
import delegates.OwnerProducer
import delegates.ViewModelInitializer
import org.quasania.presentation.features.base.BaseFragment
import pd.g_2
import pd.h_2
import pd.i
import retreatlivemeetingnotifications.RetreatLiveMeetingNotificationsBindingInflater
import retreatlivemeetingnotifications.RetreatLiveMeetingNotificationsErrorLambdas
import retreatlivemeetingnotifications.RetreatLiveMeetingNotificationsFragmentLambdas
import retreatlivemeetingnotifications.RetreatLiveMeetingNotificationsViewModel
import retreatlivemeetingnotifications.RetreatLiveMeetingNotificationsViewModelLambdas
import tc.y_2

class RetreatLiveMeetingNotificationsFragment :
    BaseFragment<FragmentRetreatLiveMeetingNotificationsBinding>(RetreatLiveMeetingNotificationsBindingInflater.INSTANCE) {

    val viewModelLazy: g_2 =
        h_2.b(i.NONE, ViewModelInitializer(this, OwnerProducer(this, 14), 14))

    /**
     * The cast runs on every read and throws if the held value is null or of another type.
     */
    val viewModel: RetreatLiveMeetingNotificationsViewModel
        get() = viewModelLazy.value as RetreatLiveMeetingNotificationsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            // Drop the previous subscription before subscribing again
            (disposable as kc.c?)?.dispose()
            // The use case result passes through a view model step before it reaches the observer
            // below.
            val single = y_2(useCase.execute(null), RetreatLiveMeetingNotificationsViewModelLambdas(this, 0), 1)
            val observer = ad.c(
                RetreatLiveMeetingNotificationsViewModelLambdas(this, 1),
                RetreatLiveMeetingNotificationsErrorLambdas.ON_ERROR
            )
            single.z(observer)
            // The observer is stored so that the dispose call above cancels it when the view is
            // created again.
            disposable = observer
        }.also {
            // The view lifecycle owner removes this observer when the view is destroyed, and
            // repeated equal states are skipped.
            it.state.distinctUntilChanged().observe(viewLifecycleOwner, RetreatLiveMeetingNotificationsFragmentLambdas(this, 0))
        }

        withBinding(RetreatLiveMeetingNotificationsFragmentLambdas(this, 1))
    }
}
