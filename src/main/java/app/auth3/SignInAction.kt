package app.auth3

import app.flow3.ComposableContent

/** What the sign-in screen asks of [SignInReducer]. */
sealed class SignInAction : ComposableContent {
    /** Continue: the login code is sent to the email typed. */
    object ContentProgress : SignInAction()

    /** The screen goes back to onboarding. */
    object AppBackground : SignInAction()
}

/** The email field changed. */
data class BackgroundColorMapper(val email: String) : SignInAction()

/** Sign in with the session token typed in the email field (where token login is on). */
object AsyncThemeLoader : SignInAction()

/** Sign in with the id token a Google account gave. */
data class FavoritesOverviewListener(val idToken: String) : SignInAction()

/** Sign-in hands the user back to onboarding. */
object SignInToOnBoardingSingle : AuthNavigationEvent()
