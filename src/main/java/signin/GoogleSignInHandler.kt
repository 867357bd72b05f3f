package signin

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.signin.DismissLoadingEvent
import app.signin.DisplayLoadingEvent
import app.signin.SignInCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import org.quasania.presentationFeatures.createaccount.CreateAccountFragment

/**
 * The create account screen's Google sign-in: the button starts the client's sign-in activity for a result, with the
 * screen's loading shown. The loading is dismissed when it returns; an account's ID token signs in (SignInGoogleAuth),
 * a cancelled or failed sign-in leaves the screen as it was.
 */
class GoogleSignInHandler(private val fragment: CreateAccountFragment, private val client: GoogleSignInClient) {
    // Registered while the fragment is created (its view being made), as the result API asks.
    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onResult)

    fun signIn() {
        fragment.presenter.handleEvent(DisplayLoadingEvent)
        launcher.launch(client.signInIntent)
    }

    private fun onResult(result: ActivityResult) {
        val viewModel = fragment.presenter
        viewModel.handleEvent(DismissLoadingEvent)
        // Play services reads the account from the result; a cancelled or failed sign-in is an ApiException.
        val account = try {
            GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
        } catch (e: ApiException) {
            null
        }
        account?.idToken?.let { SignInCallback(viewModel, 2)(it) }
    }
}
