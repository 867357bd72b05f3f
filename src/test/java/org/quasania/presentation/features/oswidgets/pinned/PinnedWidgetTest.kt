package org.quasania.presentation.features.oswidgets.pinned

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import app.quavevia.QuaveViaData
import app.quavevia.QuaveViaParser
import app.quavevia.QuaveViaState
import kotlinx.coroutines.runBlocking
import app.zenmetro.MeditationStore
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.TimeUnit
import app.pinned.PinnedItemsLoadUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.activity.MainActivity
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A placed pinned widget's update (the receiver -> QuaveViaManager -> the widget's Glance state) holds the user's pinned items. */
@RunWith(RobolectricTestRunner::class)
class PinnedWidgetTest {
    @get:Rule
    val backend = BackendStub()

    private var launched: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        launched?.pause()?.stop()?.destroy()
        MeditationStore.refreshJobs.values.forEach { it.dispose() }
        MeditationStore.refreshJobs.clear()
        MeditationStore.cache.clear()
    }

    /**
     * Starts the app, [pins] pinned on the backend stand-in and signed in (the signed-in app opened on its tab bar, whose
     * content sync fetches them), or never signed in; places a widget of [receiver] and sends it the update broadcast;
     * returns the widget's data once the update has stored what [done] waits for. (Glance runs its sessions as WorkManager
     * jobs, which Robolectric's job scheduler never starts; composing the content here with Glance's compose() starts
     * Glance's process-wide snapshot manager, after which later Compose screen tests in the same JVM stop redrawing.)
     */
    private fun storedData(receiver: Class<out GlanceAppWidgetReceiver>, pins: List<Pair<String, String>>?, done: (QuaveViaData) -> Boolean): QuaveViaData {
        val stub = backend.start().apply { createAccount(EMAIL, PIN) }
        AppHost.start()
        if (pins != null) {
            signIn(EMAIL, PIN)
            pinOnBackend(stub.baseUrl, pins)
            launched = Robolectric.buildActivity(MainActivity::class.java).setup()
            // The widget is placed once the app's content sync has brought the pinned content in.
            val pinned = GlobalContext.get().get<PinnedItemsLoadUseCase>()
            idleUntil { pinned.getUserPinnedItems(null).timeout(1, TimeUnit.SECONDS).onErrorComplete().blockingGet()?.size == pins.size }
        }

        // The launcher places the widget, then the system sends its provider the update broadcast.
        val application = RuntimeEnvironment.getApplication()
        val widgetId = 7
        val provider = ComponentName(application, receiver)
        shadowOf(AppWidgetManager.getInstance(application)).apply {
            addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
            bindAppWidgetId(widgetId, provider)
        }
        application.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        val glanceId = GlanceAppWidgetManager(application).getGlanceIdBy(widgetId)
        var state = runBlocking { getAppWidgetState(application, PreferencesGlanceStateDefinition, glanceId) }
        var tries = 0
        while (!done(QuaveViaParser.parseWidgetData(state[QuaveViaParser.WIDGET_DATA_KEY])) && tries++ < 400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
            state = runBlocking { getAppWidgetState(application, PreferencesGlanceStateDefinition, glanceId) }
        }
        return QuaveViaParser.parseWidgetData(state[QuaveViaParser.WIDGET_DATA_KEY])
    }

    /** The user's pins on the backend stand-in (hash to type), as another of the user's devices saved them. */
    private fun pinOnBackend(baseUrl: String, pins: List<Pair<String, String>>) {
        val token = GlobalContext.get().get<AuthCacheImpl>().observe().blockingFirst().getOrNull()!!
        val connection = URL("$baseUrl/api/graphql").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", token)
        val items = pins.joinToString { (hash, type) -> "{hash: \\\"$hash\\\", type: \\\"$type\\\"}" }
        connection.outputStream.use { it.write("{\"query\": \"mutation { updateUserPinnedItems(data: [$items]) { id } }\"}".toByteArray()) }
        check(connection.responseCode == 200) { "pins not sent: ${connection.responseCode}" }
        connection.disconnect()
    }

    @Test
    fun aSignedInUsersMediumWidgetShowsThePinsOfTheBackend() {
        val pins = listOf("pack-getting-started" to "pack", "pl-night" to "playlist", "pack-better-sleep" to "pack")
        val data = storedData(PinnedMediumAppWidget::class.java, pins) { it.items.size == 3 }
        // Each pin with its title and the link that opens it, in the pinned order.
        assertEquals(listOf("Getting Started", "Quiet Night", "Better Sleep"), data.items.map { it.title })
        assertEquals("https://dynamic.app.example/pack/pack-getting-started?source=widget", data.items.first().deepLinkUrl)
    }

    @Test
    fun aNeverSignedInUsersSmallWidgetIsStoredWithNothingPinned() {
        val data = storedData(PinnedSmallAppWidget::class.java, pins = null) { it.state == QuaveViaState.Loaded }
        assertEquals(QuaveViaData(emptyList(), QuaveViaState.Loaded), data)
    }

    private companion object {
        const val EMAIL = "pinned@example.org"
        const val PIN = "1234"
    }
}
