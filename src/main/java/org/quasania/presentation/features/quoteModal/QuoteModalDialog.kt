/*
 * Shows the quote modal as a bottom sheet and works with a ComposeThemeHost across its lifecycle.
 * In onViewCreated it passes the host the dialog window's content view for attachWithDefaultTheme,
 * and in onDismiss it calls restoreLastHost. Both calls go through one lazily resolved host
 * instance, so the attach and the restore reach the same object.
 */
package org.quasania.presentation.features.quoteModal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.compose.host.ComposeThemeHost
import app.util3.composeViewFor
import app.quotemodal.QuoteModalContent
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar

class QuoteModalDialog : BottomSheetDialogWithTransparentStatusBar() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeViewFor {
            QuoteModalContent(onClose = { dismiss() })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog?.window?.decorView?.findViewById<View>(android.R.id.content) as? ViewGroup)?.let {
            presenter.attachWithDefaultTheme(it)
        }
    }

    /**
     * Resolved from scope on first use and then reused, so onViewCreated and onDismiss share one
     * host for this dialog instance.
     */
    private val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<ComposeThemeHost>(ComposeThemeHost::class) }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        presenter.restoreLastHost()
    }
}
