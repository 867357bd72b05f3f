/*
 * Shows web content: on view creation it loads either a URL with optional headers or raw HTML
 * through the injected view model's client, or shows an error dialog when neither argument is
 * present. It then mirrors each state title into the top app bar, attaches the view model's
 * clients to the web view, and makes the navigation icon walk web history before leaving the
 * screen.
 */
package org.quasania.presentationFeatures.webview

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.quasania.presentation.features.base.BaseFragment
import viewmodel.WebViewViewModel
import webview.WebViewArgs
import webview.WebViewDefaults

public class WebViewFragment : BaseFragment<WebViewViewModel>(WebViewDefaults.INSTANCE) {

    private val navArgs: WebViewArgs by navArgs()
    /**
     * Injected lazily through Koin, and provides the client, the chrome client and the state flow
     * used below.
     */
    private val viewModel: WebViewScreenViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with {
            val url = navArgs.url

            // A non-null url wins, so htmlData is ignored when both are passed; missing headers
            // load as an empty collection.
            if (url != null) {
                viewModel.client.loadUrl(url, navArgs.headers?.headers.orEmpty())
            } else if (navArgs.htmlData != null) {
                viewModel.client.loadHtml(navArgs.htmlData!!)
            } else {
                // Reached only when url is null, so the extra message always reads "url: null".
                ErrorHandlerDialogFragment.showOnClickWithBackNavigationWithRollbar(
                    navigationSource = currentScreen,
                    error = RuntimeException("Neither url or html param provided for WebView Fragment"),
                    additionalMessage = "url: $url",
                )
            }

            viewModel.state
                .onEach { state ->
                    topAppBar.setTitle(state.title)
                }
                .launchIn(uiScope)

            binding.webView.setWebViewClient(viewModel.client)
            binding.webView.setWebChromeClient(viewModel.chromeClient)

            // After two links are followed in the page, the first two presses go back inside the
            // web view and the third pops the fragment.
            topAppBar.setNavigationOnClickListener {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    navController().popBackStack()
                }
            }
        }
    }
}
