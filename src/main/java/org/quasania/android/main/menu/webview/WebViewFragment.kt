/*
 * Hosts a web view screen described by navigation arguments. Its view model is built lazily, and
 * one setup action is applied to the binding once the view exists.
 */
package org.quasania.android.main.menu.webview

import Ng.LazyInitializer
import Pc.WebViewSetupAction
import Uf.WebViewArgs
import Uf.WebViewBindingInflater
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.navArgs
import gc.WebViewBinding
import org.quasania.presentation.features.base.BaseFragment

@StabilityInferred(parameters = 0)
class WebViewFragment : BaseFragment<WebViewBinding>(WebViewBindingInflater) {
    private val navArgs by navArgs<WebViewArgs>()
    /**
     * SYNCHRONIZED makes the first access thread-safe, so only one instance is built.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 13))

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        withBinding(WebViewSetupAction(this, 19))
    }
}
