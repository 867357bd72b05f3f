package org.quasania.android.host

import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.main.tabBar.TabBarFragment
import org.quasania.presentation.features.auth.AuthenticationFragment
import org.quasania.presentation.features.confirmationcode.ConfirmationCodeFragment
import org.quasania.presentation.features.login.signin.SignInFragment
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import user.data.UserRepository

/** Signs an account of the backend stand-in in, as the app's sign-in keeps it: its token and its user stored. */
fun signIn(email: String, pin: String) {
    val koin = GlobalContext.get()
    val user = runBlocking { koin.get<UserRepository>().fetchAccount(email, "", pin) }
    koin.get<AuthCacheImpl>().add(user.token).blockingAwait()
    koin.get<app.cache2.UserRepository>().insertUser(user).ignoreElement().blockingAwait()
}

/** From the app's start with no session (a new install): the auth screen shows. The device is online. */
fun openSignedOutAuthScreen(): Pair<ActivityController<MainActivity>, NavHostFragment> {
    AppHost.start()
    val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume().visible()
    val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
    idleUntil { host.childFragmentManager.primaryNavigationFragment is AuthenticationFragment }
    goOnline()
    return controller to host
}

/** From the app's start with no session: the auth screen's Log in, the [email] and Continue: the code screen. */
fun openTheCodeScreen(email: String): Pair<ActivityController<MainActivity>, NavHostFragment> {
    val (controller, host) = openSignedOutAuthScreen()
    val current = { host.childFragmentManager.primaryNavigationFragment }
    check(click(current()!!.requireView(), "Log in"))
    idleUntil { current() is SignInFragment && "Continue" in texts(current()!!.requireView()) }
    check(typeText(current()!!.requireView(), "E-mail", email))
    idleUntil { email in texts(current()!!.requireView()) }
    check(click(current()!!.requireView(), "Continue"))
    idleUntil { current() is ConfirmationCodeFragment && "Code" in texts(current()!!.requireView()) }
    return controller to host
}

/** As a user signs in: the code screen, and the code [stub] sent; the tab bar shows. */
fun signInByTaps(stub: BackendStubProcess, email: String): ActivityController<MainActivity> {
    val (controller, host) = openTheCodeScreen(email)
    val current = { host.childFragmentManager.primaryNavigationFragment }
    check(typeText(current()!!.requireView(), "Code", stub.issuedPin(email)))
    idleUntil { current() is TabBarFragment }
    return controller
}

/** A session kept as sign-in keeps it, for a test that needs the tab bar and no backend (the start's user refresh reaches none). */
fun keepSession() = GlobalContext.get().get<AuthCacheImpl>().add("session").blockingAwait()
