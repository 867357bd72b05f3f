package app.realtime.data

import app.database.RealtimeDatabaseSource

/**
 * Holds one realtime database source privately and declares no methods.
 */
class RealtimeDataSource(
    private val realtimeDatabaseManager: RealtimeDatabaseSource,
)
