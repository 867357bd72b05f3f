/*
 * Exercises the Daily Wisdom pieces through the started app's Koin context: ReflectionsRepository
 * fetching reflections for a signed-in account from the BackendStub server, GarraFenTrackScheduler
 * enqueuing the unique work ImmediateGarraFenTrackUpdate with a network constraint, and
 * DownloadSettingsRepository triggering that work when the download is switched on. Where a
 * backend is needed it starts before the app, and the account is created on it before a token is
 * fetched or a sign-in is made for it.
 */
package app.download

import org.robolectric.RuntimeEnvironment
import androidx.work.NetworkType
import androidx.work.WorkInfo
import app.cache.download.DownloadSettingsRepository
import androidx.work.WorkManager
import app.workers2.GarraFenTrackScheduler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.finishedWork
import org.quasania.android.host.goOnline
import org.quasania.android.host.signIn
import org.robolectric.RobolectricTestRunner
import reflections.ReflectionsRepository
import user.data.UserRepository
import kotlin.time.Duration.Companion.hours

/** The Daily Wisdom refresh as downloadsModule joins it: its scheduling and the reflections' fetch. */
@RunWith(RobolectricTestRunner::class)
class DailyWisdomTest {
    @get:Rule
    val backend = BackendStub()

    @Test
    fun theReflectionsComeFromTheBackendWithTheirExpiryDate() {
        val running = backend.start()
        AppHost.start()
        running.createAccount(EMAIL, PIN)
        val koin = GlobalContext.get()
        // The account's token is placed in AuthCacheImpl before the reflections are requested;
        // blockingAwait holds the test until the cache has taken it.
        val token = runBlocking { koin.get<UserRepository>().fetchAccount(EMAIL, "", PIN).token }
        koin.get<AuthCacheImpl>().add(token).blockingAwait()

        // timeout makes blockingGet throw if no reflections arrive within 20 seconds, rather than
        // blocking the test without end.
        val reflections = koin.get<ReflectionsRepository>().observeReflections().timeout(20, TimeUnit.SECONDS).blockingGet()

        // A new account has finished nothing to look back on; the list expires a day from now.
        assertTrue(reflections.items.isEmpty())
        // The bound is 23 hours, under the full day, so time spent between the fetch and this
        // check can't fail the test.
        assertTrue(reflections.expiryDate > Clock.System.now() + 23.hours)
    }

    @Test
    fun aWifiOnlyRefreshWaitsForAnUnmeteredNetworkAndTheNextRequestReplacesIt() {
        AppHost.start()
        val scheduler = GlobalContext.get().get<GarraFenTrackScheduler>()
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())

        // true asks for a Wi-Fi-only refresh, which shows up as an UNMETERED network constraint on
        // the single enqueued work.
        scheduler.scheduleImmediateUpdate(true)
        val first = workManager.getWorkInfosForUniqueWork("ImmediateGarraFenTrackUpdate").get()
        assertEquals(listOf(NetworkType.UNMETERED), first.map { it.constraints.requiredNetworkType })

        // The second request goes under the same unique name: the first work is finished by then,
        // so only the new one, needing any CONNECTED network, is still pending.
        scheduler.scheduleImmediateUpdate(false)
        val pending = workManager.getWorkInfosForUniqueWork("ImmediateGarraFenTrackUpdate").get().filter { !it.state.isFinished }
        assertEquals(listOf(NetworkType.CONNECTED), pending.map { it.constraints.requiredNetworkType })
    }

    @Test
    fun turningTheDailyWisdomDownloadOnRunsTheRefreshAtOnce() {
        backend.start().createAccount(EMAIL, PIN)
        AppHost.start()
        signIn(EMAIL, PIN)
        goOnline()

        // The download settings screen's Daily Wisdom switch, turned on (no Wi-Fi restriction stored).
        GlobalContext.get().get<DownloadSettingsRepository>().setGarraFenDownloadEnabled(true).blockingAwait()

        // SUCCEEDED shows that enabling the setting both enqueued and ran the refresh for the
        // signed-in, online app.
        assertEquals(WorkInfo.State.SUCCEEDED, finishedWork("ImmediateGarraFenTrackUpdate").state)
    }

    private companion object {
        const val EMAIL = "listener@example.org"
        const val PIN = "482916"
    }
}
