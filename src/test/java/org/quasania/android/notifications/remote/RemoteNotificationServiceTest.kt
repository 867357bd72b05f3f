/*
 * Drives RemoteNotificationService under Robolectric by handing it hand-built RemoteMessages and
 * checking what follows. The tests look at the push ids cached in Koin, the broadcast actions the
 * application records, the notification the system manager holds, and the activities a tap on that
 * notification starts. Each test calls AppHost.start before building the service, so the service
 * and the test read the same dependencies from Koin's global context. Because the effects are
 * checked after onMessageReceived returns, the tests poll for them with waitFor or idleUntil.
 * tearDown stops any backend stub and Koin, so the next test's start finds no context left over.
 */
package org.quasania.android.notifications.remote

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import app.remote.PushNotificationIdsModel
import com.braze.push.NotificationTrampolineActivity
import com.google.firebase.messaging.RemoteMessage
import notification.mapping.RemoteNotificationCaches
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStubProcess
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.host.texts
import org.quasania.android.main.tabBar.TabBarFragment
import org.quasania.presentation.features.quoteDialog.QuoteDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteNotificationServiceTest {
    /**
     * Read on each access, so it always refers to the application Robolectric set up for the
     * running test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Set only by the test that signs in against a backend; otherwise null, and tearDown's safe
     * call skips it.
     */
    private var stub: BackendStubProcess? = null

    /**
     * Stops Koin after every test, including failed ones, because each test's AppHost.start builds
     * a new global context.
     */
    @After
    fun tearDown() {
        stub?.stop()
        stopKoin()
    }

    /**
     * A null deepLink leaves the "uri" entry out entirely rather than sending an empty one. The id
     * goes as a decimal string under "n", so 7 becomes "7". The value under "t" is the one the
     * drawing test expects as the notification's title.
     */
    private fun push(deepLink: String?, notificationId: Int): RemoteMessage =
        RemoteMessage.Builder("app@fcm")
            .addData("_ab", "true")
            .addData("t", "Title")
            .addData("a", "Body")
            .apply { if (deepLink != null) addData("uri", deepLink) }
            .addData("n", notificationId.toString())
            .build()

    /**
     * Lists every broadcast the shadow application has recorded since the test began, in the order
     * sent. Later checks must therefore skip earlier entries, as the first test does with drop.
     */
    private fun broadcasts(): List<String?> =
        shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.map { it.action }

    /**
     * Polls every 20 ms for up to 5000 ms. It returns silently on timeout, so the assertion that
     * follows is what reports the failure. If the condition already holds, it returns at once
     * without sleeping.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun quoteAndMomentPushesKeepTheirIdsAndAreAnnounced() {
        AppHost.start()
        // create() runs the service's onCreate before any message is handed to it.
        val service = Robolectric.buildService(RemoteNotificationService::class.java).create().get()
        val caches = GlobalContext.get().get<RemoteNotificationCaches>()

        // A quote link with id 7 fills only the first field of the ids model: (7, null).
        service.onMessageReceived(push("app://quote/42", 7))
        // The cache is read only once the quote broadcast has been seen.
        waitFor { AlarmHandler.QUOTES_NOTIFICATION_RECEIVED_ACTION in broadcasts() }
        assertEquals(PushNotificationIdsModel(7, null), caches.pushNotificationIds().blockingGet().getOrNull())

        // A moment link with id 11 fills the second field, giving (7, 11).
        service.onMessageReceived(push("app://moment/9", 11))
        waitFor { AlarmHandler.MOMENT_NOTIFICATION_RECEIVED_ACTION in broadcasts() }
        // The moment's id is added; the quote's stays.
        assertEquals(PushNotificationIdsModel(7, 11), caches.pushNotificationIds().blockingGet().getOrNull())

        // A push that is neither leaves the ids and sends nothing more.
        val sent = broadcasts().size
        service.onMessageReceived(push("app://home", 13))
        // A fixed pause stands in for waiting, because this check expects nothing to happen and
        // there is no event to poll for.
        Thread.sleep(300)
        assertEquals(PushNotificationIdsModel(7, 11), caches.pushNotificationIds().blockingGet().getOrNull())
        // drop(sent) limits the check to broadcasts sent after the third push, so the earlier
        // quote and moment actions do not count.
        assertTrue(broadcasts().drop(sent).none { it == AlarmHandler.QUOTES_NOTIFICATION_RECEIVED_ACTION || it == AlarmHandler.MOMENT_NOTIFICATION_RECEIVED_ACTION })
    }

    @Test
    fun aBrazePushIsDrawnByTheAppsNotificationFactory() {
        AppHost.start()
        // Grants the runtime permission that Android requires from API 33 before an app may post
        // notifications.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val service = Robolectric.buildService(RemoteNotificationService::class.java).create().get()

        // A link that is neither a quote nor a moment is still drawn as a notification.
        service.onMessageReceived(push("app://home", 21))
        waitFor { notifications.allNotifications.isNotEmpty() }

        // single() fails if the push posted more than one notification.
        val drawn = notifications.allNotifications.single()
        assertEquals("Title", drawn.extras.getString("android.title"))
        // BrazeNotificationCreator groups each push on its own key; Braze's own factory sets no group.
        assertTrue(drawn.group.startsWith("braze_group_"))
    }

    /** The notification that [message] posts, tapped as a phone carries it out: what the manifest names for each intent opens. */
    private fun tap(service: RemoteNotificationService, message: RemoteMessage): MainActivity {
        // Cancels everything already posted, so the single() below picks the notification for this
        // message and not one from an earlier tap.
        val manager = context.getSystemService(NotificationManager::class.java)!!.apply { cancelAll() }
        val notifications = shadowOf(manager)
        service.onMessageReceived(message)
        waitFor { notifications.allNotifications.isNotEmpty() }
        // Sending the content intent makes the shadow application record the activity it starts,
        // and nextStartedActivity then takes that activity off the queue.
        notifications.allNotifications.single().contentIntent.send()
        val trampoline = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Resolving through the package manager checks that the manifest routes the intent to the
        // trampoline, as a device would.
        assertEquals(NotificationTrampolineActivity::class.java.name, context.packageManager.resolveActivity(trampoline, 0)?.activityInfo?.name)
        // Running the trampoline through setup makes it start the next activity, which is read on
        // the following line.
        Robolectric.buildActivity(NotificationTrampolineActivity::class.java, trampoline).setup()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, context.packageManager.resolveActivity(opened, 0)?.activityInfo?.name)
        // MainActivity is built from the exact intent the trampoline produced, so its handling of
        // that intent's link is what gets tested.
        return Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
    }

    @Test
    fun aTappedPushOpensItsLinkInMainActivityAndOneWithNoLinkTheApp() {
        // The stub keeps its state in a file in the per-test temporary folder, and it holds the
        // account that signIn then uses.
        stub = BackendStubProcess(folder.root.resolve("backend-state.json")).start().apply { createAccount("push@example.com", "1234") }
        AppHost.start()
        signIn("push@example.com", "1234")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(RemoteNotificationService::class.java).create().get()
        // Returns the fragment manager inside the activity's main navigation host, where the
        // dialog and start screen appear.
        fun main(activity: MainActivity) = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment).childFragmentManager

        // The quote's push opens the quote's dialog, showing its text.
        val quote = main(tap(service, push("https://app.mindful.example/quote/quote-one-breath", 31)))
        // A lambda, so each call reads the dialog anew. Before any dialog exists it yields an
        // empty list.
        val shown = { quote.fragments.filterIsInstance<QuoteDialog>().firstOrNull()?.dialog?.window?.decorView?.let(::texts).orEmpty() }
        idleUntil { "One breath at a time is enough." in shown() }
        assertTrue(shown().toString(), "One breath at a time is enough." in shown())

        // A push with no link opens the app on its start screen.
        val start = main(tap(service, push(null, 32)))
        idleUntil { start.primaryNavigationFragment is TabBarFragment }
        assertTrue(start.primaryNavigationFragment is TabBarFragment)
        assertTrue(start.fragments.none { it is QuoteDialog })
    }
}
