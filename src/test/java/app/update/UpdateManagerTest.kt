/*
 * Exercises the UpdateManager that Koin builds after AppHost.start: its lifecycle hooks, the
 * update decision it takes from stored remote settings, and the update dialog. Two tests point the
 * API base at a port where nothing listens, through a system property set before AppHost.start, so
 * only settings saved in RemoteSettingsCache can matter. tearDown stops Koin so that each test
 * builds a fresh graph.
 */
package app.update

import androidx.activity.ComponentActivity
import app.cache2.RemoteSettingsCache
import app.migration.MigrationDone
import app.migration.MigrationIdle
import app.remotesettings.mapping.RemoteSettingsDataModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import android.os.Looper
import java.time.Duration
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpdateManagerTest {
    @After
    fun tearDown() {
        stopKoin()
        // System properties are global to the JVM, so without this the unreachable base would stay
        // in force for every later test in the same run.
        System.clearProperty("quasania.api.base")
    }

    @Test
    fun theAppsUpdateManagerRegistersItsUpdateFlowWithTheActivityAndReleasesIt() {
        AppHost.start()
        val updateManager = GlobalContext.get().get<UpdateManager>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()

        updateManager.onCreate(activity)
        // The launcher must exist after onCreate and be null again after onDestroy, with onResume
        // called between them in lifecycle order.
        assertNotNull(updateManager.updateFlowLauncher)
        updateManager.onResume()
        updateManager.onDestroy()
        assertNull(updateManager.updateFlowLauncher)
    }

    @Test
    fun withTheBackendUnreachableTheStoredSettingsDecideWhetherAnUpdateIsRequired() {
        // Nothing listens on this port: the fetch fails and the stored settings are read.
        System.setProperty("quasania.api.base", "http://127.0.0.1:9")
        AppHost.start()
        val koin = GlobalContext.get()
        val updateManager = koin.get<UpdateManager>()
        // With nothing stored yet, the answer is MigrationIdle, meaning no update is required.
        assertEquals(MigrationIdle, updateManager.observeUpdates().blockingGet())

        // This build (1362) is below the critical build the server asked for.
        koin.get<RemoteSettingsCache>()
            .saveRemoteSettings(RemoteSettingsDataModel(1362, 1400, 21, null, null, null))
            .blockingAwait()
        assertEquals(MigrationDone, updateManager.observeUpdates().blockingGet())
    }

    @Test
    fun theUpdateDialogShowsOnlyWhenTheStoredSettingsAskForANewerBuild() {
        System.setProperty("quasania.api.base", "http://127.0.0.1:9")
        AppHost.start()
        val koin = GlobalContext.get()
        val updateManager = koin.get<UpdateManager>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        // Gives the dialog navigator the activity over which the dialog is expected to appear.
        updateManager.dialogNavigator.activity = activity
        val cache = koin.get<RemoteSettingsCache>()

        // Settings that only prefer a newer OS ask for no app update.
        cache.saveRemoteSettings(RemoteSettingsDataModel(0, 0, 99, null, null, null)).blockingAwait()
        updateManager.checkForUpdate(activity)
        // No dialog is expected here, so there is no condition to wait on. Instead, 15 rounds
        // advance the main looper by 50 ms of fake time each, 750 ms in all, while sleeping 60 ms
        // of real time each, about 900 ms. This gives background work the chance to post a dialog
        // before the test asserts that none came.
        repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(60) }
        assertNull(ShadowDialog.getLatestDialog())

        cache.saveRemoteSettings(RemoteSettingsDataModel(1362, 1400, 21, null, null, null)).blockingAwait()
        updateManager.checkForUpdate(activity)
        // Here a dialog is expected, so the test waits for it to appear rather than for a fixed
        // time.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        assertNotNull(ShadowDialog.getLatestDialog())
    }
}
