package audio

import app.backgroundaudio3.AudioType

/**
 * Whether a segment of this type only leads into the track after it (a countdown, an interlude,
 * room tone), so that it plays with that track's settings.
 */
fun AudioType.isPreviewAvailable(): Boolean =
    this == AudioType.Countdown || this == AudioType.Interlude || this == AudioType.RoomTone
