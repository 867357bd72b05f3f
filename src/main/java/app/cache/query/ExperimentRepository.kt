/*
 * Holds the database and a converter cache. It replaces experiments with two performSuspending
 * calls, ConnectionLambda(5) first and then an InsertExperimentsLambda over the given list.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.a1_2
import app.entity.ExperimentWithVariantsEntity

class ExperimentRepository(val database: ub.u_2) {

    val cache = ConverterCache(12)

    suspend fun replaceExperiments(experiments: ArrayList<ExperimentWithVariantsEntity>) {
        androidx.room.util.performSuspending(database, false, true, ConnectionLambda(5))
        // Starts only after the first call returns, so the two steps always run in this order.
        androidx.room.util.performSuspending(database, false, true, InsertExperimentsLambda(this, experiments, 0))
    }
}
