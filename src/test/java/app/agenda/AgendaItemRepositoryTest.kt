/*
 * Robolectric tests that run the app host against a backend stub started before each test. The
 * first test stores two agenda items without syncing and reads them back through the use case. It
 * then checks what the intro course progress check emits. The second test stores an unsynchronized
 * item and runs the update twice: once signed out, then after creating an account on the stub and
 * signing in. Each time it checks the stored synchronized flag, and at the end the stub's state
 * file.
 */
package app.agenda

import app.agenda.item.AgendaItemRepository
import app.agenda.item.ContentType
import app.agenda2.UserAgendaItemModel
import app.util.optional.Empty
import caldelix.ObserveIntroPackProgress
import dao.UserAgendaDao
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.BackendStubProcess
import org.quasania.android.host.signIn
import org.robolectric.RobolectricTestRunner

/** The user's agenda (agendaModule): stored, observed, and sent to stubs/backend by the update work. */
@RunWith(RobolectricTestRunner::class)
class AgendaItemRepositoryTest {
    /**
     * A JUnit rule must be a public field; the stub it holds is started in setUp.
     */
    @get:Rule
    val backend = BackendStub()

    private lateinit var stub: BackendStubProcess

    @Before
    fun setUp() {
        stub = backend.start()
        AppHost.start()
    }

    @Test
    fun theDailyMeditationTurnedOnIsObservedAndEndsTheIntroCourseCheck() {
        val koin = GlobalContext.get()
        val models = listOf(UserAgendaItemModel(ContentType.ZenmeTro, true), UserAgendaItemModel(ContentType.CaldeLix, false))
        koin.get<AgendaItemRepository>().dispatchWithoutSync(models).blockingAwait()

        // Compared as sets, so the order in which the use case emits items doesn't matter.
        assertEquals(models.toSet(), koin.get<GetUserAgendaItems>().createFlowable(null).blockingFirst().toSet())
        // With the daily content on, the intro course's progress check emits nothing to notify of.
        assertEquals(Empty, koin.get<ObserveIntroPackProgress>().createFlowable(null).blockingFirst())
    }

    @Test
    fun theUpdateWorkSendsOnlyUnsynchronizedItemsAndKeepsThemWhenTheBackendRefuses() {
        val koin = GlobalContext.get()
        val repository = koin.get<AgendaItemRepository>()
        val dao = koin.get<UserAgendaDao>()
        repository.dispatchWithoutSync(listOf(UserAgendaItemModel(ContentType.Quote, true))).blockingAwait()

        // Signed out, the backend refuses: the work fails and the item waits for the next run.
        assertNotNull(repository.updateUserAgendaItems().blockingGet())
        // single() also requires the store to hold exactly one item.
        assertFalse(runBlocking { dao.getAll() }.single().isSynchronized)

        stub.createAccount("listener@example.com", "2468")
        signIn("listener@example.com", "2468")
        repository.updateUserAgendaItems().blockingAwait()
        assertTrue(runBlocking { dao.getAll() }.single().isSynchronized)
        // The stub's state file is read as text; finding "quote" in it shows the item reached the
        // backend.
        assertTrue(backend.stateFile.readText().contains("\"quote\""))
    }
}
