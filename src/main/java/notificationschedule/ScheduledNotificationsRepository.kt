/*
 * Stores the list of scheduled notifications in a profile cache and exposes it as a Flowable.
 * Writes convert app models to data models through the injected mapper before handing the whole
 * list to the cache. Reads unwrap the cache's Optional2 and cast its content to the data-model
 * list.
 */
package notificationschedule

import notificationcache.ProfileRepository
import app.mapping5.DataMapper
import app.notification.ScheduledNotificationModel
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * The mapper is used only on writes; observe emits data models, not app models.
 */
class ScheduledNotificationsRepository(
    private val scheduledLocalNotificationsCache: ProfileRepository,
    val mapper: DataMapper<ScheduledNotificationModel, ScheduledNotificationDataModel>,
) {
    /**
     * The stored notifications; an empty cache reads as an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    fun observe(): Flowable<List<ScheduledNotificationDataModel>> = scheduledLocalNotificationsCache.observe()
        .map { (it as Optional2<*>).getOrNull() as List<ScheduledNotificationDataModel>? ?: emptyList() }

    /**
     * Replaces the stored list with [models].
     */
    fun add(models: List<ScheduledNotificationModel>): Completable =
        scheduledLocalNotificationsCache.add(models.map(mapper::toEntity))
}
