/*
 * Checks the tab bar's out-of-space alert from start to finish. A user signs in and MainActivity
 * opens. The test then writes true to the out-of-space flag cache, and the tab bar answers by
 * showing an AlertDialog. Tapping the dialog's positive button must close it and also write false
 * back to the same cache. That cache is the only state the test and the dialog share, so the test
 * watches it before and after the tap.
 */
package org.quasania.android.main.tabBar

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util.optional.Optional2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.activity.MainActivity
import org.quasania.android.cache.files.OutOfSpaceAlertDialogCacheImpl
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** The download error dialog the tab bar shows when a download ran out of space (TabBarEventLambda 2), against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class OutOfSpaceDialogTest {
    @get:Rule
    val backend = BackendStub()

    @Test
    fun aDownloadOutOfSpaceShowsTheErrorOverTheTabBarUntilAcknowledged() {
        backend.start().apply { createAccount("space@example.com", "8642") }
        AppHost.start()
        signIn("space@example.com", "8642")
        // Pauses Robolectric's Choreographer before the activity is built, the same as the other
        // tab bar tests do before their setup().
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        // What the offline content manager stores when a download fails with ENOSPC.
        val flag = GlobalContext.get().get<OutOfSpaceAlertDialogCacheImpl>()
        // blockingAwait makes sure the write has finished before the test starts waiting for the
        // dialog.
        flag.add(true).blockingAwait()

        // getLatestDialog is null, or is not an AlertDialog, until the tab bar shows one. The safe
        // cast turns both cases into false, so the wait goes on instead of throwing.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("The download failed. Check your connection and try again.", dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Closing the dialog and writing false to the cache happen separately, so the wait covers
        // both before the asserts check them.
        idleUntil { !dialog.isShowing && flag.observe().blockingFirst() == Optional2.Success(false) }
        assertFalse(dialog.isShowing)
        assertEquals(Optional2.Success(false), flag.observe().blockingFirst())
        launched.pause().stop().destroy()
    }
}
