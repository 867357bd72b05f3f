package org.quasania.android.host

import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.main.tabBar.TabBarFragment
import org.quasania.presentation.features.auth.AuthenticationFragment
import org.quasania.presentation.features.logoutalert.LogoutAlertFragment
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

/**
 * From the app's start, [email] signed in, then its session refused (a forced logout): the logout alert's Next, and the
 * signed-out auth screen shows. The device is online.
 */
fun openSignedOutAuthScreen(email: String): Pair<ActivityController<MainActivity>, NavHostFragment> {
    AppHost.start()
    signIn(email, "0000")
    val koin = GlobalContext.get()
    val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume().visible()
    val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
    val current = { host.childFragmentManager.primaryNavigationFragment }
    idleUntil { current() is TabBarFragment }
    goOnline()
    koin.get<AuthCacheImpl>().add("revoked").blockingAwait()
    koin.get<app.user.UserRepository>().fetchUserDetails().ignoreElement().onErrorComplete().blockingAwait()
    idleUntil { current() is LogoutAlertFragment }
    idleUntil { click(current()!!.requireView(), "Next") }
    idleUntil { current() is AuthenticationFragment }
    return controller to host
}
