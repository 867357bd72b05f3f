/*
 * Builds the create-account screen. On view creation it sets up Google Sign-In to request the
 * email and an ID token, and wraps the resulting client in a GoogleSignInHandler for the sign-in
 * button. The rest of the screen is rendered with Compose through the binding's composeView. The
 * view model is created lazily and exposed through presenter.
 */
package org.quasania.presentationFeatures.createaccount

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInOptions.Builder

import app.signin.CreateAccountContent
import app.signin.SignInViewModel as ScreenComponent

import org.koin.androidx.viewmodel.ext.android.viewModel

import org.quasania.android.R

import preferences.preferenceKey

import signin.GoogleSignInHandler

import org.quasania.presentation.features.base.BindingInputTextFragment

class CreateAccountFragment :
    BindingInputTextFragment() {
    /**
     * Resolved on the first read of presenter, which here happens while the sign-in options are
     * built.
     */
    private val presenterLazy: Lazy<ScreenComponent> = viewModel()

    val presenter: ScreenComponent
        get() = presenterLazy.value

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The ID token request reads a stored preference with a null default; with none stored, the
        // server client id is the app's web client id (google-services).
        val mGoogleSignInOptions =
            Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(
                    presenter.connector(
                        key = preferenceKey(SIGN_IN_ACCESS_TOKEN),
                        defaultValue = null,
                        String::class,
                    ) ?: getString(R.string.default_web_client_id),
                ).build()
        // The client is built from the host activity, so this must run while the fragment is
        // attached, because requireActivity throws otherwise.
        val mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), mGoogleSignInOptions)

        initSignInButton(GoogleSignInHandler(this, mGoogleSignInClient))
        withBinding {
            // Disposing with the view lifecycle ends the composition when the view is destroyed,
            // not when the fragment is.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            composeView.setContent { CreateAccountContent(this@CreateAccountFragment) }
        }
    }

    companion object {
        private const val SIGN_IN_ACCESS_TOKEN = "signInAccessToken"
    }
}
