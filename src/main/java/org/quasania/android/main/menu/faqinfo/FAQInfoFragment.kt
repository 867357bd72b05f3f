/*
 * Shows the FAQ menu: when no state is retained, view creation starts loading the FAQ sections,
 * and every state the view model publishes is rendered. The load runs the repository's single on
 * an io thread, maps the models and passes success or failure to the view model. Rendering fills
 * three rows, each tied to a category, with a title and a tap that opens that section's content in
 * a web view; the toolbar and two plain rows navigate up, to about, or to privacy and legal.
 */
package org.quasania.android.main.menu.faqinfo

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.util3.navigateSafely
import databinding.FAQInfoBinding
import io.reactivex.rxjava3.schedulers.Schedulers
import org.quasania.android.R
import app.faq.ui.FaqWebView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment
import tv.FAQInfoLoadedState
import tv.FAQInfoLoadingState
import tv.FAQInfoState
import tv.FAQInfoViewModel
import tv.FAQSection
import zq.FAQCategory

class FAQInfoFragment : BaseFragment<FAQInfoBinding>(FAQInfoBinding::inflate) {
    private val viewModel: FAQInfoViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val state = viewModel.state
        // Only load once; a retained state is reused
        if (state.value == null) {
            state.value = FAQInfoLoadingState
            // Any earlier subscription held by the view model is disposed first, so only the new
            // load feeds the state.
            viewModel.disposable?.dispose()
            viewModel.disposable = viewModel.repository.buildSingle(null)
                .map(viewModel.mapper::mapFromModels)
                .subscribeOn(Schedulers.io())
                .subscribe({ viewModel.onLoaded(it) }, { viewModel.onLoadFailed(it) })
        }

        state.observe(viewLifecycleOwner) { renderState(it) }

        withBinding { bindActions(this) }
    }

    /**
     * Uses the first section with the given category; if none matches or its text is null, the
     * fallback string is returned, e.g. an empty list with General gives the faq_general string.
     */
    fun findTextOrDefault(
        data: List<FAQSection>,
        category: FAQCategory,
        @StringRes fallbackRes: Int
    ): String {
        return data
            .firstOrNull { it.category == category }
            ?.text
            ?: getString(fallbackRes)
    }

    /** Loading shows the progress; loaded sections show their titles (or the default ones) and open their content. */
    private fun renderState(state: FAQInfoState) = withBinding {
        progress.isVisible = state == FAQInfoLoadingState
        val sections = (state as? FAQInfoLoadedState)?.sections.orEmpty()
        listOf(
            Triple(tvFaqGeneral, FAQCategory.General, R.string.faq_general),
            Triple(tvFaqMeditation, FAQCategory.Meditation, R.string.faq_meditation),
            Triple(tvFaqTechAndAccount, FAQCategory.TechAndAccount, R.string.faq_tech_and_account),
        ).forEach { (row, category, fallbackRes) ->
            val title = findTextOrDefault(sections, category, fallbackRes)
            row.text = title
            // If a section exists but its text is null, the row still shows the fallback title and
            // opens that section's content under it; a category with no section gets no listener.
            val section = sections.firstOrNull { it.category == category }
            row.setOnClickListener(section?.let { entry ->
                View.OnClickListener { findNavController().navigateSafely(FaqWebView(title = title, body = entry.content)) }
            })
        }
    }

    private fun bindActions(binding: FAQInfoBinding) {
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.tvAbout.setOnClickListener {
            findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_faqInfoFragment_to_aboutFragment))
        }
        binding.tvPrivacyAndLegal.setOnClickListener {
            findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_faqInfoFragment_to_privacyAndLegalFragment))
        }
    }
}
