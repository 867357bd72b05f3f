/*
 * Base for screens that use the SignInBinding layout through BaseFragment: onCreate saves the
 * window's soft-input mode and sets SOFT_INPUT_ADJUST_NOTHING, onDestroy puts the saved mode back,
 * and initSignInButton stores the GoogleSignInHandler that signInHandler exposes.
 */
package org.quasania.presentation.features.base

import android.os.Bundle
import android.view.WindowManager
import signinui.SignInBinding as InputTextBinding
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import signin.GoogleSignInHandler
import org.koin.android.scope.AndroidScopeComponent

abstract class BindingInputTextFragment :
    BaseFragment<InputTextBinding>(InputTextBinding::inflate),
    AndroidScopeComponent {

    /**
     * Stays null when onCreate ran without an activity or window, and onDestroy then leaves the
     * mode untouched.
     */
    private var savedSoftInputMode: Int? = null

    override val scope: Scope by fragmentScope()

    /** What the Google sign-in button starts, on a screen that offers it ([initSignInButton]). */
    var signInHandler: GoogleSignInHandler? = null
        private set

    fun initSignInButton(handler: GoogleSignInHandler) {
        signInHandler = handler
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedSoftInputMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    final override fun onDestroy() {
        savedSoftInputMode?.let { mode -> activity?.window?.setSoftInputMode(mode) }
        super.onDestroy()
    }
}
