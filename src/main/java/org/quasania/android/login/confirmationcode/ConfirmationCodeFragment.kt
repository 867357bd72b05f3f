/*
 * Runs the confirmation-code screen. On view creation it passes the email from the navigation
 * arguments to action and registers a back handler. On every resume it adds a destination listener
 * and requests a login code. On every pause it hides the view, removes that listener and detaches
 * codeObserver. When navigation moves to a different destination, the listener also drops codeData
 * and calls viewModel.clear().
 */
package org.quasania.android.login.confirmationcode

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import confirmationcode.ConfirmationCodeAction
import confirmationcode.ConfirmationCodeArgs
import confirmationcode.ConfirmationCodeViewState
import databinding.ConfirmationCodeBinding
import extensions.hide
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseFragment

class ConfirmationCodeFragment :
    BaseFragment<ConfirmationCodeBinding>(ConfirmationCodeBinding::inflate) {
    private val viewModel: ConfirmationCodeViewState by viewModel()

    /**
     * Every use goes through a safe call, so while this is null, removing the observer is skipped.
     */
    private var codeData: MutableLiveData<String>? = null
    private val navArgs: ConfirmationCodeArgs by navArgs()
    /**
     * Each string this observer receives is forwarded as an OnCodeCopied action.
     */
    private val codeObserver =
        Observer<String> {
            action { ConfirmationCodeAction.OnCodeCopied(it) }
        }
    /**
     * The listener is active only between onResume and onPause. Moves that land on this fragment's
     * own destination are ignored, so cleanup runs only when leaving the screen.
     */
    private val navListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id != R.id.confirmationCodeFragment) {
                codeData?.removeObserver(codeObserver)
                codeData = null
                viewModel.clear()
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view sends the email again.
        action { ConfirmationCodeAction.GetArgumentsData(navArgs.email) }
        // The callback is bound to viewLifecycleOwner, so it goes away with the view. While the
        // view exists, back pops the NavController stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            },
        )
    }

    private fun requestCode() {
        action { ConfirmationCodeAction.RequestLoginCode }
    }

    override fun onResume() {
        super.onResume()
        findNavController().addOnDestinationChangedListener(navListener)
        // A code is requested on every resume, including a return from the background, not only on
        // first display.
        requestCode()
    }

    override fun onPause() {
        view?.hide(activity)
        super.onPause()
        findNavController().removeOnDestinationChangedListener(navListener)
        // Unlike navListener, this detaches the observer but leaves codeData assigned.
        codeData?.removeObserver(codeObserver)
    }
}
