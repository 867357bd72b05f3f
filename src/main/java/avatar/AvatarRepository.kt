package avatar

import app.graphql.user.UserQuery
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable

/** Sends the user's picked avatar to the server; `UpdateUserAvatarWorker` (an RxJava 2 worker) runs it. */
class AvatarRepository(private val userQuery: UserQuery) {

    /** The updateAvatar mutation (`UserQuery.fetchUserById` sends it). */
    fun updateAvatar(avatarId: String): Completable = rxCompletable { userQuery.fetchUserById(avatarId) }
}
