package app.realtime.data

import app.database.RealtimeDatabaseSource

/**
 * Keeps a realtime database source as its only private property, with no methods.
 */
class RealtimeDataWriter(
    private val realtimeDatabaseManager: RealtimeDatabaseSource,
)
