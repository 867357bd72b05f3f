/*
 * Shows the moments settings screen. Its navigation arguments decide what the view model loads,
 * and the result is observed for the life of the view. The binding is passed to a callback, and
 * any open time picker is dismissed when the fragment pauses.
 */
package org.quasania.android.main.menu.momentsettings

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import databinding.MomentsSettingsBinding
import moments.MomentsSettingsArgs
import moments.MomentsSettingsCallback
import moments.MomentsSettingsViewModel
import observers.ObserverAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment

public class MomentsSettingsFragment :
    BaseFragment<MomentsSettingsBinding>(MomentsSettingsBinding::inflate) {
    /**
     * Kept in a field so that onPause can close whatever picker is open.
     */
    public var timePicker: TimePickerDialog? = null

    private val args by navArgs<MomentsSettingsArgs>()
    private val viewModel: MomentsSettingsViewModel by viewModel()

    override fun onPause() {
        // The picker is dismissed before super.onPause, so no time dialog stays on screen while
        // the fragment is paused.
        timePicker?.dismiss()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The mandatory and source arguments choose what loadSettings returns, and the result is
        // observed with the view's lifecycle owner.
        viewModel.loadSettings(
            args.mandatory,
            args.source
        ).observe(viewLifecycleOwner, ObserverAdapter(MomentsSettingsCallback(this, 0), 19))

        withBinding(MomentsSettingsCallback(this, 1))
    }
}
