/*
 * Presents a bottom-sheet guest pass whose whole UI is a Compose tree. The Media composable
 * receives the navigation arguments plus click callbacks that navigate to create-account, login or
 * the paywall, or start Google or Facebook sign-in. Results from both sign-in launchers go to the
 * presenter. The Koin view model supplies the button kinds, the error events and a success event
 * that closes the sheet and its activity.
 */
package org.quasania.presentationFeatures.guestpass

import screen.MviScreen

import guestpass.GuestPassFragmentArgs

import component.ScreenComponent

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.facebook.CallbackManager

import java.lang.ref.WeakReference

import injection.lazyScreenComponent

import org.koin.androidx.compose.koinViewModel

import org.quasania.presentationFeatures.base.BottomSheetDialogWithTransparentStatusBar

class GuestPassFragment :
    BottomSheetDialogWithTransparentStatusBar(),
    MviScreen {
    /**
     * Created on the first read of presenter, so the component is not built until something uses
     * it.
     */
    private val presenterLazy: Lazy<ScreenComponent> = lazyScreenComponent(this)
    override val presenter: ScreenComponent
        get() = presenterLazy.value

    /**
     * Supplies the mediaParameters, position and fullScreenPlayerParams handed to Media.
     */
    private val navArgs: GuestPassFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The activity is held weakly so the Google launch closure does not keep it. If it has
        // been collected, launchGoogleSignIn does nothing. The cast fails if the fragment has no
        // activity.
        val context = WeakReference(activity as Activity)
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        composeView.setContent {
            val viewModel: GuestPassViewModel = koinViewModel()

            // account sign in
            val signInLauncher =
                rememberLauncherForActivityResult(
                    contract =
                        ActivityResultContracts.StartActivityForResult(),
                    onResult = { activityResult: ActivityResult ->
                        presenter.signInActivityResult(activityResult)
                    },
                )

            // The sign-in intent comes from a client built for the live activity, and its result
            // reaches presenter.signInActivityResult.
            fun launchGoogleSignIn() {
                context.get()?.run {
                    signInLauncher.launch(BaseSignInActivity.googleSignInClient(this).signInIntent)
                }
            }

            // remember keeps one CallbackManager across recompositions, so the login contract
            // always gets the same instance.
            val callbackManager = remember { CallbackManager.Factory.create() }

            // account sign in
            val loginLauncher =
                rememberLauncherForActivityResult(
                    CreatePhotoUriActivityResultContract(callbackManager),
                ) { activityResult ->
                    presenter.loginActivityResult(activityResult)
                }

            fun launchFacebookSingIn() {
                loginLauncher.launch(arrayListOf("public_profile", "email"))
            }

            // Auth errors show as toasts and other errors as small snackbars on the current view.
            LocalView.current.rememberToast(viewModel.authErrorUiEvents)
            LocalView.current.rememberSmallSnackBar(viewModel.errorUiEvents)

            // On success the sheet is popped first, and then the host activity is finished as
            // well.
            viewModel.success.EventEffect {
                // close dialog
                findNavController().popBackStack()
                activity?.finish()
            }

            fun navigateToCreateAccount() {
                findNavController().navigate(
                    GuestPassFragmentDirections.actionGuestPassFragmentToCreateAccountFragment(),
                )
            }

            fun navigateToLogin() {
                findNavController().navigate(
                    GuestPassFragmentDirections.actionGuestPassFragmentToLogin(),
                )
            }

            // The paywall is opened with isRegistrationRequired set to true.
            fun navigateToPayWall() {
                findNavController().navigate(
                    GuestPassFragmentDirections.actionGuestPassFragmentToPayWallFragment(isRegistrationRequired = true),
                )
            }

            // The state is read inside each click handler, so a click acts on the button kinds
            // current at that moment.
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()

            Media(
                mediaParameters = navArgs.mediaParameters,
                position = navArgs.position,
                fullScreenPlayerParams = navArgs.fullScreenPlayerParams,
                onLeftMainButtonClick = {
                    when (uiState.value.leftMainButton) {
                        // Each side maps CREATE_ACCOUNT to the create-account screen and LOGIN to
                        // login, using the kind taken from uiState.
                        GuestPassFragmentUiState.GuestFragmentButton.CREATE_ACCOUNT ->
                            navigateToCreateAccount()
                        GuestPassFragmentUiState.GuestFragmentButton.LOGIN -> navigateToLogin()
                    }
                },
                onRightMainButtonClick = {
                    when (uiState.value.rightMainButton) {
                        GuestPassFragmentUiState.GuestFragmentButton.CREATE_ACCOUNT ->
                            navigateToCreateAccount()

                        GuestPassFragmentUiState.GuestFragmentButton.LOGIN,
                        -> navigateToLogin()
                    }
                },
                onPayWallClick = {navigateToPayWall() },
                onFacebookClick = { launchFacebookSingIn() },
                onGoogleClick = { launchGoogleSignIn() },
                onConnectionClick = presenter::onConnectionClick,
            )
        }
        return composeView
    }
}
