/*
 * Saves pinned items through the PinnedItemRepository from the app's graph and reads them back,
 * once through observePinnedItems and once through createPinnedItemsFlow. Both reads are filtered
 * to the expected count with a 5 second timeout, so they skip emissions from before the write.
 */
package app.cache2

import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner
import pinneditems.OtherPinnedItemId
import pinneditems.PackKind
import pinneditems.PlaylistKind
import pinneditems.RecommendedPinnedItemMapper
import pinneditems.UserPinnedItemDataModel

@RunWith(RobolectricTestRunner::class)
class PinnedItemRepositoryTest {
    @Before
    fun setUp() {
        AppHost.start()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun savedPinnedItemsReadBackInTheirOrderWithTheirKinds() {
        val repository: PinnedItemRepository = GlobalContext.get().get()
        // The items are saved out of order, and the third has a kind built from a name rather than
        // one of the known kinds.
        repository.savePinnedItems(
            listOf(
                UserPinnedItemDataModel("playlist-1", PlaylistKind.PLAYLIST, 2),
                UserPinnedItemDataModel("pack-1", PackKind.PACK, 1),
                UserPinnedItemDataModel("other-1", OtherPinnedItemId("course"), 3),
            )
        ).blockingAwait()

        val read = repository.observePinnedItems().filter { it.size == 3 }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        // The items read back ordered by their number, 1, 2, 3, not in save order.
        assertEquals(listOf("pack-1", "playlist-1", "other-1"), read.map { it.id })
        assertEquals(listOf<Any>(PackKind.PACK, PlaylistKind.PLAYLIST), read.take(2).map { it.type })
        // A kind the app doesn't know is kept under its stored name.
        assertTrue(read[2].type is OtherPinnedItemId)
        // The unknown kind keeps the name it was saved with, course.
        assertEquals("course", read[2].type.name)
    }

    @Test
    fun removedPinnedItemsLeaveTheOthersWhichMapToTheAppsKinds() {
        val repository: PinnedItemRepository = GlobalContext.get().get()
        val pack = UserPinnedItemDataModel("pack-1", PackKind.PACK, 0)
        val playlist = UserPinnedItemDataModel("playlist-1", PlaylistKind.PLAYLIST, 1)
        repository.savePinnedItems(listOf(pack, playlist)).blockingAwait()

        // Removing pack-1 leaves playlist-1 stored.
        repository.removePinnedItems(listOf(pack)).blockingAwait()

        // Read straight from the store: the app-wide list cache still holds the first test's app.
        val read = repository.createPinnedItemsFlow().filter { it.size == 1 }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        // The mapper turns the stored playlist kind into the app's own PlaylistKind and keeps the
        // id and the number.
        val item = RecommendedPinnedItemMapper().toModel(read.single())
        assertEquals("playlist-1", item.id)
        assertEquals(app.content.kind.PlaylistKind.PLAYLIST, item.type)
        assertEquals(1, item.number)
    }
}
