package listeninghistory

/** A view state of the listening history screen. */
sealed class ListAdapter
