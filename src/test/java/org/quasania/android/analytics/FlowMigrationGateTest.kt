/*
 * Writes the experiment flag into the "flow_migration_gate" preferences, then checks two things:
 * the InjectionMarker from Koin is an IoExperimentProvider that reads the flag as true, and it is
 * the same object Koin returns for IoExperimentProvider.
 */
package org.quasania.android.analytics

import android.content.Context
import app.markers3.InjectionMarker
import io.IoExperimentProvider
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlowMigrationGateTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theAppsInjectionMarkerIsTheExperimentGateOverItsOwnPreferences() {
        AppHost.start()
        // commit writes synchronously, so the value is stored before the gate reads it.
        RuntimeEnvironment.getApplication()
            .getSharedPreferences("flow_migration_gate", Context.MODE_PRIVATE)
            .edit().putBoolean("android_flow_io_experiment_bucket", true).commit()
        val koin = GlobalContext.get()

        val gate = koin.get<InjectionMarker>() as IoExperimentProvider

        assertTrue(gate.isIoExperimentBucket)
        // assertSame rather than equality: one shared instance must serve both types.
        assertSame(gate, koin.get<IoExperimentProvider>())
    }
}
