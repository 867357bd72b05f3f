/*
 * Checks that starting the app wraps the default uncaught-exception handler: a SecurityException
 * stops at the wrapper, while other throwables reach the handler installed before the start.
 */
package app.errorhandling

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SafeUncaughtExceptionHandlerTest {
    /**
     * Captured when the test instance is built, before the test changes it, so tearDown can put it
     * back.
     */
    private val original = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(original)
        stopKoin()
    }

    @Test
    fun theStartWrapsTheCrashHandlerSoSecurityExceptionsAreAbsorbed() {
        val delivered = mutableListOf<Throwable>()
        val test = Thread.currentThread()
        // Only this thread's: a task an earlier test left may still fail on another thread.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> if (thread == test) delivered += e }
        AppHost.start()
        // The default handler after the start is the wrapper around the recording one.
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!
        val crash = IllegalStateException("crash")

        handler.uncaughtException(Thread.currentThread(), SecurityException("denied"))
        handler.uncaughtException(Thread.currentThread(), crash)

        assertEquals(listOf<Throwable>(crash), delivered)
    }
}
