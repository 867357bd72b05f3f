/*
 * Holds a realtime database source and an entity mapper as private constructor properties, with no
 * methods.
 */
package app.realtime.data

import app.database.RealtimeDatabaseSource
import app.realtime.mapper.RealtimeEntityMapper

class MappedRealtimeDataWriter(
    private val realtimeDatabaseManager: RealtimeDatabaseSource,
    private val mapper: RealtimeEntityMapper,
)
