package org.quasania.android.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import app.course.details.PlayerModeManager
import app.deeplink.BooleanHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.exceptions.UndeliverableException
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.quasania.android.R
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.idleUntil
import org.quasania.presentation.features.auth.AuthenticationFragment
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class MainActivityLaunchTest {
    @get:Rule
    val backend = BackendStub()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theLauncherActivityOpensOnTheAuthScreenWithNoSession() {
        backend.start()
        AppHost.start()
        // An error handed to a thread's handler (the main thread's, a coroutine's, one that RxJava could not deliver)
        // would end the app.
        val hostHandler = Thread.getDefaultUncaughtExceptionHandler()
        val threadErrors = CopyOnWriteArrayList<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            threadErrors += error
            hostHandler?.uncaughtException(thread, error)
        }
        val logged = CopyOnWriteArrayList<Throwable>()
        val log = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { t?.let(logged::add) }
        }
        Timber.plant(log)
        val application = RuntimeEnvironment.getApplication()
        // The manifest's launcher intent names MainActivity.
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)

        // Not made visible: a shown screen animates without end, and Robolectric's idle() then never
        // returns; the looper runs in steps of time instead.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create().start().postCreate(null).resume()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        // A new install has no session: the tab bar gives way to the auth screen.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is AuthenticationFragment }

        assertEquals(R.id.authFragment, host.navController.currentDestination!!.id)
        assertNull(host.navController.previousBackStackEntry)
        // A launch without link data leaves no deep link pending.
        assertFalse(GlobalContext.get().get<BooleanHolder>().value)
        // The signed-out start's fetches that the stand-in refuses (its pinned items, its content sync) end in errors
        // that RxJava cannot deliver: they are logged.
        idleUntil { logged.any { it is UndeliverableException } }
        Timber.uproot(log)
        Thread.setDefaultUncaughtExceptionHandler(hostHandler)
        assertEquals(emptyList<Throwable>(), threadErrors)
        // Closed, so that no later test's app finds it still open (AppCompat keeps open activities).
        controller.pause().stop().destroy()
    }

    @Test
    fun aNewLinkIsHandledOnceThenClearedAndOnlyQuoteOrShareLinksPauseThePlayer() {
        AppHost.start()
        val pauses = mutableListOf<String>()
        loadKoinModules(module {
            single<PlayerModeManager> {
                object : PlayerModeManager {
                    override fun trackNotificationOpened() {}
                    override fun interrupt() {}
                    override fun createStartCompletable(): Completable = Completable.complete()
                    override fun pausePlayer() { pauses += "player" }
                    override fun pausePlayback() { pauses += "playback" }
                    override fun startPlayer(state: TrackPlaybackState, context: Context) {}
                    override fun restartPlayer(state: TrackPlaybackState, context: Context) {}
                    override fun resume() {}
                    override fun observeTrackState(): Flowable<TrackPlaybackState> = Flowable.empty()
                }
            }
        })
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume()
        val activity = controller.get()
        idleUntil { false == GlobalContext.get().get<BooleanHolder>().value }

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/quote/42")))
        idleUntil { activity.intent == null }
        // The link was handed on: the pending flag is down and the intent is gone, so a
        // recreation does not replay it.
        assertFalse(GlobalContext.get().get<BooleanHolder>().value)
        assertNull(activity.intent)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/pack/7")))
        idleUntil { pauses.size == 2 }
        assertEquals(listOf("player", "playback"), pauses)
        controller.pause().stop().destroy()
    }
}
