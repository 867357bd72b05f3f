package app.lambdas3

import java.util.concurrent.TimeUnit

/**
 * The interval, in milliseconds, at which the player's playback progress is saved; a saved
 * progress's work waits for it (PlaybackProgressScheduler), so that a newer save replaces it first.
 */
object Network2 {
    val lambdaIntervalMs: Long = TimeUnit.SECONDS.toMillis(30)
}
