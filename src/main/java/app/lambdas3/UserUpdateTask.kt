/*
 * Applies a user update through userUpdateService. With arity 0 it first builds an
 * UpdateUserWorker request whose input data holds the update serialized as JSON under the key
 * "user_update". That request is enqueued under the name "UpdateUser" with the REPLACE policy
 * before the local update runs.
 */
package app.lambdas3

import app.serialization.UserUpdateModel
import org.quasania.android.cache.workmanager.user.UpdateUserWorker
import java.util.LinkedHashMap
import java.util.concurrent.Callable

class UserUpdateTask(val repository: UserProgressRepository, val protocol: UserUpdateModel, val arity: Int) : Callable<Any?> {
    override fun call(): Any? =
        when (arity) {
            0 -> {
                // Schedules the update for the worker, then applies it locally
                val userUpdateDataModel = repository.userUpdateDataMapper.map(protocol)
                val scheduler = repository.workScheduler
                val builder = dd.z_2(UpdateUserWorker::class.java).f(scheduler.constraints)
                pt.b_2.A(builder)
                val encodedUpdate = UpdateUserWorker.json.e(protocol, UserUpdateModel.serializer())
                val map = LinkedHashMap<String, Any?>()
                map["user_update"] = encodedUpdate
                val inputData = dd.i_2(map)
                t4.a.c0(inputData)
                val request = builder.i(inputData).a("UpdateUser").b()
                scheduler.workManager.d("UpdateUser", dd.n_2.REPLACE, request)
                repository.userUpdateService.update(userUpdateDataModel)
            }

            else -> {
                // UserNameUpdater uses this path after userApi.updateUser. Only the local service
                // update runs, and no worker is scheduled.
                val userUpdateDataModel = repository.userUpdateDataMapper.map(protocol)
                repository.userUpdateService.update(userUpdateDataModel)
            }
        }
}
