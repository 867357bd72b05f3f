package app.agenda.item

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.agenda2.UserAgendaItemModel
import app.entity.UserAgendaItemEntity
import app.graphql.user.UserQuery
import dao.UserAgendaDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.rxCompletable
import org.quasania.android.cache.workmanager.useragenda.UpdateUserAgendaItemWorker
import kotlinx.coroutines.rx2.rxCompletable as rx2Completable

/**
 * The user's agenda items: stored in the user_agenda_item table, each under its type's value, and
 * sent to the backend by [UpdateUserAgendaItemWorker] while not yet synchronized.
 */
class AgendaItemRepository(
    private val dao: UserAgendaDao,
    private val userQuery: UserQuery,
    private val workManager: WorkManager,
) {
    fun observeAgendaItems(): Flowable<List<UserAgendaItemEntity>> = dao.observeAll()

    fun toAgendaItemModel(entity: UserAgendaItemEntity): UserAgendaItemModel =
        UserAgendaItemModel(ContentType.values().first { it.value == entity.type }, entity.isActive)

    /** Stores the item and schedules its upload. */
    fun dispatch(model: UserAgendaItemModel): Completable =
        dispatchWithoutSync(listOf(model)).andThen(Completable.fromAction(::scheduleUpdate))

    /** Stores the items, unsynchronized, without scheduling their upload. */
    fun dispatchWithoutSync(models: List<UserAgendaItemModel>): Completable = rxCompletable {
        dao.insertAll(models.map { UserAgendaItemEntity(it.type.value, it.type.value, it.isActive, false) })
    }

    /** Sends each unsynchronized item to the backend, then marks it synchronized. */
    fun updateUserAgendaItems(): io.reactivex.Completable = rx2Completable {
        for (item in dao.getAll().filterNot { it.isSynchronized }) {
            userQuery.updateUserAgendaItem(item.id, item.type, item.isActive)
            dao.markSynchronized(item.id, item.isActive)
        }
    }

    private fun scheduleUpdate() {
        workManager.enqueueUniqueWork(
            UPDATE_WORK_NAME,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequest.Builder(UpdateUserAgendaItemWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build(),
        )
    }

    private companion object {
        const val UPDATE_WORK_NAME = "update_user_agenda_items"
    }
}
