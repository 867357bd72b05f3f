package org.quasania.android.main.menu.dalrevio

import android.view.View
import androidx.fragment.app.Fragment
import app.notifications.settings.MomentSettingsViewModel
import kotlinx.datetime.LocalTime
import moment.usecase.ObserveMomentListUseCase
import moments.MomentSettingsModel
import org.quasania.android.main.menu.momentsettings.MomentSettingsFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.dispatch3.QueueUseCase
import app.profile3.BoxAlignment
import app.resources2.ResourceReader
import app.settings2.EndTimeBeforeStartTimeWarning
import app.settings2.EndTimeSelected
import app.settings2.StartTimeSelected
import app.settings2.TimeFormatter
import app.settings2.UpdateClicked
import app.settings2.ViewLoaded
import app.timesettings.PushEmailSettingsViewItem
import app.timesettings.SettingsContent
import app.timesettings.TimeOfDay
import app.timesettings.UpdateButton
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Completable
import navigator.SideMenuNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.showTabsGraph
import org.quasania.android.host.signIn
import org.quasania.android.host.texts
import org.quasania.android.main.menu.quotessettings.QuotesSettingsFragment
import org.quasania.android.main.menu.account.emailpreferences.EmailPreferencesFragment
import app.notification.email.EmailNotificationType
import app.lambdas3.UserDataModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.lang.ref.WeakReference

/** The quotes', moments' and e-mail settings, opened from the notification settings' rows. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsRowsTest {
    @get:Rule
    val backend = BackendStub()

    private var controller: ActivityController<FragmentActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    /** Signs a user of the backend stand-in in and opens the notification settings' [row]; the tabs' host. */
    private inline fun <reified T : Fragment> openRow(row: String): NavHostFragment {
        backend.start().apply { createAccount(EMAIL, PIN) }
        AppHost.start()
        signIn(EMAIL, PIN)
        val shown = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller = shown
        val (host, navController) = showTabsGraph(shown.get())
        SideMenuNavigator(WeakReference(null), navController).navigate(BoxAlignment)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is DalreVioFragment }
        idleUntil { click(host.primary(), row) }
        idleUntil { host.childFragmentManager.primaryNavigationFragment is T }
        return host
    }

    @Test
    fun theQuotesRowOpensTheSettingsAndUpdateStoresThem() {
        val host = openRow<QuotesSettingsFragment>("Quotes")

        // The user has no quotes yet: push is off, and the update button has nothing to save.
        idleUntil { "A quote to think about, once a day." in texts(host.primary()) }
        assertFalse(texts(host.primary()).toString(), "From 9:00 AM" in texts(host.primary()))
        assertTrue(click(host.primary(), "Daily quote notification"))
        // Push on shows the window, 9:00 to 22:00; update sends it and keeps it in the stored user.
        idleUntil { "From 9:00 AM" in texts(host.primary()) }
        assertTrue(texts(host.primary()).toString(), "To 10:00 PM" in texts(host.primary()))
        assertTrue(click(host.primary(), "Update"))
        idleUntil { "Updated" in texts(host.primary()) }
        val expected = app.quotes.QuotesSettingsModel(true, LocalTime(9, 0), LocalTime(22, 0))
        val read = { GlobalContext.get().get<app.quote3.QuoteRepository>().getQuotes().blockingFirst().getOrNull() }
        idleUntil { read() == expected }
        assertEquals(expected, read())
    }

    @Test
    fun theMomentsRowOpensTheirSettingsAndUpdateStoresThem() {
        val host = openRow<MomentSettingsFragment>("Mindful moments")
        // Moments the user never set show off, from 9:00 to 22:00; a later end is stored as set.
        idleUntil { "Daily moment" in texts(host.primary()) }
        assertTrue(click(host.primary(), "Daily moment"))
        idleUntil { "To 10:00 PM" in texts(host.primary()) }
        // The time picker is the platform's dialog: the picked end goes to the screen's view model as the picker hands it on.
        val moments = host.childFragmentManager.primaryNavigationFragment!!
        moments.viewModelStore.keys().firstNotNullOf { moments.viewModelStore[it] as? MomentSettingsViewModel }.handleEvent(EndTimeSelected(23, 30))
        idleUntil { "To 11:30 PM" in texts(host.primary()) }
        assertTrue(click(host.primary(), "Update"))
        idleUntil { "Updated" in texts(host.primary()) }
        val expected = MomentSettingsModel(true, LocalTime(9, 0), LocalTime(23, 30), true)
        // The stored user's stream hands the write on as the database reports it.
        val read = { (GlobalContext.get().get<ObserveMomentListUseCase>().buildSingle(null).blockingFirst() as Optional2<*>).getOrNull() }
        idleUntil { read() == expected }
        assertEquals(expected, read())
    }

    @Test
    fun theEmailRowOpensThePreferencesAndASwitchStoresItsKind() {
        val host = openRow<EmailPreferencesFragment>("Email notifications")
        idleUntil { "Daily quote" in texts(host.primary()) }
        assertTrue(click(host.primary(), "Daily quote"))
        // The server turns the quote e-mails on, and the user it hands back is the stored one.
        val stored = { ((GlobalContext.get().get<app.cache2.UserRepository>().watchUsers().blockingFirst() as Optional2<*>).getOrNull() as UserDataModel).emailNotificationSettings.orEmpty() }
        idleUntil { EmailNotificationType.QUOTES in stored() }
        assertEquals(listOf(EmailNotificationType.QUOTES), stored())
    }

    @Test
    fun aWindowEndingBeforeItStartsWarnsAndAFailedUpdateCanBeTriedAgain() {
        AppHost.start()
        val processor = QueueUseCase(GlobalContext.get().get<ResourceReader>(), TimeFormatter()) { Completable.error(IllegalStateException("offline")) }
        val loaded = item(UpdateButton("Update", false, false, false))
        // The same window as loaded leaves nothing to save; an end before the start warns, and can't be saved.
        val unchanged = processor.process(ViewLoaded(loaded, loaded), StartTimeSelected(9, 0)).blockingFirst() as ViewLoaded
        assertFalse(unchanged.secondaryAction.updateButton.isEnabled)
        val warned = processor.process(ViewLoaded(loaded, loaded), EndTimeSelected(8, 30)).blockingFirst()
        assertTrue(warned is EndTimeBeforeStartTimeWarning)
        assertEquals("8:30 AM", (warned as EndTimeBeforeStartTimeWarning).secondaryAction.endTime.text)
        assertFalse(warned.secondaryAction.updateButton.isEnabled)

        // A save that fails goes back to the edited item, its button on again.
        val edited = processor.process(ViewLoaded(loaded, loaded), EndTimeSelected(23, 0)).blockingFirst() as ViewLoaded
        assertTrue(edited.secondaryAction.updateButton.isEnabled)
        val states = processor.process(edited, UpdateClicked).toList().blockingGet().map { (it as ViewLoaded).secondaryAction.updateButton }
        assertEquals(listOf(true, false), states.map { it.isLoading })
        assertTrue(states.last().isEnabled)
    }

    private fun item(button: UpdateButton) = PushEmailSettingsViewItem(
        true, TimeOfDay(9, "9:00 AM", 0), TimeOfDay(22, "10:00 PM", 0), button, false,
        SettingsContent("Quotes", "", "Push", "", "E-mail", "")
    )

    private fun NavHostFragment.primary(): View = childFragmentManager.primaryNavigationFragment!!.requireView()

    private companion object {
        const val EMAIL = "quotes@example.org"
        const val PIN = "1234"
    }
}
