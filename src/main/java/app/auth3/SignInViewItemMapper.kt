/*
 * Builds the starting sign-in form from the connection params, with loading off, no error and the
 * Google button hidden.
 */
package app.auth3

import android.content.Context
import org.quasania.android.R
import ui.textfield.TextFieldEmail

/** The sign-in form for its [ConnectionParams]: an empty email field; the subtitle only for a new account. */
class SignInViewItemMapper(private val context: Context) {
    /**
     * The subtitle is shown only for a new account: isExistingUser true hides it, and isConnected
     * is copied as it arrives.
     */
    fun map(params: ConnectionParams): SignInViewItem = SignInViewItem(
        title = context.getString(R.string.login),
        subtitle = context.getString(R.string.sign_in_subtitle),
        isSubtitleVisible = !params.isExistingUser,
        emailInput = TextFieldEmail("", context.getString(R.string.sign_in_email)),
        signInWithGoogleLabel = context.getString(R.string.sign_in_with_google),
        isSignInWithGoogleVisible = false,
        noInternetMessage = context.getString(R.string.sign_in_no_internet),
        isConnected = params.isConnected,
        isLoading = false,
        errorMessage = "",
        isEnrolledInOptimizedLanding = params.isEnrolledInOptimizedLanding,
    )
}
