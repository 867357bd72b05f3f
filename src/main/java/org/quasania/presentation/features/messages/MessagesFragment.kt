/*
 * Hosts MessagesContent in a Compose view and passes it the fragment, which acts as a Koin scope
 * owner through lazyScope.
 */
package org.quasania.presentation.features.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.scope.AndroidScopeComponent as ScopeOwner
import app.util3.composeViewFor
import messages.MessagesContent
import org.koin.core.scope.Scope
import scopes.lazyScope

class MessagesFragment : Fragment(), ScopeOwner {
  val lazyComponent = lazyScope()

  /**
   * Each read delegates to lazyComponent.value, so the scope is resolved on first use.
   */
  override val scope: Scope
    get() = lazyComponent.value

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = composeViewFor {
    MessagesContent(this)
  }
}
