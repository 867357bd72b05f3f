package app.sessions2

import java.util.Locale
import java.util.UUID

class SessionGenerator(val timeProvider: PackInteractor, val uuidGenerator: Dimens) {
    // Given the current session, generate a new Session object.
    fun generateNewSession(currentSession: Function12?): Function12 {

        val uuid = UUID.randomUUID()

        // Session ids are random UUIDs without dashes, in lower case.
        val sessionId = uuid
            .toString()
            .replace("-", "")
            .lowercase(Locale.ROOT)

        // With no current session the index is 0 and the new id is also the first id.
        return Function12(
            sessionIndex = (currentSession?.sessionIndex ?: -1) + 1,
            sessionId = sessionId,
            firstSessionId = currentSession?.firstSessionId ?: sessionId,
            startTimestampUs = timeProvider.currentTime().microseconds,
        )
    }
}
