package org.quasania.presentationFeatures.createaccount

import component.ScreenComponent

import android.os.Bundle
import android.view.View

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInOptions.Builder

import injection.lazyScreenComponent

import preferences.preferenceKey

import signin.GoogleSignInHandler

import org.quasania.presentationFeatures.base.BindingInputTextFragment

class CreateAccountFragment :
    BindingInputTextFragment() {
    private val presenterLazy: Lazy<ScreenComponent> = lazyScreenComponent(this)

    override val presenter: ScreenComponent
        get() = presenterLazy.value

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The ID token request reads a stored preference with a null default, so the server client
        // id can be absent.
        val mGoogleSignInOptions =
            Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(
                    presenter.connector(
                        key = preferenceKey(SIGN_IN_ACCESS_TOKEN),
                        defaultValue = null,
                        String::class,
                    ),
                ).build()
        // The client is tied to the activity, so requireActivity throws if the fragment is
        // detached.
        val mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), mGoogleSignInOptions)

        // A new handler and client are created on every view creation, including after
        // configuration changes.
        initSignInButton(GoogleSignInHandler(this, mGoogleSignInClient))
    }

    companion object {
        private const val SIGN_IN_ACCESS_TOKEN = "signInAccessToken"
    }
}
