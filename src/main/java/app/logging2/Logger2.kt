/*
 * Turns debug, info and error calls into LogMessage events on a shared flow read through
 * eventsView. Each call launches a coroutine on the default dispatcher and returns at once, so the
 * order of messages from separate calls is not guaranteed.
 */
package app.logging2

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class Logger2 : CoroutineScope {
    override val coroutineContext = Dispatchers.Default

    /**
     * Buffer equals the replay of 15: with no collector the oldest messages are dropped, and when
     * a collector lags 15 behind, emit suspends inside its coroutine rather than blocking the
     * caller.
     */
    private val events = MutableSharedFlow<LogMessage>(
        replay = 15
    )
    val eventsView: Flow<LogMessage> = events

    fun debug(message: String) {
        launch {
            // Date() is read when the coroutine runs, not when debug was called.
            events.emit(
                LogMessage(
                    message = message,
                    type = LogLevel.DEBUG,
                    timestamp = Date()
                )
            )
        }
    }

    fun error(message: String) {
        launch {
            events.emit(
                LogMessage(
                    message = message,
                    type = LogLevel.ERROR,
                    timestamp = Date()
                )
            )
        }
    }

    /**
     * A throwable without a message is logged as the text "null", since toString on a null String?
     * returns that.
     */
    fun logThrowable(throwable: Throwable) {
        error(throwable.message.toString())
    }

    fun info(message: String) {
        launch {
            events.emit(
                LogMessage(
                    message = message,
                    type = LogLevel.INFO,
                    timestamp = Date()
                )
            )
        }
    }

}
