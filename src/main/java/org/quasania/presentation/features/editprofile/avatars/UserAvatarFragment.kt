/*
 * Hosts UserAvatarContent in a Compose view and passes it the fragment, which exposes a Koin
 * fragment scope and lazily parsed navigation arguments.
 */
package org.quasania.presentation.features.editprofile.avatars

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.scope.AndroidScopeComponent
import app.util3.composeViewFor
import androidx.navigation.NavArgsLazy
import org.koin.core.scope.Scope
import org.koin.androidx.scope.fragmentScope
import useravatar.UserAvatarContent
import useravatar.UserAvatarFragmentArgs

class UserAvatarFragment : Fragment(), AndroidScopeComponent {
  val lazyComponent = fragmentScope()
  /**
   * Parsed from requireArguments() only on first read of value; requireArguments throws
   * IllegalStateException if the fragment has no arguments.
   */
  val viewModel = NavArgsLazy(UserAvatarFragmentArgs::class) { requireArguments() }

  override val scope: Scope
    get() = lazyComponent.value

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = composeViewFor { UserAvatarContent(this) }
}
