package player

/**
 * Marks the activity that hosts the player and its screens.
 */
interface PlayerContext
