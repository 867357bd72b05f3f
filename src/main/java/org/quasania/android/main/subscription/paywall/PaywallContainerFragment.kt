/*
 * Shows a bottom sheet whose content depends on whether the IN_APP_CC_UPFRONT experiment is
 * enabled. When the view is created, the experiment variant is mapped to its isEnabled flag and
 * posted into the view model's state, and the view renders that flag from state.
 */
package org.quasania.android.main.subscription.paywall

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import databinding.FragmentPaywallContainerBinding
import experiments.Experiment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment
import paywallcontainer.PaywallContainerFragmentArgs
import paywallcontainer.PaywallContainerViewModel

class PaywallContainerFragment :
    BaseBottomSheetDialogFragment<FragmentPaywallContainerBinding>(FragmentPaywallContainerBinding::inflate) {

    val navArgs: PaywallContainerFragmentArgs by navArgs()

    private val viewModel: PaywallContainerViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, or the theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        withBinding { dismiss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // postValue is used because the Rx result may arrive off the main thread, and LiveData
            // delivers it to observers on the main thread; errors are only printed, so state then
            // keeps no value.
            disposable = experimentRepository.getVariant(Experiment.IN_APP_CC_UPFRONT)
                .map { it.isEnabled }
                .subscribe({ state.postValue(it) }, { it.printStackTrace() })
        }
        // distinctUntilChanged skips repeated flags, so true followed by true renders once.
        viewModel.state.distinctUntilChanged().observe(viewLifecycleOwner) { showCcUpFront ->
            withBinding { it.render(showCcUpFront) }
        }
    }

    companion object {
        const val STYLE_NORMAL = 0
    }
}
