/*
 * Streams stored user statistics as mapped domain models and replaces the stored set with new
 * items. The what value chooses between two paths: a coroutine Flow converted to a Flowable with a
 * suspending write, or a native Rx Flowable with a blocking write, where both Rx-side calls are
 * subscribed on the IO scheduler.
 */
package app.cache2

import app.cache.query.SectionRepository
import app.mapper.EntityMapper2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable
import kotlin.coroutines.EmptyCoroutineContext

class UserStatisticsRepository(
    val userStatisticsItemDao: SectionRepository,
    val entityMapper: EntityMapper2,
    val what: Int,
) {
    fun observeStatistics(): Flowable<*> {
        when (what) {
            0 -> {
                // Entities that the mapper maps to null are dropped, and an emission equal to the
                // previous list is skipped.
                return userStatisticsItemDao
                    .observeAllUserStatistics()
                    .map { list ->
                        list.mapNotNull { entity ->
                            entityMapper.toDomainModel(entity)
                        }
                    }
                    .distinctUntilChanged()
                    .asFlowable()
            }
            else -> {
                return userStatisticsItemDao
                    .observeAllUserStatisticsFlowable()
                    .map {
                        val elements = it.mapNotNull { entity ->
                            entityMapper.toDomainModel(entity)
                        }
                        elements
                    }
                    .distinctUntilChanged()
                    .subscribeOn(Schedulers.io())
            }
        }
    }

    fun saveItems(items: List<*>): Completable {
        when (what) {
            0 -> {
                // With an empty context, rxCompletable runs the block on Dispatchers.Default once
                // subscribed.
                return rxCompletable(EmptyCoroutineContext) {
                    // Deleting first makes the stored rows exactly the newly mapped items instead
                    // of a merge with old ones; items that map to null are not stored.
                    userStatisticsItemDao.deleteAll()
                    userStatisticsItemDao.saveAll(items.mapNotNull {
                        entityMapper.map(it)
                    })
                }
            }
            else -> {
                return Completable
                    .fromAction {
                        // Same delete-then-save order as the coroutine branch, run on the IO
                        // scheduler.
                        userStatisticsItemDao.deleteAll()
                        userStatisticsItemDao.saveAll(
                            items.mapNotNull {
                                entityMapper.map(it)
                            }
                        )
                    }
                    .subscribeOn(Schedulers.io())
            }
        }
    }
}
