package repository

import app.entity.UserProgressEntity
import app.graphql.user.UserQuery
import app.serialization.UserProgressModel
import dao.UserProgressDao
import io.reactivex.Completable
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Sends the user's progress to the backend: a queued record ([updateUserProgress]), or every record
 * the device stored and has not sent yet ([refreshUserProgress]), each marked sent once the backend
 * has it. Its caller, UpdateUserProgressWorker, is an RxJava 2 worker.
 */
class UserRepository(
    private val userQuery: UserQuery,
    private val userProgressDao: UserProgressDao,
) {
    fun updateUserProgress(model: UserProgressModel): Completable = rxCompletable {
        userQuery.addProgress(model.contentId, model.durationSeconds, model.finishedAt, model.progressType.type, model.playerSessionId)
    }

    // The stored records are course listens (the store keeps no other progress type).
    fun refreshUserProgress(): Completable = rxCompletable {
        userProgressDao.getAllFlowable().awaitFirst().filterNot(UserProgressEntity::isSynchronized).forEach { row ->
            userQuery.addProgress(row.id, row.durationSeconds, row.finishedAt, "course", row.playerSessionId)
            userProgressDao.insert(row.copy(isSynchronized = true))
        }
    }
}
