/*
 * Starts the app through AppHost and checks what the application sets up: Koin with the
 * application as its Context, single instances from the loaded modules, an RxJava error handler,
 * and an io scheduler on named threads. RxJavaPlugins is reset first, so a handler left from an
 * earlier start cannot pass the check.
 */
package org.quasania.android

import android.content.Context
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner
import io.reactivex.plugins.RxJavaPlugins
import org.robolectric.RuntimeEnvironment
import usecase.PlayerDisplayModeUseCase

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theApplicationStartsKoinWithItsContext() {
        RxJavaPlugins.reset()
        AppHost.start()
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is BaseApplication)
        val koin = GlobalContext.get()
        // assertSame requires the very application object, not an equal or wrapping one.
        assertSame(application, koin.get<Context>())
        // The parts' modules listed in AppModules are loaded.
        assertSame(koin.get<PlayerDisplayModeUseCase>(), koin.get<PlayerDisplayModeUseCase>())
        // The start-up initializers named in the manifest have run.
        assertNotNull(RxJavaPlugins.getErrorHandler())
        // RxJava's io scheduler runs on the app's named pool.
        val io = RxJavaPlugins.initIoScheduler { error("the default io scheduler is not used") }
        // A task scheduled on a worker reports the name of the thread that ran it; get() waits for
        // that result.
        val threadName = io.createWorker().let { worker ->
            java.util.concurrent.FutureTask { Thread.currentThread().name }.also { worker.schedule(it) }.get()
        }
        assertTrue(threadName, threadName.startsWith("rx-io-thread"))
    }
}
