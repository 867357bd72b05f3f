/*
 * Checks how PinnedItemsLoadUseCase combines the pinned-item list with stored pack and program
 * content, and how PinnedItemExistsUseCase answers for an id. Content is saved through
 * ItemRepository and pins through PinnedItemRepository. The load use case emits nothing until
 * PackContentRepository reports that all courses are loaded. It then emits the pinned items that
 * have stored content, in pin order, and emits again when that content changes.
 */
package app.pinned

import app.author.AuthorDetailsEntity
import app.cache2.PinnedItemRepository
import app.content2.ContentDataModel
import app.content2.ContentItem
import app.content2.ItemRepository
import app.content2.PackContentRepository
import app.content2.ScreenKind
import app.program.ContentType
import app.program.FontColor
import app.program.ProgramDataModel
import app.program.ProgramPartDataModel
import app.program.ProgramUnitDataModel
import app.program.ProgramUnitItemDataModel
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner
import pinneditems.PackKind
import pinneditems.ProgramKind
import pinneditems.UserPinnedItemDataModel

@RunWith(RobolectricTestRunner::class)
class PinnedItemsLoadUseCaseTest {
    @Before
    fun setUp() {
        AppHost.start()
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test's setUp start a fresh app context.
        stopKoin()
    }

    @Test
    fun pinnedItemsComeBackInTheirOrderWithTheirStoredContent() {
        val koin = GlobalContext.get()
        koin.get<ItemRepository>().reorderItems(content(), emptyList()).blockingAwait()
        // Positions 0, 1 and 2 set the order. "gone" names a pack that content() never stores.
        koin.get<PinnedItemRepository>().savePinnedItems(
            listOf(
                UserPinnedItemDataModel("prog1", ProgramKind.PROGRAM, 0),
                UserPinnedItemDataModel("gone", PackKind.PACK, 1),
                UserPinnedItemDataModel("p1", PackKind.PACK, 2),
            )
        ).blockingAwait()
        // Only two-item lists pass the filter, because "gone" is expected to be dropped. The test
        // observer keeps every emission that passes, and the 10-second timeout makes it error when
        // none arrives.
        val items = koin.get<PinnedItemsLoadUseCase>().createFlowable(null)
            .filter { it.size == 2 }
            .timeout(10, TimeUnit.SECONDS)
            .test()
        // Nothing is read before all courses are loaded.
        items.assertNoValues()

        // Marking all courses as loaded releases the first emission.
        koin.get<PackContentRepository>().isAllCoursesLoadedCache.add(true).blockingAwait()

        val loaded = items.awaitCount(1).values().first()
        // A pinned pack whose content isn't stored is left out; the others keep their pinned order.
        val program = (loaded[0] as CuratedItemModelDomain.Program).program
        assertEquals("p1" to "Basics", (loaded[1] as CuratedItemModelDomain.Pack).pack.let { it.id to it.title })
        assertEquals("Calm" to "Week one", program.title to program.parts.single().title)
        // The unit's single item is expected to carry "breathe", the third argument of its
        // ProgramUnitItemDataModel, as its hash.
        assertEquals(listOf("breathe"), program.parts.single().units.single().items.map { it.hash })

        // A later change of a pinned pack's stored content reaches the list too.
        koin.get<ItemRepository>().reorderItems(content("Basics, revised"), emptyList()).blockingAwait()
        // The second emission that passes the filter carries the revised title.
        val changed = items.awaitCount(2).values().last()
        assertEquals("Basics, revised", (changed[1] as CuratedItemModelDomain.Pack).pack.title)
    }

    @Test
    fun anItemIsPinnedOnlyWhileThePinnedListHoldsItsId() {
        val koin = GlobalContext.get()
        // Only p1 is pinned, so p2 answers false.
        koin.get<PinnedItemRepository>().savePinnedItems(listOf(UserPinnedItemDataModel("p1", PackKind.PACK, 0))).blockingAwait()
        val exists = koin.get<PinnedItemExistsUseCase>()
        assertEquals(listOf(true, false), listOf("p1", "p2").map { exists.buildSingle(it).timeout(10, TimeUnit.SECONDS).blockingFirst() })
    }

    /**
     * Packs and authors come first and the program list last, with every list between them empty.
     * The title parameter lets a test store changed content for p1.
     */
    private fun content(title: String = "Basics") = ContentDataModel(
        listOf(pack(title)), listOf(AuthorDetailsEntity("a1", "Ann", null, null, null)), emptyList(), emptyList(),
        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), listOf(program()),
    )

    /**
     * The program has one part with one unit holding one item, so the test can read each level
     * with single().
     */
    private fun program() = ProgramDataModel(
        id = "prog1", title = "Calm", subtitle = null, description = null, summary = null, summaryTitle = null,
        label = null, labelUntil = null, isNewUntil = null, publishDate = null, isAutoPlayEnabled = false,
        category = null, type = null, interval = null, imageUri = null, completionScreen = null,
        parts = listOf(
            ProgramPartDataModel(
                id = "part1", programId = "prog1", title = "Week one", description = null, position = 0,
                fontColor = FontColor.Default, imageUri = null, recommendedContentIds = emptyList(), completionScreen = null,
                units = listOf(
                    ProgramUnitDataModel(
                        id = "unit1", programPartId = "part1", title = "Day one", subtitle = null, description = null,
                        position = 0, completionScreen = null,
                        items = listOf(ProgramUnitItemDataModel("i1", "unit1", "breathe", 0, ContentType.Action)),
                    )
                ),
            )
        ),
        authorRelations = emptyList(),
    )

    /**
     * The pack starts with no courses and unpinned, and its title is the only field the second
     * emission is checked on.
     */
    private fun pack(title: String) = ContentItem(
        id = "p1", parentId = null, title = title, image = null, kind = null, number = 1, isAutoPlayVisible = false,
        courses = emptyList(), isHidden = false, screenKind = ScreenKind.STANDARD, caldeLixAmount = 0, isFinished = false,
        description = "", downloadUrl = "", isDisplayingPackImageForCourses = false, isReadMoreExtended = false,
        thumbnail = null, isCaldeLixPack = false, completedAt = null, duration = 0, finishedCourseDuration = 0,
        publishDate = null, authors = emptyList(), isBookmarked = false, bookmarkedAt = null, isDownloaded = false,
        downloadedAt = null, backgroundColor = null, carouselColor = null, label = null, labelUntil = null, isPinned = false,
    )
}
