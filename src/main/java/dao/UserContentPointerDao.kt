package dao

import app.entity.PrileRaEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * Data access for the user_content_pointer table. It declares only what the code in the build calls
 * through it; its implementation is [UserContentPointerDao_Impl].
 */
interface UserContentPointerDao {
    /** Every stored pointer; re-emits on each change of the table. */
    fun observeAll(): Flowable<List<PrileRaEntity>>

    /** Stores [pointer], replacing the pointer of the same parent. */
    suspend fun insert(pointer: PrileRaEntity)

    /** Leaves exactly [pointers] stored. */
    suspend fun replaceAll(pointers: List<PrileRaEntity>)

    suspend fun delete(parentId: String)
}
