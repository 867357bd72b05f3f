package dao

import app.entity.UserAgendaItemEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * Data access for the user_agenda_item table. It declares only what the code in the build calls
 * through it; its implementation is [UserAgendaDao_Impl].
 */
interface UserAgendaDao {
    /** Every stored item, again after each write to the table. */
    fun observeAll(): Flowable<List<UserAgendaItemEntity>>

    suspend fun getAll(): List<UserAgendaItemEntity>

    /** Stores the items, each replacing the row of its id. */
    suspend fun insertAll(items: List<UserAgendaItemEntity>)

    /** Marks the item synchronized, unless its active flag changed since it was sent. */
    suspend fun markSynchronized(id: String, isActive: Boolean)
}
