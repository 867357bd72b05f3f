package app.errorhandling

import org.junit.Assert.assertEquals
import org.junit.Test

class SafeUncaughtExceptionHandlerTest {
    @Test
    fun securityExceptionsAreAbsorbedAndOthersReachTheWrappedHandler() {
        val delivered = mutableListOf<Throwable>()
        val handler = SafeUncaughtExceptionHandler { _, e -> delivered += e }
        val crash = IllegalStateException("crash")

        handler.uncaughtException(Thread.currentThread(), SecurityException("denied"))
        handler.uncaughtException(Thread.currentThread(), crash)

        assertEquals(listOf<Throwable>(crash), delivered)
    }
}
