/*
 * Everything the sign-in screen shows, including field contents, visibility flags and the loading
 * flag.
 */
package app.auth3

import textinput.ListFactory

data class SignInViewItem(
    val title: String,
    val subtitle: String,
    val isSubtitleVisible: Boolean,
    val emailInput: ListFactory,
    val signInWithGoogleLabel: String,
    val isSignInWithGoogleVisible: Boolean,
    val noInternetMessage: String,
    val isConnected: Boolean,
    val isLoading: Boolean,
    val errorMessage: String,
    val isEnrolledInOptimizedLanding: Boolean
) {

    /**
     * A valid email still gives false while isConnected is false.
     */
    fun isSignInEnabled(): Boolean = emailInput.isValid() && isConnected

}
