/*
 * Presents the share-by-email form as a bottom sheet with its own theme, rendering
 * ShareByEmailViewModel state through a callback. The activity's soft input mode is switched to
 * adjust-nothing in onCreate and set to adjust-resize in onDestroy, so the two calls bracket this
 * fragment's life. The restore always sets adjust-resize, whatever mode the activity had before.
 */
package org.quasania.android.main.shareapp.sharebyemail

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import bindings.ShareByEmailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment
import livedata.ObserverWrapper
import emailsharing.ShareByEmailArgs
import emailsharing.ShareByEmailCallback
import emailsharing.ShareByEmailViewModel

class ShareByEmailFragment :
    BaseBottomSheetDialogFragment<ShareByEmailBinding>(ShareByEmailBinding::inflate) {

    companion object {
        private const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL
    }

    private val args by navArgs<ShareByEmailArgs>()
    private val viewModel: ShareByEmailViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run here, before the dialog is created, for the theme to take effect.
        setStyle(DEFAULT_STYLE, R.style.ShareByEmailBottomSheetDialogTheme)

        // With no attached activity the mode is left unchanged.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onDestroy() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        withBinding(ShareByEmailCallback(this, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // distinctUntilChanged drops a state equal to the previous one, so the callback runs only
        // when the state actually changes.
        viewModel.state
            .distinctUntilChanged()
            .observe(
                viewLifecycleOwner,
                ObserverWrapper(ShareByEmailCallback(this, 1), 15)
            )
        withBinding(ShareByEmailCallback(this, 2))
    }
}
