package app.timeline

/** A playable row of a list: a [Course], a [Clip] with its course, or a [SelfTimer]. */
sealed class ContentViewModel
