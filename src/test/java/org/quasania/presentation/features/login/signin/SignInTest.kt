package org.quasania.presentation.features.login.signin

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.openTheCodeScreen
import org.quasania.android.host.texts
import org.quasania.android.host.typeText
import org.quasania.android.main.tabBar.TabBarFragment
import org.quasania.presentation.features.auth.AuthenticationFragment
import org.quasania.presentation.features.confirmationcode.ConfirmationCodeFragment
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** A signed-out user signs in again: the auth screen's Log in, the e-mail, then the code the backend sent to it. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val backend = BackendStub()

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun aSignedOutUserSignsInWithTheEmailedCodeAndAWrongCodeIsRefused() {
        val stub = backend.start().apply { createAccount(EMAIL, "0000") }
        // A returning account: it has listened before.
        stub.callAs(EMAIL, "0000", "mutation { addProgress(data: {hash: \"course-first-breath\", duration_seconds: 60, " +
            "finished_at: \"2026-01-01T10:00:00Z\", progress_type: \"COURSE\"}) { hash } }")
        val host = openTheCodeScreen()
        val koin = GlobalContext.get()
        val current = { host.childFragmentManager.primaryNavigationFragment }
        val code = stub.issuedPin(EMAIL)

        // A wrong code: the field is busy while the backend checks it, then free again, and nobody is signed in.
        val wrong = "%04d".format((code.toInt() + 1) % 10000)
        assertTrue(typeText(current()!!.requireView(), "Code", wrong))
        idleUntil { codeFieldEnabled(current()!!.requireView()) == false }
        idleUntil { codeFieldEnabled(current()!!.requireView()) == true }
        assertTrue(current() is ConfirmationCodeFragment)
        assertNull(koin.get<AuthCacheImpl>().observe().blockingFirst().getOrNull())

        // The code sent: the session is kept and the tab bar replaces the sign-in screens.
        assertTrue(typeText(current()!!.requireView(), "Code", code))
        idleUntil { current() is TabBarFragment }
        assertNotNull(koin.get<AuthCacheImpl>().observe().blockingFirst().getOrNull())
        assertNull(host.navController.previousBackStackEntry)
        // The sign-in enrolls it in the login experiments but the new accounts' intro course.
        idleUntil { "ex3" in backend.experiments() }
        assertEquals(setOf("ex3"), backend.experiments().keys)
    }

    @Test
    fun aNewCodeReplacesTheFirstAndCloseGoesBackToTheEmail() {
        val stub = backend.start().apply { createAccount(EMAIL, "0000") }
        val host = openTheCodeScreen()
        val current = { host.childFragmentManager.primaryNavigationFragment }
        val first = stub.issuedPin(EMAIL)

        assertTrue(click(current()!!.requireView(), "Send a new code"))
        idleUntil { stub.issuedPin(EMAIL) != first }
        assertTrue(stub.issuedPin(EMAIL) != first)

        assertTrue(click(current()!!.requireView(), "Close"))
        idleUntil { current() is SignInFragment }
        assertEquals(R.id.signInFragment, host.navController.currentDestination!!.id)
        assertNull(GlobalContext.get().get<AuthCacheImpl>().observe().blockingFirst().getOrNull())
    }

    /** The code screen, reached by the auth screen's taps. */
    private fun openTheCodeScreen(): NavHostFragment {
        val (activity, host) = openTheCodeScreen(EMAIL)
        controller = activity
        assertEquals(R.id.confirmationCodeFragment, host.navController.currentDestination!!.id)
        return host
    }

    /** Whether the code field takes input (null: no field shown). */
    private fun codeFieldEnabled(view: View): Boolean? = when (view) {
        is ViewRootForTest -> view.run { measureAndLayoutForTest(); codeField(semanticsOwner.unmergedRootSemanticsNode) }
            ?.let { SemanticsProperties.Disabled !in it.config }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { codeFieldEnabled(view.getChildAt(it)) }
        else -> null
    }

    private fun codeField(node: SemanticsNode): SemanticsNode? =
        node.takeIf { SemanticsProperties.EditableText in it.config } ?: node.children.firstNotNullOfOrNull(::codeField)

    private companion object {
        const val EMAIL = "signin@example.org"
    }
}
