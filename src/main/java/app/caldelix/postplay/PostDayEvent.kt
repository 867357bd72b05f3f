package app.caldelix.postplay

/** An event of the post-play screen of a finished day. */
sealed class PostDayEvent
