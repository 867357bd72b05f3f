package app.support4

/** The state between a failed send and the form given back. */
object Loading : ListAdapter()
