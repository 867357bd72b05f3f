package org.quasania.presentationFeatures.createaccount

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy

import app.signin.CreateAccountContent
import app.signin.SignInViewModel as ScreenComponent

import org.koin.androidx.viewmodel.ext.android.viewModel as lazyScreenComponent

import org.quasania.presentation.features.base.BindingInputTextFragment

class CreateAccountFragment :
    BindingInputTextFragment() {
    private val presenterLazy: Lazy<ScreenComponent> = lazyScreenComponent()

    val presenter: ScreenComponent
        get() = presenterLazy.value

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Google sign-in (its ID token request and client, the sign-in button's handler) is not
        // offered here: its handler and button are in no file. The screen offers the e-mail sign-up and Log in.
        withBinding {
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            composeView.setContent { CreateAccountContent(this@CreateAccountFragment) }
        }
    }
}
