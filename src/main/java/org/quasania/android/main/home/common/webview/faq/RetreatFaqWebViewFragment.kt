/*
 * Displays the FAQ page. After the view exists, it observes the FAQ page from the
 * WebContentProvider view model and forwards every page it receives to the injected
 * CommonWebViewCoordinator.
 */
package org.quasania.android.main.home.common.webview.faq

import android.os.Bundle
import android.view.View
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment
import org.quasania.android.databinding.RetreatWebViewBinding
import org.quasania.android.main.home.common.webview.CommonWebViewCoordinator
import webcontent.WebContentProvider
import webcontent.WebPageType

class RetreatFaqWebViewFragment : BaseFragment<RetreatWebViewBinding>(RetreatWebViewBinding::inflate) {

    private val coordinator: CommonWebViewCoordinator by inject()
    private val webContent: WebContentProvider by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner limits the subscription to the current view, so a
        // recreated view gets a fresh observer and a destroyed one gets no updates.
        webContent.getPage(WebPageType.FAQ).observe(viewLifecycleOwner, { page ->
            coordinator.webPage(page)
        })
    }
}
