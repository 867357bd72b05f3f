package app.dorlenix

/** A click on a session row of the course screen. */
sealed class CollectionItem
