/*
 * Shows the renewal content in a bottom sheet dialog. The content closes the sheet through this
 * fragment's own dismiss, and the sheet is expanded on every start.
 */
package org.quasania.presentation.features.subscriptionInfo.renew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.renew.RenewSubscriptionContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.util3.composeViewFor
import app.util3.expandBottomSheet
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope

class RenewSubscriptionFragment : BottomSheetDialogFragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // this::dismiss is a bound reference, so the content closes this dialog fragment directly
        // rather than going through navigation.
        return composeViewFor { RenewSubscriptionContent(dismiss = this::dismiss) }
    }

    override fun onStart() {
        super.onStart()

        // Runs after super.onStart(), which shows the dialog. dialog is null when the fragment
        // does not show as a dialog, and the safe call then skips expanding.
        dialog?.expandBottomSheet()
    }
}
