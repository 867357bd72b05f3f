/*
 * Covers deferred start-up: the start-up task sets AppScopes.initialized, and a failing deferred
 * block does not stop the next one. The flag is shared state, so the first test clears it after
 * AppHost.start and before calling the task. The assertion then depends on the task alone.
 */
package org.quasania.android

import deferred.init.AppScopes
import deferred.init.DeferredInitCoroutine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import startuptasks.DeferredStartupTask

@RunWith(RobolectricTestRunner::class)
class DeferredStartTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theDeferredStartMarksTheInitializationDone() {
        AppHost.start()
        AppScopes.initialized = false
        runBlocking { DeferredStartupTask(14, RuntimeEnvironment.getApplication())() }
        assertTrue(AppScopes.initialized)
    }

    @Test
    fun aFailingDeferredBlockIsLoggedAndTheNextOneStillRuns() {
        val ran = mutableListOf<String>()
        runBlocking {
            // The exception must not escape into runBlocking; if it did, the test would fail here
            // and the second block would never run.
            DeferredInitCoroutine(false) { throw IllegalStateException("boom") }()
            DeferredInitCoroutine(true) { ran += "second" }()
        }
        assertEquals(listOf("second"), ran)
    }
}
