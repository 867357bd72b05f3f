package app.fade

/** Wraps a [BackgroundAudioFadeEvent] into [FadeChanged]. */
@JvmField
internal val fadeEventFactory: (BackgroundAudioFadeEvent) -> FadeChanged = ::FadeChanged
