/*
 * Runs one blocking database lookup for the named experiment and wraps the outcome in a task built
 * with Tasks.just. Each query's list result is cut to its first row, so an empty list counts as
 * not found and extra rows are ignored. The variant and experiment lookups pass a found row
 * through the source's mappers, and a null mapping gives the same Empty result as a missing row.
 */
package app.cache2

import androidx.glance.appwidget.protobuf.a1_2
import app.async.Tasks
import app.async.core.Task
import app.cache.query.ExperimentLookupQuery
import app.cache.query.QueryFunction
import app.entity.ExperimentVariantEntity
import app.entity.ExperimentWithVariantsEntity
import app.entity.UserExperimentVariantEntity
import app.util.optional.Empty
import app.util.optional.Success
import java.util.concurrent.Callable

// kind selects which lookup runs: 0 = experiment variant, 1 = user variant state, otherwise experiment with variants
class ExperimentLookupTask(val source: ExperimentSource, val experimentName: String, val kind: Int) : Callable<Task> {
  override fun call(): Task {
    return when (kind) {
      0 -> {
        val dao = source.dao
        // A non-null first row of a type other than ExperimentVariantEntity makes this cast throw
        // ClassCastException instead of yielding Empty.
        val entity = (androidx.room.util.performBlocking(dao.database, true, false, QueryFunction(experimentName, 9)) as List<*>).firstOrNull() as ExperimentVariantEntity?
        val empty = Empty.INSTANCE
        if (entity == null) {
          Tasks.just(empty)
        } else {
          val mapped = source.variantMapper.map(entity)
          Tasks.just(if (mapped != null) Success(mapped) else empty)
        }
      }
      1 -> {
        val dao = source.dao
        // This kind yields a Boolean task instead of an optional: a missing row gives false.
        val entity = (androidx.room.util.performBlocking(dao.database, true, false, QueryFunction(experimentName, 7)) as List<*>).firstOrNull() as UserExperimentVariantEntity?
        if (entity == null) {
          Tasks.just(false)
        } else {
          val variantName = entity.experimentVariantName
          // writes the experiment and variant names in a transaction before returning the stored state
          androidx.room.util.performBlocking(dao.database, false, true, com.braze.ui.c_2(7, experimentName, variantName))
          Tasks.just(entity.isEnrolled)
        }
      }
      else -> {
        val dao = source.dao
        // Unlike kind 0, the query receives the dao and its performBlocking call sets both flags
        // to true. The same first-row rule applies.
        val entity = (androidx.room.util.performBlocking(dao.database, true, true, ExperimentLookupQuery(experimentName, dao, 0)) as List<*>).firstOrNull() as ExperimentWithVariantsEntity?
        val empty = Empty.INSTANCE
        if (entity == null) {
          Tasks.just(empty)
        } else {
          val mapped = source.experimentMapper.map(entity)
          Tasks.just(if (mapped != null) Success(mapped) else empty)
        }
      }
    }
  }
}
