package app.realtime.data

import app.database.RealtimeDatabaseSource

/**
 * Keeps one realtime database source as a private property and declares no methods.
 */
class RealtimeDataObserver(
    private val realtimeDatabaseManager: RealtimeDatabaseSource,
)
