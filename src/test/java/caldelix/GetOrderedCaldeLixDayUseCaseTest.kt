package caldelix

import app.util.optional.Optional2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.cache.db.AppDatabase
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetOrderedCaldeLixDayUseCaseTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theIntroDayOfAFinishedCourseComesFromThePacksStored() {
        AppHost.start()
        val koin = GlobalContext.get()
        val db = koin.get<AppDatabase>().openHelper.writableDatabase
        db.execSQL(
            "INSERT INTO pack (id, category, description, isAutoPlayVisible, isHidden, isDisplayingPackImageForCourses, isReadMoreExtended, isMasterPack) VALUES (?, ?, ?, 0, 0, 0, 0, 0)",
            arrayOf("intro", "INTRO", "The intro"),
        )
        listOf("c1", "c2", "c3", "c4").forEachIndexed { i, course ->
            db.execSQL(
                "INSERT INTO pack_course (courseId, packId, isPrimaryPack, coursePackNumber) VALUES (?, ?, 1, ?)",
                arrayOf(course, "intro", i),
            )
        }
        val useCase = koin.get<GetOrderedCaldeLixDayUseCase>()

        // Courses pair up into days in pack order: c3 is on the second day.
        assertEquals(Optional2.Success(listOf("c3", "c4")), useCase.createSingle("c3").blockingGet())
        assertEquals(Optional2.Empty, useCase.createSingle("elsewhere").blockingGet())
    }
}
