package org.quasania.presentation.features.auth

import androidx.navigation.fragment.NavHostFragment
import app.user.UserRepository
import dao.UserDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStubProcess
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.host.texts
import org.quasania.android.main.tabBar.TabBarFragment
import org.quasania.presentation.features.logoutalert.LogoutAlertFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** A session the backend no longer takes logs the app out: its data is cleared and the auth screen shows the alert. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @get:Rule
    val folder = TemporaryFolder()

    private var stub: BackendStubProcess? = null
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        stub?.stop()
        stopKoin()
    }

    @Test
    fun aRefusedSessionClearsTheSignedInStateAndOpensTheAuthScreenWithTheLogoutAlert() {
        stub = BackendStubProcess(folder.root.resolve("backend-state.json")).start().apply { createAccount(EMAIL, PIN) }
        AppHost.start()
        signIn(EMAIL, PIN)
        val koin = GlobalContext.get()
        controller = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume().visible()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is TabBarFragment }

        // The backend no longer knows the stored session.
        koin.get<AuthCacheImpl>().add("revoked").blockingAwait()
        // Its next answer refuses the session (the interceptor marks a forced logout and drops the token).
        koin.get<UserRepository>().fetchUserDetails().ignoreElement().onErrorComplete().blockingAwait()

        idleUntil { host.childFragmentManager.primaryNavigationFragment is LogoutAlertFragment }
        val alert = host.childFragmentManager.primaryNavigationFragment!!
        idleUntil { "Next" in texts(alert.requireView()) }
        assertNull(koin.get<AuthCacheImpl>().observe().blockingFirst().getOrNull())
        assertTrue(koin.get<UserDao>().getUserLiveFlow().blockingFirst().isEmpty())

        assertTrue(click(alert.requireView(), "Next"))
        idleUntil { host.childFragmentManager.primaryNavigationFragment is AuthenticationFragment }
        assertEquals(R.id.authFragment, host.navController.currentDestination!!.id)
        // Only the auth screen is left: the tab bar was taken off the back stack.
        assertNull(host.navController.previousBackStackEntry)
    }

    private companion object {
        const val EMAIL = "logout@example.org"
        const val PIN = "1234"
    }
}
