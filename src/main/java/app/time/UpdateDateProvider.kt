package app.time

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** Tells the latest update date: the current time. */
class UpdateDateProvider private constructor() {
    fun latest(): Instant? = Clock.System.now()

    companion object {
        @JvmStatic
        val instance = UpdateDateProvider()
    }
}
