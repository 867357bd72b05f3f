/*
 * Holds a realtime database source as its only property and declares no methods.
 */
package app.realtime.data

import app.database.RealtimeDatabaseSource

class RealtimeDataDeleter(
    private val realtimeDatabaseManager: RealtimeDatabaseSource,
)
