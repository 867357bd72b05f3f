/*
 * Hosts the fitness settings screen as Compose content, drawing NavControllerHelper.Screen inside
 * TypographyProvider.Provide while the fragment owns a Koin fragment scope.
 */
package org.quasania.presentation.features.fitnessSettings.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.scope.AndroidScopeComponent
import app.util3.composeViewFor
import androidx.navigation.fragment.findNavController
import app.ui.typography.TypographyProvider
import screens.NavControllerHelper
import org.koin.core.scope.Scope
import org.koin.androidx.scope.fragmentScope

class FitnessSettingsFragment : Fragment(), AndroidScopeComponent {
  val lazyComponent = fragmentScope()

  override val scope: Scope
    get() = lazyComponent.value

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // findNavController() runs during composition, so the fragment must belong to a navigation
    // host; otherwise it throws IllegalStateException.
    return composeViewFor { TypographyProvider.Provide { NavControllerHelper.Screen(null, null, findNavController()) } }
  }
}
