/*
 * Hosts the FAQ composable in a fragment that acts as a Koin scope owner, with the scope supplied
 * by lazyScope.
 */
package org.quasania.presentation.features.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.scope.AndroidScopeComponent as ScopeOwner
import app.util3.composeViewFor
import app.faq.ui.FaqContentComposable
import org.koin.core.scope.Scope
import scopes.lazyScope

class FaqFragment : Fragment(), ScopeOwner {
  val lazyComponent = lazyScope()

  /**
   * Every read goes through lazyComponent.value, so the scope is only resolved when something
   * first asks for it.
   */
  override val scope: Scope
    get() = lazyComponent.value

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return composeViewFor { FaqContentComposable(this) }
  }
}
