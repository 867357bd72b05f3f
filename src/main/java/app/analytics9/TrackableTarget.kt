package app.analytics9

/** A view that analytics can name as the target of an event (ViewTarget). */
interface TrackableTarget
