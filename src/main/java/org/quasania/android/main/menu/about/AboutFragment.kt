/*
 * Shows the about screen: each view creation starts loading the about sections and renders every
 * state the view model publishes. The load disposes any earlier subscription stored in the view
 * model, fetches from its repository, maps the models on an io thread and passes success or
 * failure to onLoaded or onLoadFailed. Rendering turns the state into a progress indicator and two
 * rows, while the toolbar and version text are bound once.
 */
package org.quasania.android.main.menu.about

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.help.HelpPage
import app.util3.navigateSafely
import av.AboutLoadedState
import av.AboutLoadingState
import av.AboutState
import av.AboutViewModel
import databinding.AboutBinding
import faq.NavigateToWebViewAction
import io.reactivex.rxjava3.schedulers.Schedulers
import org.quasania.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment

class AboutFragment : BaseFragment<AboutBinding>(AboutBinding::inflate) {
    private val viewModel: AboutViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val state = viewModel.state
        // The state goes back to loading before the new load starts, so an earlier loaded or
        // failed state is not shown while it runs.
        state.value = AboutLoadingState
        viewModel.disposable?.dispose()
        viewModel.disposable = viewModel.repository.buildSingle(null)
            .map(viewModel.mapper::mapFromModels)
            .subscribeOn(Schedulers.io())
            .subscribe({ viewModel.onLoaded(it) }, { viewModel.onLoadFailed(it) })

        state.observe(viewLifecycleOwner) { renderState(it) }

        withBinding { bindActions(this) }
        withBinding { bindStaticContent(this) }
    }

    /** Loading shows the progress; each loaded about page shows its title (or the default one) and opens its content. */
    private fun renderState(state: AboutState) = withBinding {
        progress.isVisible = state == AboutLoadingState
        val sections = (state as? AboutLoadedState)?.sections.orEmpty()
        listOf(
            Triple(tvAboutCourses, HelpPage.AboutCourse, R.string.about_courses),
            Triple(tvAboutFounder, HelpPage.AboutSamHarris, R.string.about_founder),
        ).forEach { (row, page, fallbackRes) ->
            val section = sections.firstOrNull { it.page == page }
            row.text = section?.title ?: getString(fallbackRes)
            // A page missing from the sections gets a null listener, so tapping its row does
            // nothing; for example, while loading, both rows show their fallback strings and do
            // nothing on tap.
            row.setOnClickListener(section?.let { page ->
                View.OnClickListener { findNavController().navigateSafely(NavigateToWebViewAction(page.title, page.content)) }
            })
        }
    }

    private fun bindActions(binding: AboutBinding) {
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    /** The app's version. */
    private fun bindStaticContent(binding: AboutBinding) {
        val context = requireContext()
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        binding.tvVersion.text = getString(R.string.about_version, versionName)
    }
}
