package app.gallevan.ui

/** One row of today's settings: whether the user has the item on, and whether it is tagged new. */
data class DurationOptionsState(val isSelected: Boolean, val isNew: Boolean)
