/*
 * Builds the retreat agenda screen. On view creation it places the agenda list, the about page and
 * the FAQ page into three child containers in one transaction. It then starts the view model and
 * restyles the header to follow the view model's font-size value. SMALL, NORMAL and any other
 * value share the regular text styles and the medium header image. Only BIG switches to the larger
 * styles and the large image.
 */
package org.quasania.android.main.home.retreat.agenda.container

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import container.FontSize
import container.RetreatAgendaContainerViewModel
import databinding.FragmentRetreatAgendaContainerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseFragment
import org.quasania.android.main.home.common.webview.about.RetreatAboutWebViewFragment
import org.quasania.android.main.home.common.webview.faq.RetreatFaqWebViewFragment
import org.quasania.android.main.home.retreat.agenda.RetreatAgendaFragment

class RetreatAgendaContainerFragment :
    BaseFragment<FragmentRetreatAgendaContainerBinding>(FragmentRetreatAgendaContainerBinding::inflate) {
    private val viewModel: RetreatAgendaContainerViewModel by viewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // New child instances are made each time the view is created; replace swaps out whatever
        // is already in each container, so recreating the view does not stack fragments.
        val retreatAgendaFragment = RetreatAgendaFragment()
        val retreatAboutFragment = RetreatAboutWebViewFragment()
        val retreatFAQsFragment = RetreatFaqWebViewFragment()

        childFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentAgenda, retreatAgendaFragment)
            replace(R.id.fragmentAboutWebView, retreatAboutFragment)
            replace(R.id.fragmentFaqWebView, retreatFAQsFragment)
            // The commit goes through even after state has been saved; in that case the change may
            // be lost if the activity is later restored.
            commitAllowingStateLoss()
        }

        // start runs again each time the view is recreated, with the context of the fragment's
        // current host.
        viewModel.start(requireContext())

        // distinctUntilChanged drops repeated values, so a sequence NORMAL, NORMAL, BIG restyles
        // the header twice, not three times; the viewLifecycleOwner stops updates once the view is
        // gone.
        viewModel.fontSize.distinctUntilChanged().observe(viewLifecycleOwner) { fontSize ->
            views {
                // The else branch gives any other value the same regular style as SMALL and
                // NORMAL.
                textViewTitle.setTextAppearance(
                    when (fontSize) {
                        FontSize.SMALL -> R.style.TextAppearance_Wakingup_Body2_Regular_Primary
                        FontSize.NORMAL -> R.style.TextAppearance_Wakingup_Body2_Regular_Primary
                        FontSize.BIG -> R.style.TextAppearance_Wakingup_Subtitle1_SemiBold_Body
                        else -> R.style.TextAppearance_Wakingup_Body2_Regular_Primary
                    },
                )

                textViewDescription.setTextAppearance(
                    when (fontSize) {
                        FontSize.SMALL -> R.style.TextAppearance_Wakingup_Subtitle2_Regular
                        FontSize.NORMAL -> R.style.TextAppearance_Wakingup_Subtitle2_Regular
                        FontSize.BIG -> R.style.TextAppearance_Wakingup_Subtitle1_Regular
                        else -> R.style.TextAppearance_Wakingup_Subtitle2_Regular
                    },
                )

                // The header image follows the same split: medium for everything except BIG.
                imageViewHeader.setImageResource(
                    when (fontSize) {
                        FontSize.SMALL -> R.drawable.ic_retreat_agenda_m
                        FontSize.NORMAL -> R.drawable.ic_retreat_agenda_m
                        FontSize.BIG -> R.drawable.ic_retreat_agenda_l
                        else -> R.drawable.ic_retreat_agenda_m
                    },
                )
            }
        }
    }
}
