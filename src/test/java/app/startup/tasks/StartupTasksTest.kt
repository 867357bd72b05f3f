package app.startup.tasks

import app.auth2.ObserveLoginStateUseCase
import app.cache3.CacheList
import app.cache7.CacheContract
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.cache.db.AppDatabase
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner
import storage.DownloadDirectoryPath

/**
 * The sign-in tasks that DeepLinkHandler's login-state use case is built on, from the app's Koin:
 * the start-up/sign-out run wipes the downloads, the registered caches and the database.
 */
@RunWith(RobolectricTestRunner::class)
class StartupTasksTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSignOutRunWipesDownloadsCachesAndDatabase() {
        AppHost.start()
        val koin = GlobalContext.get()
        assertNotNull(koin.get<ObserveLoginStateUseCase>())
        val downloads = File(koin.get<DownloadDirectoryPath>().path).apply { mkdirs() }
        File(downloads, "course_7.mp3").writeText("audio")
        var evicted = false
        CacheList.register(object : CacheContract {
            override fun add(obj: Any?): Completable = Completable.complete()
            override fun evict(): Completable = Completable.fromAction { evicted = true }
            override fun isCached(): Single<*> = Single.just(true)
            override fun observe(): Flowable<*> = Flowable.empty<Any>()
        })
        val db = koin.get<AppDatabase>().openHelper.writableDatabase
        Completable.fromAction { db.execSQL("INSERT INTO tag VALUES (?, ?, ?)", arrayOf("t1", "mood", "calm")) }
            .subscribeOn(Schedulers.io()).blockingAwait()

        assertTrue(koin.get<StartupTasks>().runStartupTasks().subscribeOn(Schedulers.io()).blockingAwait(10, TimeUnit.SECONDS))

        assertFalse(downloads.exists())
        assertTrue(evicted)
        db.query("SELECT COUNT(*) FROM tag").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }
}
