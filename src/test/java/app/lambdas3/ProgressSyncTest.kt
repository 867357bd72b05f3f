package app.lambdas3

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.course.details.PlaybackRecorder
import app.velvonex.PlaybackProgressScheduler
import dao.PlaybackHistoryDao
import dao.UserProgressDao
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStubProcess
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.host.testTrack
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The progress sync as the app runs it: what the player records is sent to the backend by the work it enqueues. */
@RunWith(RobolectricTestRunner::class)
class ProgressSyncTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var stub: BackendStubProcess

    @After
    fun tearDown() {
        stub.stop()
        stopKoin()
    }

    private fun start() {
        stub = BackendStubProcess(folder.root.resolve("backend-state.json")).start().apply { createAccount(EMAIL, PIN) }
        // The app runs in its package's own process, named after the package as on a phone (Robolectric
        // names neither): WorkManager runs work in that process only.
        val application = RuntimeEnvironment.getApplication()
        application.applicationInfo.processName = application.packageName
        ShadowApplication.setProcessName(application.packageName)
        AppHost.start()
        signIn(EMAIL, PIN)
    }

    /** The device goes online: WorkManager's network constraint is told of a network with internet. */
    private fun goOnline() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        // What WorkManager's request for a connected network asks for.
        listOf(
            NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED,
        ).forEach { shadowOf(online).addCapability(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        shadowOf(connectivity).networkCallbacks.forEach {
            it.onAvailable(connectivity.activeNetwork!!)
            it.onCapabilitiesChanged(connectivity.activeNetwork!!, online)
            it.onBlockedStatusChanged(connectivity.activeNetwork!!, false)
        }
    }

    /** The content hashes of the backend's listening history, as its state file keeps them. */
    private fun backendHistory(): List<String> {
        val state = folder.root.resolve("backend-state.json")
        if (!state.exists()) return emptyList()
        fun find(element: JsonElement): List<String> = when (element) {
            is JsonObject -> (element["history"] as? JsonArray)?.map { (it as JsonObject)["hash"]!!.jsonPrimitive.content }
                ?: element.values.flatMap(::find)
            is JsonArray -> element.flatMap(::find)
            else -> emptyList()
        }
        return runCatching { find(Json.parseToJsonElement(state.readText())) }.getOrDefault(emptyList())
    }

    @Test
    fun aRecordedPlaybackReachesTheBackendThroughTheWorkItEnqueues() {
        start()
        val koin = GlobalContext.get()

        koin.get<PlaybackRecorder>().saveProgress(testTrack("course-first-breath", 61_000L)).blockingAwait(5, TimeUnit.SECONDS)
        assertFalse(koin.get<UserProgressDao>().getAllFlowable().blockingFirst().single().isSynchronized)

        idleUntil { goOnline(); backendHistory().isNotEmpty() }

        assertEquals(listOf("course-first-breath"), backendHistory())
        idleUntil { koin.get<UserProgressDao>().getAllFlowable().blockingFirst().single().isSynchronized }
        assertTrue(koin.get<UserProgressDao>().getAllFlowable().blockingFirst().single().isSynchronized)
    }

    @Test
    fun theHistorySyncReplacesTheUnsentEntryWithTheBackendsOne() {
        start()
        val koin = GlobalContext.get()
        koin.get<PlaybackRecorder>().saveProgress(testTrack("course-body-scan", 30_000L)).blockingAwait(5, TimeUnit.SECONDS)
        idleUntil { goOnline(); backendHistory().isNotEmpty() }
        val history = koin.get<PlaybackHistoryDao>()
        fun entry() = runBlocking { history.findLatestSince("course-body-scan", Instant.DISTANT_PAST) }!!
        assertTrue(entry().id.startsWith("temp_"))

        koin.get<PlaybackProgressScheduler>().enqueueUpdateUserHistory()
        idleUntil { goOnline(); entry().isSynchronized }

        val synced = entry()
        assertFalse(synced.id.startsWith("temp_"))
        assertEquals(30 to 1, synced.totalDurationSeconds to synced.totalSessions)
        assertEquals(1, runBlocking { history.observeHistory().first() }.size)
    }

    private companion object {
        const val EMAIL = "progress-sync@example.org"
        const val PIN = "1234"
    }
}
