package quavevia

/** A user event of the pinned items screen. */
sealed class BaseEvent
