/*
 * Shows RenewSubscriptionFragment directly over a resumed MainActivity and checks its window's
 * texts in order. It then taps Close and waits until the fragment is no longer among the
 * activity's fragments.
 */
package org.quasania.presentation.features.subscriptionInfo.renew

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The renew subscription sheet (nothing built opens it yet) shows its mapper's texts, and Close dismisses it. */
@RunWith(RobolectricTestRunner::class)
class RenewSubscriptionFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSheetShowsTheRenewTextsAndCloseDismissesIt() {
        AppHost.start()
        // Steps the lifecycle up to resume one call at a time instead of using setup(), so
        // visible() is never called.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume().get()
        val sheet = RenewSubscriptionFragment()
        sheet.show(activity.supportFragmentManager, null)
        // The dialog's window is null until the sheet is shown, so the wait also covers its
        // creation.
        idleUntil { sheet.dialog?.window?.decorView?.let { "Close" in texts(it) } == true }
        val window = sheet.requireDialog().window!!.decorView
        assertEquals(listOf("Renew your subscription", "Your subscription has ended", "Renew to keep listening", "Close"), texts(window))
        assertTrue(click(window, "Close"))
        // Either flag means dismissal has begun; the following assertion then requires the
        // fragment to be gone from the manager.
        idleUntil { sheet.isRemoving || !sheet.isAdded }
        assertTrue(activity.supportFragmentManager.fragments.none { it === sheet })
    }
}
