/*
 * Shows a bottom-sheet dialog whose view binding is inflated by the base class, with a theme set
 * in onCreate and two view models supplied lazily by Koin. After the view exists, the first view
 * model's state is observed for the view's lifetime.
 */
package org.quasania.android.main.packs.intro.day1congrats

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.distinctUntilChanged

import dn.IntroDay1CongratsBinding

import org.koin.android.ext.android.inject
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment

import tu.CongratsViewModel

class IntroDay1CongratsDialog : BaseBottomSheetDialogFragment<IntroDay1CongratsBinding>(IntroDay1CongratsBinding::inflate) {

  private val viewModel: CongratsViewModel by inject()
  private val secondaryViewModel: IntroDay1CongratsDialogViewModel by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle must run before the dialog is created, which happens after onCreate, or the
    // bottom-sheet theme is not applied.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
  }

  override fun onStart() {
    super.onStart()

    doOnPreDraw {}
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // distinctUntilChanged drops values equal to the previous one, and viewLifecycleOwner stops
    // delivery once the view is destroyed.
    viewModel.state.distinctUntilChanged().observe(viewLifecycleOwner) {
    }

    doOnPreDraw {
    }
  }
}
