package backgroundaudio

import app.backgroundaudio4.BackgroundAudioTypeSettingsModel

/** What [BackgroundAudioViewMapper] turns into the player service's background audio settings. */
data class BackgroundAudioParams(val settings: BackgroundAudioTypeSettingsModel)
