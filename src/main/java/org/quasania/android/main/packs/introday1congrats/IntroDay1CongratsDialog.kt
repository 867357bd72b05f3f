/*
 * Shows the day-one congratulations bottom sheet, whose content follows the view model's state
 * LiveData. onCreate sets the style. onViewCreated observes state against the view lifecycle and
 * then applies one action, and onStart applies another action on every start.
 */
package org.quasania.android.main.packs.introday1congrats

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.distinctUntilChanged
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment
import e8.DependencyProvider
import eg.CongratsDialogCallback
import eg.IntroDay1CongratsViewModel
import gc.IntroDay1CongratsState

@StabilityInferred(parameters = 0)
class IntroDay1CongratsDialog : BaseBottomSheetDialogFragment<IntroDay1CongratsState>(IntroDay1CongratsState::inflate) {

    val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 9))
    val dataProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 10))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, or the style has no effect.
        setStyle(
            STYLE_NORMAL,
            2132017399
        )
    }

    override fun onStart() {
        super.onStart()
        applyAction(CongratsDialogCallback(this, 0))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // distinctUntilChanged drops a state equal to the previous one, and observing with
        // viewLifecycleOwner removes the observer when the view is destroyed.
        super.onViewCreated(view, savedInstanceState)
        (viewModel as IntroDay1CongratsViewModel)
            .state
            .distinctUntilChanged()
            .observe(
                viewLifecycleOwner,
                CongratsDialogCallback(this, 1)
            )
        applyAction(CongratsDialogCallback(this, 2))
    }
}
