/*
 * Starts the app's dependency graph, takes the tracks cache from Koin and checks that track-id
 * lists are kept per container key. An unknown key reads as an empty list, a second add replaces
 * the earlier list, and a remove clears only its own key.
 */
package org.quasania.android.cache.files

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoveDownloadedTracksCacheTest {
    @After
    fun tearDown() {
        // Stops the Koin context that AppHost.start opened, so the next test can start a fresh
        // one.
        stopKoin()
    }

    @Test
    fun eachContainerKeepsItsOwnTrackIdsUntilItIsRemoved() {
        AppHost.start()
        val cache = GlobalContext.get().get<RemoveDownloadedTracksCacheImpl>()
        assertEquals(emptyList<String>(), cache.observe("pack-1").blockingFirst())

        cache.add("pack-1", listOf("a", "b")).blockingAwait()
        cache.add("pack-2", listOf("c")).blockingAwait()
        // A second add for the same container replaces its list; the other container stays.
        cache.add("pack-1", listOf("d")).blockingAwait()
        assertEquals(listOf("d"), cache.observe("pack-1").blockingFirst())
        assertEquals(listOf("c"), cache.observe("pack-2").blockingFirst())

        cache.remove("pack-1").blockingAwait()
        assertEquals(emptyList<String>(), cache.observe("pack-1").blockingFirst())
        assertEquals(listOf("c"), cache.observe("pack-2").blockingFirst())
    }
}
