package app.realtime.data

import app.database.RealtimeDatabaseSource

/**
 * Wraps a single realtime database source and declares no methods of its own.
 */
class RealtimeDataReader(
    private val realtimeDatabaseManager: RealtimeDatabaseSource,
)
