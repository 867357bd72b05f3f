/*
 * Shows a thank-you bottom sheet that uses the same theme as the email form and has no view model
 * or arguments. ShareByEmailThankYouCallback is applied to the binding in onViewCreated and again
 * on every onStart, which runs after it.
 */
package org.quasania.android.main.shareapp.sharebyemail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import bindings.ShareByEmailThankYouBinding
import emailsharing.ShareByEmailThankYouCallback
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment

class ShareByEmailThankYouFragment :
    BaseBottomSheetDialogFragment<ShareByEmailThankYouBinding>(ShareByEmailThankYouBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ShareByEmailBottomSheetDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        withBinding(ShareByEmailThankYouCallback(this, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding(ShareByEmailThankYouCallback(this, 1))
    }
}
