/*
 * Shows the open access trial dialog as a DialogFragment whose Compose content SortRenderer draws,
 * with the fragment passed in. The fragment owns a Koin fragment scope and parses
 * OpenAccessTrialDialogArgs on first read.
 */
package org.quasania.presentation.features.openAccessTrial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.koin.android.scope.AndroidScopeComponent
import app.util3.composeViewFor
import app.coroutines.action.OpenAccessTrialDialogArgs
import dialogs.SortRenderer
import androidx.navigation.NavArgsLazy
import org.koin.core.scope.Scope
import org.koin.androidx.scope.fragmentScope

class OpenAccessTrialDialog : DialogFragment(), AndroidScopeComponent {
  val lazyComponent = fragmentScope()
  /**
   * requireArguments() throws IllegalStateException if the dialog was shown without arguments.
   */
  val viewModel = NavArgsLazy(OpenAccessTrialDialogArgs::class) { requireArguments() }

  override val scope: Scope
    get() = lazyComponent.value

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = composeViewFor { SortRenderer(this) }
}
