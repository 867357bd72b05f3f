/*
 * Tests that what PlaybackRecorder saves reaches the backend and comes back through the history
 * sync. start brings up BackendStub with an account, starts the app, goes online and signs in, in
 * that order. A saved playback first sits in UserProgressDao as unsynchronized, the
 * UpdateUserStatsTag work sends it, and backendHistory reads the backend's state file to see what
 * arrived; the UpdateUserHistory work then replaces the temporary local history entry with the
 * backend's.
 */
package app.lambdas3

import androidx.work.NetworkType
import androidx.work.WorkInfo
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.goOnline
import org.quasania.android.host.idleUntil
import org.quasania.android.host.finishedWork
import org.quasania.android.host.signIn
import org.quasania.android.host.testTrack
import org.robolectric.RobolectricTestRunner

/** The progress sync as the app runs it: what the player records is sent to the backend by the work it enqueues. */
@RunWith(RobolectricTestRunner::class)
class ProgressSyncTest {
    @get:Rule
    val backend = BackendStub()

    private fun start() {
        backend.start().apply { createAccount(EMAIL, PIN) }
        AppHost.start()
        goOnline()
        signIn(EMAIL, PIN)
    }

    /** The content hashes of the backend's listening history, as its state file keeps them. */
    private fun backendHistory(): List<String> {
        val state = backend.stateFile
        // No state file yet means no history.
        if (!state.exists()) return emptyList()
        // Any object with a history array yields its entries' hash values and is not searched
        // further; other objects and arrays are searched through all their children.
        fun find(element: JsonElement): List<String> = when (element) {
            is JsonObject -> (element["history"] as? JsonArray)?.map { (it as JsonObject)["hash"]!!.jsonPrimitive.content }
                ?: element.values.flatMap(::find)
            is JsonArray -> element.flatMap(::find)
            else -> emptyList()
        }
        // A file that fails to parse, or an entry without the expected shape, reads as empty
        // history.
        return runCatching { find(Json.parseToJsonElement(state.readText())) }.getOrDefault(emptyList())
    }

    @Test
    fun aRecordedPlaybackReachesTheBackendThroughTheWorkItEnqueues() {
        start()
        val koin = GlobalContext.get()

        koin.get<PlaybackRecorder>().saveProgress(testTrack("course-first-breath", 61_000L)).blockingAwait(5, TimeUnit.SECONDS)
        // Right after saving, the single progress row is not yet synchronized.
        assertFalse(koin.get<UserProgressDao>().getAllFlowable().blockingFirst().single().isSynchronized)

        // The stats work needs a connected network; finishedWork follows it until it ends.
        assertEquals(NetworkType.CONNECTED, finishedWork("UpdateUserStatsTag").constraints.requiredNetworkType)
        assertEquals(WorkInfo.State.SUCCEEDED, finishedWork("UpdateUserStatsTag").state)

        // The stand-in writes its state file after it answers.
        idleUntil { backendHistory().isNotEmpty() }
        // Only the saved course's hash is in the backend's history.
        assertEquals(listOf("course-first-breath"), backendHistory())
        // The app marks the entry sent once the answer reaches it.
        idleUntil { koin.get<UserProgressDao>().getAllFlowable().blockingFirst().single().isSynchronized }
    }

    @Test
    fun theHistorySyncReplacesTheUnsentEntryWithTheBackendsOne() {
        start()
        val koin = GlobalContext.get()
        koin.get<PlaybackRecorder>().saveProgress(testTrack("course-body-scan", 30_000L)).blockingAwait(5, TimeUnit.SECONDS)
        assertEquals(WorkInfo.State.SUCCEEDED, finishedWork("UpdateUserStatsTag").state)
        val history = koin.get<PlaybackHistoryDao>()
        fun entry() = runBlocking { history.findLatestSince("course-body-scan", Instant.DISTANT_PAST) }!!
        // Until the history sync, the local entry carries an id starting with temp_.
        assertTrue(entry().id.startsWith("temp_"))

        koin.get<PlaybackProgressScheduler>().enqueueUpdateUserHistory()
        assertEquals(WorkInfo.State.SUCCEEDED, finishedWork("UpdateUserHistory").state)

        val synced = entry()
        assertFalse(synced.id.startsWith("temp_"))
        // The synced entry keeps the saved playback: 30_000 given to testTrack reads back as 30
        // seconds over one session, and the history holds one entry, not both the temporary and
        // the synced one.
        assertEquals(30 to 1, synced.totalDurationSeconds to synced.totalSessions)
        assertEquals(1, runBlocking { history.observeHistory().first() }.size)
    }

    private companion object {
        const val EMAIL = "progress-sync@example.org"
        const val PIN = "1234"
    }
}
