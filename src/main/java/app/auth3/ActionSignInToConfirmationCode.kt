/*
 * Navigation direction from sign-in to the confirmation-code screen; each read of arguments builds
 * a fresh Bundle holding the email under "email".
 */
package app.auth3

import android.os.Bundle
import androidx.navigation.NavDirections
import org.quasania.android.R

data class ActionSignInFragmentToConfirmationCodeFragment(val email: String) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", email)
            return result
        }

    override val actionId: Int
        get() = R.id.action_signInFragment_to_confirmationCodeFragment
}
