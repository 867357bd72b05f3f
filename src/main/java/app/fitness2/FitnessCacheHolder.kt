/*
 * Groups a FitnessCacheImpl and an IsLegacyFitnessCacheImpl into one holder with read-only fields.
 */
package app.fitness2

import org.quasania.android.cache.fitness.FitnessCacheImpl
import org.quasania.android.cache.fitness.IsLegacyFitnessCacheImpl

class FitnessCacheHolder(
    val fitnessCache: FitnessCacheImpl,
    val isLegacyFitnessCache: IsLegacyFitnessCacheImpl,
)
