/*
 * Updates the user's name in one of two ways, chosen by constructor argument order. With the
 * repository first (arity 0), it receives a device id and caches a UserNameModel holding the name
 * and that id. With the name first (arity 1), it receives an optional user. Anything but a Success
 * fails with NoSuchElementException. Otherwise it builds a UserUpdateModel that keeps the user's
 * other settings but carries the new name, sends it through userApi.updateUser, and follows with
 * UserUpdateTask arity 1.
 */
package app.lambdas3

import app.serialization.UserModel
import app.serialization.UserUpdateModel
import app.util.optional.Optional2
import app.util.optional.Success
import java.util.NoSuchElementException

class UserNameUpdater : (Any?) -> Any? {
    val arity: Int
    val name: String
    val repository: UserProgressRepository

    constructor(name: String, repository: UserProgressRepository) {
        arity = 1
        this.name = name
        this.repository = repository
    }

    constructor(repository: UserProgressRepository, name: String) {
        arity = 0
        this.repository = repository
        this.name = name
    }

    override fun invoke(input: Any?): Any? =
        when (arity) {
            0 -> {
                val deviceId = input as String
                repository.userNameCache.add(UserNameModel(name, deviceId))
            }

            else -> {
                val userOp = input as Optional2<*>
                if (userOp !is Success<*>) {
                    io.reactivex.rxjava3.core.Completable.error(NoSuchElementException("User not found"))
                } else {
                    val user = userOp.get() as UserModel
                    val userUpdateModel = UserUpdateModel(user.ignoreVertexCount, user.includeMode, user.subscription, name)
                    val userUpdateDataModel = repository.userUpdateDataMapper.map(userUpdateModel)
                    val updateRemote = repository.userApi.updateUser(userUpdateDataModel)
                    val listAdaptercallable = UserUpdateTask(repository, userUpdateModel, 1)
                    updateRemote.d(pw.h_2(listAdaptercallable, 0))
                }
            }
        }
}
