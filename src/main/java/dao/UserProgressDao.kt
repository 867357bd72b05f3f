package dao

import app.entity.UserProgressEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * Data access for the user_progress table. It declares only what the code in the build calls
 * through it; its implementation is [UserProgressDao_Impl].
 */
interface UserProgressDao {
    /** Every stored progress record, newest first; re-emits on each change of the table. */
    fun getAllFlowable(): Flowable<List<UserProgressEntity>>

    /** Stores [entity], replacing the record of the same content and finish time. */
    suspend fun insert(entity: UserProgressEntity)
}
