/*
 * Shows an article title and HTML body, both taken from WebViewModel navigation arguments, in a
 * WebView. The page is loaded once in onViewCreated. The WebView stays invisible until a load
 * finishes; it and the image are then made visible. The image acts as a back button.
 */
package org.quasania.presentation.features.webview

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.webview.ArticleViewBinding
import org.quasania.presentation.features.base.BaseFragment
import webview.WebViewModel

class WebViewFragment : BaseFragment<ArticleViewBinding>(ArticleViewBinding::inflate) {

    val viewModel by navArgs<WebViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding {
            val webViewClient = object : WebViewClient() {

                // Runs for each finished load, including the single loadDataWithBaseURL below.
                // Visibility is set only here, so the view is shown once content has rendered.
                override fun onPageFinished(view: WebView?, url: String?) {
                    web.visibility = View.VISIBLE
                    image.visibility = View.VISIBLE
                }
            }

            textView.text = viewModel.title

            web.apply {
                setWebViewClient(webViewClient)
                // INVISIBLE rather than GONE, so the WebView keeps its layout space while it
                // loads.
                visibility = View.INVISIBLE

                settings.domStorageEnabled = true
                settings.javaScriptEnabled = true
                settings.loadsImagesAutomatically = true

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    settings.isAlgorithmicDarkeningAllowed = true
                }

                // Strip the embedded <style> block before loading the content
                val htmlContent = viewModel.content
                var filteredHtml = htmlContent
                val startText = "<style>"
                val endText = "</style>"
                // Only the first "<style>" and the first "</style>" are used, and any later style
                // block stays. Example: "a<style>x</style>b" gives startIndex 1 and endIndex 9 + 8
                // = 17, so the result is "a" + "b" = "ab".
                if (htmlContent.indexOf(startText) != -1) {
                    val startIndex: Int = htmlContent.indexOf(startText)
                    if (htmlContent.indexOf(startText) != -1) {
                        val endIndex: Int = htmlContent.indexOf(endText) + endText.length
                        filteredHtml = htmlContent.substring(0, startIndex) + htmlContent.substring(
                            endIndex,
                            htmlContent.length
                        )
                    }
                }

                loadDataWithBaseURL(null, filteredHtml, "text/html; charset=utf-8", "utf-8", "about:blank")
                // Color 0 is fully transparent, so whatever lies behind the WebView shows through.
                setBackgroundColor(0)
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }

            image.setOnClickListener {
                // Disabled first so that a second tap before navigation completes cannot call
                // navigateUp() twice.
                it.isEnabled = false
                findNavController().navigateUp()
            }
        }
    }
}
