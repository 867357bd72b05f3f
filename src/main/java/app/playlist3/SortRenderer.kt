package app.playlist3

/**
 * What a session row (SessionRowViewItem) is to the lists that hold it: a row model. It carries no
 * members of its own.
 */
interface SortRenderer
