package org.quasania.android.cache.db

import app.entity.CustomNameEntity
import dao.CustomNameDao
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    @After
    fun tearDown() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
        stopKoin()
    }

    @Test
    fun aRowWrittenThroughADaoFromKoinIsReadBackFromTheDatabase() = runBlocking {
        AppHost.start()
        val dao = GlobalContext.get().get<CustomNameDao>()

        dao.insertAll(listOf(CustomNameEntity("course-1", "Morning sit")))

        assertEquals(CustomNameEntity("course-1", "Morning sit"), dao.getById("course-1"))
        dao.deleteById("course-1")
        assertEquals(null, dao.getById("course-1"))
    }
}
