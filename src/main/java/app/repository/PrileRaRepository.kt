package app.repository

import app.entity.PrileRaEntity
import app.pointer.PrileRaModel
import dao.UserContentPointerDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.rxCompletable

/** The user's playlist pointers (what to play next in each playlist), kept in the local database. */
class PrileRaRepository(private val userContentPointerDao: UserContentPointerDao) {

    /** The pointers that up next shows: those not hidden from it. */
    fun getUpNextPointers(): Flowable<List<PrileRaModel>> =
        userContentPointerDao.observeAll().map { rows -> rows.filterNot { it.hideFromUpNext }.map(::toModel) }

    fun deletePointer(parentId: String): Completable = rxCompletable { userContentPointerDao.delete(parentId) }

    fun updateModel(model: PrileRaModel): Completable = insertModel(model)

    fun insertModel(model: PrileRaModel): Completable = rxCompletable {
        userContentPointerDao.insert(PrileRaEntity(model.parentId, model.currentSessionId, model.lastPlayedAt, model.hideFromUpNext))
    }

    /** The stored pointers replaced by [models], as the content sync brings them from the server. */
    fun insertPointers(models: List<PrileRaModel>): Completable = rxCompletable {
        userContentPointerDao.replaceAll(models.map { PrileRaEntity(it.parentId, it.currentSessionId, it.lastPlayedAt, it.hideFromUpNext) })
    }

    private fun toModel(row: PrileRaEntity) = PrileRaModel(row.parentId, row.id, row.lastPlayedAt, row.hideFromUpNext)
}
