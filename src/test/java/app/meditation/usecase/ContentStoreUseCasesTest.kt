/*
 * Drives the pack bookmark and clear use cases obtained from Koin against a store seeded with one
 * pack. The test saves content through ItemRepository, bookmarks the pack and waits for the change
 * to show in PackContentRepository. It then clears the store and expects PackDataStore to report
 * no packs.
 */
package app.meditation.usecase

import app.author.AuthorDetailsEntity
import app.content2.ContentDataModel
import app.content2.ContentItem
import app.content2.ItemRepository
import app.content2.PackContentRepository
import app.content2.PackDataStore
import app.content2.ScreenKind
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

/** The pack store's bookmark and clear use cases, as Koin gives them. */
@RunWith(RobolectricTestRunner::class)
class ContentStoreUseCasesTest {
    @Before
    fun setUp() {
        AppHost.start()
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test start a fresh app context.
        stopKoin()
    }

    @Test
    fun aBookmarkedPackShowsBookmarkedUntilTheStoreIsCleared() {
        val koin = GlobalContext.get()
        koin.get<ItemRepository>().reorderItems(content(), emptyList()).blockingAwait()
        val packs = koin.get<PackContentRepository>()

        // blockingAwait with a timeout returns true only if the use case completed within 10
        // seconds, so assertTrue also fails when it hangs.
        assertTrue(koin.get<UpdateContentFavoriteUseCase>().buildFlowFor("p1" to true).blockingAwait(10, TimeUnit.SECONDS))
        // Earlier emissions may still show the pack unbookmarked. The filter waits for one in
        // which the single pack carries the flag.
        val bookmarked = packs.observePacksWithCourses().filter { it.isNotEmpty() && it.single().isBookmarked }
            .timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals("p1", bookmarked.single().id)

        assertTrue(koin.get<ClearContentUseCase>().buildFlowFor(null).blockingAwait(10, TimeUnit.SECONDS))
        // After clearing, the first emission of observeAll is expected to be an empty list.
        assertEquals(emptyList<Any>(), koin.get<PackDataStore>().observeAll().timeout(10, TimeUnit.SECONDS).blockingFirst())
    }

    /**
     * One pack and one author are given, and every other list is empty.
     */
    private fun content() = ContentDataModel(
        listOf(pack()), listOf(AuthorDetailsEntity("a1", "Ann", null, null, null)), emptyList(), emptyList(),
        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
    )

    /**
     * The pack starts unbookmarked and without courses, so only the use case can set isBookmarked.
     */
    private fun pack() = ContentItem(
        id = "p1", parentId = null, title = "Basics", image = null, kind = null, number = 1, isAutoPlayVisible = false,
        courses = emptyList(), isHidden = false, screenKind = ScreenKind.STANDARD, caldeLixAmount = 0, isFinished = false,
        description = "", downloadUrl = "", isDisplayingPackImageForCourses = false, isReadMoreExtended = false,
        thumbnail = null, isCaldeLixPack = false, completedAt = null, duration = 0, finishedCourseDuration = 0,
        publishDate = null, authors = emptyList(), isBookmarked = false, bookmarkedAt = null, isDownloaded = false,
        downloadedAt = null, backgroundColor = null, carouselColor = null, label = null, labelUntil = null, isPinned = false,
    )
}
