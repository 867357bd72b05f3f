package app.backgroundaudio3

/**
 * Kind of one audio segment of a playback: the content [Track] itself, or a segment the player
 * adds around it (countdown, interlude, room tone, timer).
 */
enum class AudioType {
    Track,
    Countdown,
    Interlude,
    RoomTone,
    Timer;

    companion object {
        /** By constant name, as media extras store it; an unknown or missing name is a [Track]. */
        fun from(name: String?): AudioType = entries.firstOrNull { it.name == name } ?: Track
    }
}
