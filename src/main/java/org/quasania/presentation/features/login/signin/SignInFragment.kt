/*
 * Sets up the sign-in screen in a data-bound fragment: after the base view exists, Compose content
 * goes into the binding's composeView. Both the navigation arguments and a second lazy value come
 * from SignInArgumentsProvider, each with its own integer selector.
 */
package org.quasania.presentation.features.login.signin

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.NavArgsLazy
import org.quasania.presentation.features.base.BindingInputTextFragment
import org.koin.core.scope.Scope
import org.koin.androidx.scope.fragmentScope
import app.auth3.SignInArgumentsProvider
import app.auth3.SignInFragmentArgs
import app.auth3.SignInContent

class SignInFragment : BindingInputTextFragment() {
  val lazyComponent = fragmentScope()
  /**
   * Selector 1 yields the argument bundle; the cast throws ClassCastException if the provider
   * returns anything but a Bundle.
   */
  val viewModel = NavArgsLazy(SignInFragmentArgs::class) { SignInArgumentsProvider(this, 1).invoke() as Bundle }
  /**
   * SYNCHRONIZED makes the selector-0 provider run at most once, even when threads race on the
   * first read.
   */
  val lazyDependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SignInArgumentsProvider(this, 0))

  override val scope: Scope
    get() = lazyComponent.value

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    withBinding {
      // Disposing with the view lifecycle ends the composition when the view is destroyed, even if
      // the fragment stays on the back stack.
      composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
      // The qualified this is needed because inside withBinding the receiver is the binding.
      composeView.setContent { SignInContent(this@SignInFragment) }
    }
  }
}
