package quavevia

/** A navigation effect of the pinned items screen. */
sealed class BaseEffect
