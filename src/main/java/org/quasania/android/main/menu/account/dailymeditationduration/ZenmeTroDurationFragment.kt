/*
 * Loads and shows the daily meditation duration, and lets the user pick ten or twenty minutes or
 * go back. On view creation it requests the duration from the view model's repository, subscribes
 * with success and error handlers bound to that view model, and keeps the subscription there. It
 * then observes the view model's duration live data for as long as the view exists and attaches
 * the button click listeners.
 */
package org.quasania.android.main.menu.account.dailymeditationduration

import accountviewmodel.DailyMeditationDurationViewModel
import actions.ViewModelErrorAction
import android.os.Bundle
import android.view.View
import androidx.fragment.app.testing.b_2
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import callbacks.TenMinutesClickListener
import clicks.FragmentClickListener
import com.google.android.gms.internal.cast.s1_2
import listeners.PrimaryClickListener
import observers.DailyMeditationStateObserver
import org.quasania.presentation.features.base.BaseFragment
import org.quasania.android.databinding.FragmentZenmeTroDurationBinding
import subscribers.SuccessCallback
import viewmodelowner.ViewModelStoreHolder

class ZenmeTroDurationFragment :
    BaseFragment<FragmentZenmeTroDurationBinding>(FragmentZenmeTroDurationBinding::inflate) {

    // Resolved lazily against this fragment's view model store.
    val viewModel: DailyMeditationDurationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        s1_2.n(
            this,
            null,
            DailyMeditationDurationViewModel::class,
            {
                val storeOwner = this as ViewModelStoreOwner
                // The fragment is always a ViewModelStoreOwner, while the safe cast passes null if
                // it is not a SavedStateRegistryOwner.
                ViewModelStoreHolder(storeOwner.viewModelStore, this as? SavedStateRegistryOwner)
            },
            null,
        ) as DailyMeditationDurationViewModel
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        // Requests the current duration; the subscription is kept on the view model.
        val durationRequest = model.repository.fetchZenmeTroDuration(null)
        val subscription = SuccessCallback(b_2(model, 15), ViewModelErrorAction(model, 17))
        durationRequest.subscribe(subscription)
        model.subscription = subscription
        // Consecutive states that are equal are dropped, so the observer only runs when the value
        // really changes.
        val pageStateEvent = model.zenmeTroDurationLiveData.distinctUntilChanged()
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, even
        // if the fragment itself lives on.
        pageStateEvent.observe(
            viewLifecycleOwner,
            DailyMeditationStateObserver(this, 2),
        )
        updateView {
            tenMinutes.setOnClickListener(TenMinutesClickListener(this@ZenmeTroDurationFragment, 9))

            twentyMinutes.setOnClickListener(PrimaryClickListener(this@ZenmeTroDurationFragment, 7))

            backButton.setOnClickListener(FragmentClickListener(this@ZenmeTroDurationFragment, 8))
        }
    }
}
