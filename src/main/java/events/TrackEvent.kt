package events

/**
 * What happens to the playing track (started, finished, stopped, interrupted, settings changed...),
 * as PlaybackEventHandler turns it into its side effects.
 */
abstract class TrackEvent
