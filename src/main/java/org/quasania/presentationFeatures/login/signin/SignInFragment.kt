/*
 * Sets up the sign-in form so that the login button is enabled and validated from state held in a
 * fragment-scoped SignInViewModel. The view model, the navigation arguments and a SignInHelper are
 * all resolved lazily. onViewCreated wires the login button's validator once the binding exists.
 */
package org.quasania.presentationFeatures.login.signin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import org.quasania.presentationFeatures.base.BindingInputTextFragment
import signin.SignInFragmentArgs

class SignInFragment : BindingInputTextFragment<FragmentSignInBinding>() {

    val viewModelDelegate = a.a_2.o(this)
    val lazyPresenter: Lazy<SignInViewModel>

    init {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        lazyPresenter = lazy(LazyThreadSafetyMode.NONE) {
            ViewModelProvider(ownerProducer())[SignInViewModel::class.java]
        }
    }

    /**
     * navArgs reads the fragment's arguments bundle only on first access to value, not at
     * construction.
     */
    val navArgs : NavArgsLazy<SignInFragmentArgs> = navArgs<SignInFragmentArgs>()
    /**
     * SYNCHRONIZED, unlike the NONE view model lazy, so concurrent first reads build exactly one
     * helper. The helper receives the unresolved navArgs lazy, not parsed arguments.
     */
    val lazyHelper : Lazy<SignInHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SignInHelper(
        args = navArgs,
        fragment = this
    )}

    override fun c(): u9.a_2 = viewModelDelegate.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding { binding ->
            binding.run {
                // The block sets isEnabled from it.once(). It then validates with the nickname and
                // password validators' results, keeping only those that are InputError; an empty
                // list means neither field reported an error.
                loginButton.setValidator(
                    StateDelegate(
                        presenter = lazyPresenter.value,
                        name = StaticStateName.IS_FORM_VALID,
                        block = {
                            loginButton.isEnabled = it.once()
                            loginButton.validate(
                                errors = listOf(
                                    etNickName.getValidator(),
                                    etPassword.getValidator()
                                ).mapNotNull { validate ->
                                    validate() as? InputError
                                },
                                isForcedValidated = false
                            )
                        }
                    )
                )
                // This runs after setValidator, so this first validation already goes through the
                // validator attached above.
                loginButton.validate()
            }
        }
    }
}
