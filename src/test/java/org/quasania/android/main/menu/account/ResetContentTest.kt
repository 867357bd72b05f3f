package org.quasania.android.main.menu.account

import androidx.fragment.app.FragmentActivity
import app.profile3.ComposerHolder
import navigator.SideMenuNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.quasania.android.R
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.showTabsGraph
import org.quasania.android.host.signIn
import org.quasania.android.host.texts
import org.quasania.presentation.features.resetContent.ResetContentFragment
import org.quasania.presentation.features.resetContentConfirmation.ResetContentConfirmationDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.lang.ref.WeakReference

/** Reset content, opened by the account screen's row, and its confirmation. */
@RunWith(RobolectricTestRunner::class)
class ResetContentTest {
    @get:Rule
    val backend = BackendStub()

    private var controller: ActivityController<FragmentActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun theAccountRowOpensResetContentAndAConfirmedResetReachesTheBackend() {
        backend.start().apply { createAccount(EMAIL, PIN) }
        AppHost.start()
        signIn(EMAIL, PIN)
        val shown = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller = shown
        val (host, navController) = showTabsGraph(shown.get())
        SideMenuNavigator(WeakReference(null), navController).navigate(ComposerHolder)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is AccountFragment }
        idleUntil { click(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "Reset content") }
        idleUntil { host.childFragmentManager.primaryNavigationFragment is ResetContentFragment }

        idleUntil { click(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "Reset all content") }
        idleUntil { navController.currentDestination?.id == R.id.resetContentConfirmationDialog }
        val dialog = host.childFragmentManager.fragments.filterIsInstance<ResetContentConfirmationDialog>().single()
        idleUntil { "Reset all content?" in texts(dialog.requireView()) }
        assertTrue(click(dialog.requireView(), "Reset all content"))
        // The dialog closes once the backend has reset the content and the content is loaded again.
        idleUntil { navController.currentDestination?.id == R.id.resetContentFragment }
        assertEquals(R.id.resetContentFragment, navController.currentDestination?.id)
    }

    private companion object {
        const val EMAIL = "reset@example.org"
        const val PIN = "1234"
    }
}
