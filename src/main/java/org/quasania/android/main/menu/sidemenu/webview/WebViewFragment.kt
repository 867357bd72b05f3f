/*
 * Hosts a web view screen that reads its navigation arguments as WebViewArgs and forwards every UI
 * event to the injected view model's handleAction.
 */
package org.quasania.android.main.menu.sidemenu.webview

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.quasania.presentation.features.base.BaseFragment
import org.quasania.android.databinding.WebViewFragmentBinding
import webview.WebViewArgs

class WebViewFragment : BaseFragment<WebViewFragmentBinding>(
    WebViewFragmentBinding::inflate,
) {

    private val navArgs: WebViewArgs by navArgs()
    /**
     * Resolved lazily through Koin's inject on first access rather than through a view model
     * owner.
     */
    private val viewModel: WebViewViewModel by inject()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        onEvent { viewModel.handleAction(it) }
    }
}
