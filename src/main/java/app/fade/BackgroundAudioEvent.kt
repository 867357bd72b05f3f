package app.fade

/**
 * Parent of the events of the background audio stream (in no file; written).
 */
internal sealed class BackgroundAudioEvent
