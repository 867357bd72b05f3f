/*
 * Checks that the first source cached under a key wins, both in MeditationStore for RxJava
 * Flowables and in MeditationCache for coroutine Flows. MeditationStore is reached statically, so
 * each test uses its own key to keep its entries apart.
 */
package app.zenmetro

import app.util.optional.Empty
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MeditationStoreTest {
    @Test
    fun theFirstSourceCachedUnderAKeyStaysAndLaterOnesAreIgnored() {
        val key = UserKey("MeditationStoreTest.rx")
        val first = MeditationStore.getEntityOrDefault(key, Flowable.just("first"))

        // The filter skips any Empty the cached stream emits before the source's value.
        assertEquals("first", first.filter { it != Empty }.blockingFirst())
        assertEquals("first", MeditationStore.getEntityOrDefault(key, Flowable.just("second")).blockingFirst())
    }

    @Test
    fun theCoroutineCacheKeepsTheFirstSourceAndStartsFromEmpty() = runBlocking {
        val cache = MeditationCache()
        val key = UserKey("MeditationStoreTest.flow")
        cache.cacheEntity(key, kotlinx.coroutines.flow.emptyFlow<String>())

        assertEquals(Empty, cache.getEntityOrDefault(key, flowOf("later")).first())
    }
}
