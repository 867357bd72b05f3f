package player.domain

import app.backgroundaudio3.AudioType

/** Checks on a segment's [AudioType] that the player's track events branch on. */
object AudioTypeChecks {
    /** The meditation timer's own segment (a self timer plays no course content). */
    fun isMeditation(type: AudioType): Boolean = type == AudioType.Timer
}
