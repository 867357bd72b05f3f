package org.quasania.presentationFeatures.createaccount

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.entity.UserEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.host.BackendStub
import org.quasania.android.host.BackendStubProcess
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.openSignedOutAuthScreen
import org.quasania.android.host.texts
import org.quasania.android.host.typeText
import org.quasania.android.main.menu.account.AccountFragment
import org.quasania.android.main.tabBar.TabBarFragment
import org.quasania.presentation.features.auth.AuthenticationFragment
import org.quasania.presentation.features.confirmationcode.ConfirmationCodeFragment
import org.quasania.presentation.features.login.signin.SignInFragment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A new user from the signed-out auth screen: Create account, Continue with email (a valid address), the e-mailed code, the tab bar. */
@RunWith(RobolectricTestRunner::class)
class CreateAccountTest {
    @get:Rule
    val backend = BackendStub()

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun aNewUserCreatesAnAccountWithTheEmailedCodeAndLandsOnTheTabBar() {
        val stub = backend.start()
        val host = openCreateAccount()
        val current = { host.childFragmentManager.primaryNavigationFragment }
        val koin = GlobalContext.get()
        // In no account-creation variant the loaded screen is the plain landing, with its title.
        idleUntil { enabled(current()!!.requireView(), "Continue with email") == true }
        assertTrue("Welcome" in texts(current()!!.requireView()))

        // Continue with email: sign-in for a new account, which tells how the code comes.
        // The button takes clicks once the screen's state is loaded (it shows before that, disabled).
        idleUntil { click(current()!!.requireView(), "Continue with email") }
        idleUntil { current() is SignInFragment && "Continue" in texts(current()!!.requireView()) }
        assertTrue("We will e-mail you a code to log in." in texts(current()!!.requireView()))
        // An address that is not one leaves Continue off.
        assertTrue(typeText(current()!!.requireView(), "E-mail", "new@example"))
        idleUntil { "new@example" in texts(current()!!.requireView()) }
        assertEquals(false, enabled(current()!!.requireView(), "Continue"))
        assertTrue(typeText(current()!!.requireView(), "E-mail", NEW))
        idleUntil { NEW in texts(current()!!.requireView()) }
        assertEquals(true, enabled(current()!!.requireView(), "Continue"))
        assertTrue(click(current()!!.requireView(), "Continue"))
        idleUntil { current() is ConfirmationCodeFragment && "Code" in texts(current()!!.requireView()) }

        // The backend made the account with the code it sent; the code signs the new user in.
        assertTrue(typeText(current()!!.requireView(), "Code", stub.issuedPin(NEW)))
        idleUntil { current() is TabBarFragment }
        assertNotNull(koin.get<AuthCacheImpl>().observe().blockingFirst().getOrNull())
        idleUntil { storedUsers().any { it.email == NEW } }
        assertNull(host.navController.previousBackStackEntry)
        // The sign-in enrolls the new account in each login experiment (intro_course_3, paywall_324), by their weights.
        idleUntil { backend.experiments().keys == setOf("ex2", "ex3") }
        assertEquals(setOf("ex2", "ex3"), backend.experiments().keys)
    }

    @Test
    fun aSecondAccountMadeAfterLogOutIsEnrolledInTheLoginExperimentsInThePaywallVariantTheDeviceKept() {
        val stub = backend.start()
        val host = openCreateAccount()
        val current = { host.childFragmentManager.primaryNavigationFragment }
        signUpByTaps(host, stub, NEW)
        idleUntil { backend.experiments(NEW).keys == setOf("ex2", "ex3") }

        // More, then Account, then Log out: the auth screen, whose Create account makes another e-mail's account.
        controller!!.get().findViewById<View>(R.id.side_menu_nav_graph)!!.performClick()
        val tabBar = current() as TabBarFragment
        val tab = { (tabBar.childFragmentManager.findFragmentById(R.id.nav_tabbar_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment }
        idleUntil { tab()?.view?.let { click(it, "Account") } == true }
        idleUntil { tab() is AccountFragment && click(tab()!!.requireView(), "Log out") }
        idleUntil { current() is AuthenticationFragment && click(current()!!.requireView(), "Create account") }
        idleUntil { current() is CreateAccountFragment && "Continue with email" in texts(current()!!.requireView()) }
        signUpByTaps(host, stub, OTHER)

        // The device kept the first user's paywall variant: the second user is enrolled in it, and drawn into the intro course experiment.
        idleUntil { backend.experiments(OTHER).keys == setOf("ex2", "ex3") }
        assertEquals(setOf("ex2", "ex3"), backend.experiments(OTHER).keys)
        assertEquals(backend.experiments(NEW)["ex3"], backend.experiments(OTHER)["ex3"])
    }

    @Test
    fun logInOnTheCreateAccountScreenOpensSignInForAnExistingAccountAndBackReturns() {
        backend.start()
        val host = openCreateAccount()
        val current = { host.childFragmentManager.primaryNavigationFragment }

        // Log in takes clicks once the screen's state is loaded, as Continue with email does.
        idleUntil { click(current()!!.requireView(), "Log in") }
        idleUntil { current() is SignInFragment && "Continue" in texts(current()!!.requireView()) }
        assertTrue(current() is SignInFragment)
        assertFalse("We will e-mail you a code to log in." in texts(current()!!.requireView()))

        controller!!.get().onBackPressedDispatcher.onBackPressed()
        idleUntil { current() is CreateAccountFragment && host.navController.currentDestination!!.id == R.id.createAccountFragment }
        assertEquals(R.id.createAccountFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun continueWithGoogleStartsGooglesSignInAndACancelLeavesTheScreenAsItWas() {
        backend.start()
        val host = openCreateAccount()
        val view = { host.childFragmentManager.primaryNavigationFragment!!.requireView() }
        idleUntil { enabled(view(), "Continue with Google") == true }

        // Google's own sign-in activity starts for a result; the screen shows its loading meanwhile.
        assertTrue(click(view(), "Continue with Google"))
        val activity = shadowOf(controller!!.get())
        val started = activity.nextStartedActivityForResult
        assertEquals(SIGN_IN_ACTIVITY, started.intent.component?.className)
        idleUntil { enabled(view(), "Continue with email") == false }

        // Cancelled: the loading goes and the screen is as it was.
        activity.receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        idleUntil { enabled(view(), "Continue with email") == true }
        assertEquals(true, enabled(view(), "Continue with Google"))
        assertEquals(R.id.createAccountFragment, host.navController.currentDestination!!.id)
    }

    /** Whether the control showing [text] takes clicks (null: none shows it). */
    private fun enabled(view: View, text: String): Boolean? = when (view) {
        is ViewRootForTest -> view.run { measureAndLayoutForTest(); node(semanticsOwner.rootSemanticsNode, text) }
            ?.let { SemanticsProperties.Disabled !in it.config }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { enabled(view.getChildAt(it), text) }
        else -> null
    }

    private fun node(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { text in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            ?: node.children.firstNotNullOfOrNull { node(it, text) }

    private fun storedUsers(): List<UserEntity> =
        GlobalContext.get().get<dao.UserDao>().getUserLiveFlow().blockingFirst()

    /** On the create-account screen, a new user's taps: Continue with email, [email], Continue and the e-mailed code; the tab bar shows. */
    private fun signUpByTaps(host: NavHostFragment, stub: BackendStubProcess, email: String) {
        val current = { host.childFragmentManager.primaryNavigationFragment }
        idleUntil { click(current()!!.requireView(), "Continue with email") }
        idleUntil { current() is SignInFragment && "Continue" in texts(current()!!.requireView()) }
        assertTrue(typeText(current()!!.requireView(), "E-mail", email))
        idleUntil { email in texts(current()!!.requireView()) }
        assertTrue(click(current()!!.requireView(), "Continue"))
        idleUntil { current() is ConfirmationCodeFragment && "Code" in texts(current()!!.requireView()) }
        assertTrue(typeText(current()!!.requireView(), "Code", stub.issuedPin(email)))
        idleUntil { current() is TabBarFragment }
    }

    /** From the app's start with no session: the auth screen's Create account. */
    private fun openCreateAccount(): NavHostFragment {
        val (activity, host) = openSignedOutAuthScreen()
        controller = activity
        val current = { host.childFragmentManager.primaryNavigationFragment }

        assertTrue(click(current()!!.requireView(), "Create account"))
        idleUntil { current() is CreateAccountFragment && "Continue with email" in texts(current()!!.requireView()) }
        assertEquals(R.id.createAccountFragment, host.navController.currentDestination!!.id)
        return host
    }

    private companion object {
        const val NEW = "new@example.org"
        const val OTHER = "other@example.org"
        const val SIGN_IN_ACTIVITY = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity"
    }
}
