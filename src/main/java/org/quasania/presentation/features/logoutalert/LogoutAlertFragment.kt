/*
 * Hosts LogoutAlertContent as Compose content in a fragment that owns a Koin fragment scope; the
 * content is called with no arguments.
 */
package org.quasania.presentation.features.logoutalert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.scope.AndroidScopeComponent
import app.util3.composeViewFor
import logout.LogoutAlertContent
import org.koin.core.scope.Scope
import org.koin.androidx.scope.fragmentScope

class LogoutAlertFragment : Fragment(), AndroidScopeComponent {
  /**
   * The scope is created only when scope is first read, not when the fragment is built.
   */
  val lazyComponent = fragmentScope()

  override val scope: Scope
    get() = lazyComponent.value

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return composeViewFor { LogoutAlertContent() }
  }

}
