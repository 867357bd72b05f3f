package org.quasania.android.main.menu.faqinfo

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import io.FAQInfoBinding
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment
import tv.FAQInfoLoadingState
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
            viewModel.disposable?.dispose()
            viewModel.disposable = viewModel.repository.load(null)
                .map(viewModel.mapper::mapFromModels)
                .subscribeOn(Schedulers.io())
                .subscribe({ viewModel.onLoaded(it) }, { viewModel.onLoadFailed(it) })
        }

        state.observe(viewLifecycleOwner) { renderState(it) }

        withBinding { bindActions(it) }
    }

    /**
     * When no section matches the category, or the matching section has null text, the string
     * resource is used. If several sections match, the first one in list order wins.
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
}
