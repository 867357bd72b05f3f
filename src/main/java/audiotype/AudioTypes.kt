package audiotype

import app.backgroundaudio3.AudioType

/** Segments the player plays between tracks (interlude, room tone): skipped when stepping through a playlist. */
fun AudioType.isSleepTalk(): Boolean = this == AudioType.Interlude || this == AudioType.RoomTone
