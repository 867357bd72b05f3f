/*
 * Keeps the Room database alongside a PlaybackEntityAdapter created with 1.
 */
package app.cache.query

import androidx.room.RoomDatabase

class PlaybackDao(val query: RoomDatabase) {
    val entityAdapter = PlaybackEntityAdapter(1)
}
