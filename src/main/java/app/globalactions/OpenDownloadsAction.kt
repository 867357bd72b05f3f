package app.globalactions

import app.screen.SessionEvent

/** Global destination that opens the downloads screen (the paused download prompt's action). */
class OpenDownloadsAction : SessionEvent {
    override fun equals(other: Any?): Boolean = other is OpenDownloadsAction

    override fun hashCode(): Int = OpenDownloadsAction::class.hashCode()

    override fun toString(): String = "OpenDownloadsAction"
}
