/*
 * Checks that OpenAccessTrialDialog shows the OpenAccessTrialViewItem it is given. The item is
 * passed in the dialog's arguments under "viewItem", and the dialog is shown over a launched
 * MainActivity. The test then checks that the dialog's window shows that item's title and message,
 * and nothing else.
 */
package org.quasania.android.main.subscription

import androidx.core.os.bundleOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.quasania.presentation.features.openAccessTrial.OpenAccessTrialDialog
import org.quasania.presentation.features.openAccessTrial.OpenAccessTrialViewItem
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The open access trial dialog (nothing built opens it yet) shows the view item its arguments carry. */
@RunWith(RobolectricTestRunner::class)
class OpenAccessTrialDialogTest {
    @After
    fun tearDown() {
        // Stops the global Koin context that AppHost.start() uses, so the next test can start it
        // again.
        stopKoin()
    }

    @Test
    fun theDialogShowsItsArgumentsViewItem() {
        AppHost.start()
        // The lifecycle is stepped by hand to resumed, leaving out the visible() call that setup()
        // would add.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume().get()
        val viewItem = OpenAccessTrialViewItem(R.drawable.become_subscriber_background_gradient, "Your trial started", "Enjoy open access.", isLoading = false)
        val dialog = OpenAccessTrialDialog().apply { arguments = bundleOf("viewItem" to viewItem) }
        dialog.show(activity.supportFragmentManager, null)
        // dialog stays null until the show transaction runs, hence the safe calls while polling.
        idleUntil { dialog.dialog?.window?.decorView?.let { "Your trial started" in texts(it) } == true }
        // Comparing the whole list checks the order of the two texts and that no other text shows.
        assertEquals(listOf("Your trial started", "Enjoy open access."), texts(dialog.requireDialog().window!!.decorView))
    }
}
