/*
 * Shows a thank-you bottom sheet for sharing by email. The dialog style must be set in onCreate,
 * before the dialog is built, or it would not apply. The binding is configured by action variant 1
 * once the view exists, and by variant 0 on each start.
 */
package org.quasania.android.main.home.shareappfooter.sharebyemail

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import gc.ShareByEmailThankYouBinding
import of.ShareByEmailThankYouAction
import of.ShareByEmailThankYouBindingInflater
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment

@StabilityInferred(parameters = 1)
class ShareByEmailThankYouFragment : BaseBottomSheetDialogFragment<ShareByEmailThankYouBinding>(ShareByEmailThankYouBindingInflater) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dialog theme style resource
        setStyle(STYLE_NORMAL, 2132017890)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the sheet becomes visible again, so this action is reapplied
        // each time.
        withBinding(ShareByEmailThankYouAction(this, 0))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        withBinding(ShareByEmailThankYouAction(this, 1))
    }
}
