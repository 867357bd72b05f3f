package app.caldelix.postplay

/** An event of the post-play screen that opens the player. */
sealed class PlayerEvent
