package app.auth3

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.signin2.SignInComposables
import app.theme.AppTheme
import org.koin.androidx.compose.koinViewModel
import org.quasania.presentation.features.login.signin.SignInFragment

/**
 * The sign-in screen in the app's theme: its view model, the navigator of its events (the sign-in
 * mode of NavigationEffectHandler) and whether the user already has an account (the fragment's
 * arguments).
 */
@Composable
fun SignInContent(fragment: SignInFragment) {
    AppTheme {
        val signInViewModel = koinViewModel<SignInViewModel>()
        val navigationCallback = SignInNavigator(fragment.findNavController())
        val autoSignIn = fragment.viewModel.value.isExistingUser
        SignInComposables.signInScreen(signInViewModel, navigationCallback, autoSignIn)
    }
}
