/*
 * Sets up a sign-in screen that starts Google Sign-In once its view exists. The binding, view
 * model and navigation arguments are all created lazily through delegates. In onViewCreated the
 * fragment builds sign-in options that ask for the email and an ID token. It then gets a client
 * for the hosting activity and registers a launcher wrapping that client for activity results.
 */
package org.quasania.android.login.signin

import U7.ScreenComponent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.navArgs
import bf.LegacyViewModelFactory
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import g2.SignInClientFactory
import gh.ComponentProvider
import oe.GoogleSignInLauncher
import oe.SignInArgs
import org.quasania.presentationFeatures.base.BindingInputTextFragment
import y7.composeBinding

@StabilityInferred(parameters = 0)
class SignInFragment : BindingInputTextFragment() {
    private val bindingLazy = composeBinding<SignInFragment, ScreenComponent>()
    override val binding by bindingLazy
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read of the view model must come from
     * a single thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE, LegacyViewModelFactory(this, ComponentProvider(this, 22), 22))
    private val navArgs by navArgs<SignInArgs>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val options =
            GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build()
        // requireActivity() throws if the fragment is detached, but onViewCreated runs while
        // attached.
        val googleSignInClient = SignInClientFactory.getClient(requireActivity(), options)
        registerOnActivityResult(GoogleSignInLauncher(this, googleSignInClient))
    }
}
