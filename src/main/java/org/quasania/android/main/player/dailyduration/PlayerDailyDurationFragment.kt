/*
 * Shows the player's daily duration setting and lets the user choose ten or twenty minutes. On
 * view creation it asks the view model to load the state, then observes that state for the
 * lifetime of the view and attaches click listeners. The view model is created lazily on first
 * access from the fragment's own view model store, together with its saved-state registry.
 */
package org.quasania.android.main.player.dailyduration

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import callbacks.PlayerStateObserver
import clicks.FragmentClickListener
import com.google.android.gms.internal.cast.s1_2
import listeners.PrimaryClickListener
import listeners.SecondaryClickListener
import org.quasania.presentation.features.base.BaseFragment
import org.quasania.android.databinding.FragmentPlayerDailyDurationBinding
import playerviewmodel.PlayerDailyDurationViewModel
import viewmodelowner.ViewModelStoreHolder

class PlayerDailyDurationFragment :
    BaseFragment<FragmentPlayerDailyDurationBinding>(FragmentPlayerDailyDurationBinding::inflate) {

    // Resolved lazily against this fragment's view model store.
    val viewModel: PlayerDailyDurationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        s1_2.n(
            this,
            null,
            PlayerDailyDurationViewModel::class,
            {
                val storeOwner = this as ViewModelStoreOwner
                ViewModelStoreHolder(storeOwner.viewModelStore, this as? SavedStateRegistryOwner)
            },
            null
        ) as PlayerDailyDurationViewModel
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        // Loading before observing loses nothing, because LiveData hands its latest value to an
        // observer as soon as that observer becomes active.
        model.loadZenmeTroState()
        // Equal consecutive states are filtered out, so the observer runs only on a real change.
        val pageStateEvent = model.zenmeTroStateLiveData.distinctUntilChanged()
        pageStateEvent.observe(
            viewLifecycleOwner,
            PlayerStateObserver(this, 8)
        )
        updateView {
            currentDailyDuration.setOnClickListener(PrimaryClickListener(this, 12))

            tenMinutesButton.setOnClickListener(FragmentClickListener(this@PlayerDailyDurationFragment, 15))

            twentyMinutesButton.setOnClickListener(SecondaryClickListener(this@PlayerDailyDurationFragment, 22))
        }
    }
}
