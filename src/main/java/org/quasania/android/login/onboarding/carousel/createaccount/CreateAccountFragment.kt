/*
 * Runs the create-account screen, which offers Google Sign-In. While the view model has emitted no
 * action, it logs a LoginBegin event. When a ShowConfirmationCode action arrives, it navigates to
 * the confirmation-code screen with that action's email. The Google button launches the sign-in
 * intent under signInRequestCode. onActivityResult then either passes the account's ID token and
 * email to sendConfirmationEmail, or logs a readable message for an ApiException status code.
 */
package org.quasania.android.login.onboarding.carousel.createaccount

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import createaccount.CreateAccountAction
import createaccount.CreateAccountViewModel
import databinding.CreateAccountBinding
import logging.log
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.analytics.events.LoginBegin
import org.quasania.android.analytics.events.SignInScreenSource
import org.quasania.presentation.features.base.BaseFragment

class CreateAccountFragment : BaseFragment<CreateAccountBinding>(CreateAccountBinding::inflate) {
    private val viewModel: CreateAccountViewModel by viewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            // Null here means no action has been emitted yet. Once the view model holds one,
            // recreating the view does not log LoginBegin again.
            if (oneShotAction.value == null) {
                analytics.logEvent(
                    LoginBegin(SignInScreenSource.EMAIL_ASK),
                )
            }

            // Action types other than ShowConfirmationCode are ignored by this observer.
            oneShotAction.observe(viewLifecycleOwner) { oneShotView ->
                if (oneShotView is CreateAccountAction.ShowConfirmationCode) {
                    findNavController().navigate(
                        CreateAccountFragmentDirections.toConfirmationCodeFragment(
                            email = oneShotView.email,
                        ),
                    )
                }
            }
        }

        // requestEmail asks for the account email, which onActivityResult needs before it will
        // send anything.
        val gsoBuilder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
        gsoBuilder.c()
        val gso = gsoBuilder.build()
        val mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        action {
            binding.googleSignin.setOnClickListener {
                val signInIntent = mGoogleSignInClient.signInIntent
                // The result returns through onActivityResult and is matched by this same request
                // code.
                startActivityForResult(signInIntent, signInRequestCode)
            }
        }
    }

    /**
     * Results that carry any other request code are handled only by super.
     */
    private val signInRequestCode = 1234

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == signInRequestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful
                val account: GoogleSignInAccount = task.getResult(ApiException::class.java)
                // If either the ID token or the email is null, handling stops here: nothing is
                // sent and nothing is logged.
                val idToken = account.idToken ?: return
                val selectedEmail = account.email ?: return
                // This is reached only when the token and the email are both non-null.
                viewModel.sendConfirmationEmail(
                    context = requireContext(),
                    idToken = idToken,
                    selectedEmail = selectedEmail,
                )
                val accountLog = account
                val displayName = account.displayName
                log("account $accountLog $displayName")
            } catch (e: ApiException) {
                val statusCode = e.statusCode
                // Three sign-in codes map to fixed text, and all other codes go to
                // getStatusCodeString. For example, SIGN_IN_CANCELLED is logged as
                // "signInResult:failed code=Sign in action cancelled".
                val errorMessage = when (statusCode) {
                    GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> "Sign in action cancelled"
                    GoogleSignInStatusCodes.SIGN_IN_CURRENTLY_IN_PROGRESS ->
                        "Sign-in in progress"
                    GoogleSignInStatusCodes.SIGN_IN_FAILED -> "A non-recoverable sign in failure occurred"
                    else -> CommonStatusCodes.getStatusCodeString(e.statusCode)
                }
                log("signInResult:failed code=$errorMessage")
                isAdded
            }
        }
    }
}
