/*
 * Shows a full-screen dialog whose view model is set up from navigation arguments. Its lifecycle
 * points and state changes are handed to ContentDescriptionAction objects, each built with this
 * dialog and a different integer. In onViewCreated the view model is initialised before uiState is
 * observed and before the last action runs. onResume and onPause run their own actions each time
 * the dialog gains or loses the foreground.
 */
package org.quasania.android.main.player.options.dialog.description

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs

import contentdescription.ContentDescriptionAction
import contentdescription.ContentDescriptionDialogArgs
import contentdescription.ContentDescriptionViewModel

import databinding.DialogContentDescriptionBinding

import handlers.DialogEventHandler

import injection.DependencyProducer

import observers.CallbackObserver

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseDialogFragment

@StabilityInferred(parameters = 0)
class ContentDescriptionDialog : BaseDialogFragment<DialogContentDescriptionBinding>(DialogContentDescriptionBinding::inflate) {
    /**
     * Resolved lazily from the fragment arguments on first read, so it is only read once the view
     * exists.
     */
    private val navArgs by navArgs<ContentDescriptionDialogArgs>()

    private val viewModel by viewModel<ContentDescriptionViewModel>()
    /**
     * The SYNCHRONIZED lazy mode means the DependencyProducer runs at most once, even if value is
     * first read from several threads.
     */
    private val sharedViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProducer(this, 21))

    private val eventHandler = DialogEventHandler(this, 2)

    override fun getTheme(): Int {
        return R.style.DialogFullScreen
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first one, and is paired with the action in
        // onPause.
        invoke(ContentDescriptionAction(this, 2))
    }

    override fun onPause() {
        super.onPause()
        invoke(ContentDescriptionAction(this, 1))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // params
        val params = navArgs
        // This must run before the observer and the final action below so that both of them see
        // state built from these arguments. It runs again each time the view is recreated.
        viewModel.init(params.mediaParameters, params.viewParams)

        // observe
        viewModel.uiState.distinctUntilChanged().observe(viewLifecycleOwner, CallbackObserver(ContentDescriptionAction(this, 3)))

        // emits
        invoke(ContentDescriptionAction(this, 4))
    }
}
