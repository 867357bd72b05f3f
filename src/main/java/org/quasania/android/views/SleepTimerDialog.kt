/*
 * Dialog fragment that lists sleep timer options through an Epoxy controller. It closes itself
 * when an option is chosen or the back key is released.
 */
package org.quasania.android.views

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import databinding.DialogSleepTimerBinding

import org.quasania.android.main.player.sleeptimer.SleepTimerOptionsController
import org.quasania.presentation.features.base.BaseDialogFragment

import sleeptimer.SleepTimerOption

@StabilityInferred(parameters = 0)
class SleepTimerDialog :
    BaseDialogFragment<DialogSleepTimerBinding>(
        inflate = { inflater, parent, attachToRoot ->
            DialogSleepTimerBinding.inflate(inflater, parent, attachToRoot)
        },
    ) {
    override fun getTheme(): Int = 2132017614

    private val selectedTimer: SleepTimerOption? = null

    private val optionsController by lazy { SleepTimerOptionsController() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Consumes only the release of the back key and dismisses the fragment. The key press
            // and all other keys return false and go to the dialog's normal handling.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    this@SleepTimerDialog.dismiss()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view goes away. The lazily created controller lives on
        // with the fragment and is attached again when the view is recreated.
        binding { recyclerTimerOptions.adapter = null }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding {
            recyclerTimerOptions.setController(optionsController)
        }
        // OFF is passed as the data when no option is selected.
        optionsController.setData(selectedTimer ?: SleepTimerOption.OFF)
        optionsController.setSleepTimerSelected { dismiss() }
    }
}
