package app.cache.query

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.entity.ProgramEntity

class ProgramStore(
    val database: RoomDatabase,
) {
    val cache = ConverterCache(17)

    // Two separate write transactions: the first step runs on its own, the second one gets the programs.
    suspend fun replacePrograms(
        programs: List<ProgramEntity>,
    ) {
        // Runs as its own write transaction, so it commits before the programs are stored and is
        // not rolled back if the second step fails.
        performSuspending(database, false, true, ConnectionStep(17))
        performSuspending(database, false, true, StoreConnectionStep(5, this, programs))
    }
}
