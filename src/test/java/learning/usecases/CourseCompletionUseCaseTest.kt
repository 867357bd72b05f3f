/*
 * Runs the course start use case against a local backend stub with a signed-in account, and checks
 * its effect on the course store. setUp starts the stub, then the app, creates an account on the
 * stub, fetches that account through UserRepository, and saves its token in the auth cache. The
 * test passes an unknown id first and expects nothing completed. It then passes a stored id and
 * waits up to five seconds for that course to show as completed.
 */
package learning.usecases

import app.course3.CourseDataModel
import app.course3.DailyDetails
import app.functions4.CourseDataStore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.BackendStubProcess
import org.robolectric.RobolectricTestRunner
import user.data.UserRepository

/** The progress start of a track (PlaybackEventHandler's TrackStarted): through the backend stub to the course store. */
@RunWith(RobolectricTestRunner::class)
class CourseCompletionUseCaseTest {
    /**
     * As a JUnit rule, it wraps every test in this class; setUp only starts it.
     */
    @get:Rule
    val backend = BackendStub()

    private lateinit var stub: BackendStubProcess

    @Before
    fun setUp() {
        stub = backend.start()
        AppHost.start()
        stub.createAccount("listener@example.com", "2468")
        val koin = GlobalContext.get()
        // runBlocking holds setUp until the account fetch returns its user, whose token is stored
        // next.
        val user = runBlocking { koin.get<UserRepository>().fetchAccount("listener@example.com", "", "2468") }
        // The token write is awaited, so it is done before any test body runs.
        koin.get<AuthCacheImpl>().add(user.token).blockingAwait()
    }

    @Test
    fun aStoredCourseIsStartedOnTheServerAndMarkedFinishedAndAnUnknownOneChangesNothing() {
        val koin = GlobalContext.get()
        val store = koin.get<CourseDataStore>()
        val useCase = koin.get<CourseCompletionUseCase>()
        store.observeCourseList(listOf(course("c1"), course("c2"))).blockingFirst()
        // c1 must be readable in the store before the use case is called. The timeout fails the
        // test after five seconds instead of blocking forever.
        store.observeCourse("c1").filter { it.isNotEmpty() }.timeout(5, TimeUnit.SECONDS).blockingFirst()

        // An id that is not in the store must leave the completed list empty.
        useCase.buildFlowFor(CourseIdParams("nope")).blockingAwait(5, TimeUnit.SECONDS)
        assertEquals(emptyList<String>(), store.observeCompletedCourses().blockingFirst().map { it.id })

        useCase.buildFlowFor(CourseIdParams("c1")).blockingAwait(5, TimeUnit.SECONDS)
        // The filter and timeout give the completed list up to five seconds to show c1, instead of
        // reading it once.
        val finished = store.observeCompletedCourses().filter { it.isNotEmpty() }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf("c1"), finished.map { it.id })
    }

    /**
     * Course fixture with all fields written out. Every course is a meditation outside the intro,
     * and its number is the id after its first character, so "c2" gives 2.
     */
    private fun course(id: String) = CourseDataModel(
        title = id, subtitle = null, isFree = true, isAvailable = true, imageUri = null, headImageUri = null,
        isBookmarked = false, trackUri = "https://cdn.example/$id.mp3", hlsTrackUri = null, isMoment = false,
        number = id.drop(1).toInt(), isExtendingSessionAvailable = false, extensionPositionInMillis = 0, thumbnail = null,
        headThumbnailUri = null, duration = 600_000, id = id, date = Instant.fromEpochMilliseconds(1_000),
        courseType = "meditation", finishedAt = null, downloadedAt = null, lastTimeListenedAt = null, playerTitle = null,
        isShareable = true, bookmarkedAt = null, updatedAt = null, createdAt = null, isCaldeLix = false, colorDark = null,
        colorLight = null, description = "", courseSubtitle = null, isReadMoreExtended = false, audioId = null,
        remoteUri = null, newUntil = null, isEphemeral = false, isEmbeddingBackgroundAudio = false,
        dailyDetails = DailyDetails(
            isDaily = false, trackUriTwo = null, hlsTrackUriTwo = null, remoteUriTwo = null, durationTwo = null,
            extensionPositionInMillisTwo = 0
        ),
        tags = emptyList(),
    )
}
