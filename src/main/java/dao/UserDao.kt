package dao

import app.entity.UserEntity
import app.serialization.UserUpdateModel
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow

/**
 * Data access for the user table, which holds the signed-in user as its only row. Each call has a
 * suspending or stream form and a blocking or Rx form.
 */
interface UserDao {
    suspend fun save(user: UserEntity)

    fun saveBlocking(user: UserEntity)

    fun getUserFlow(): Flow<List<UserEntity>>

    fun getUserLiveFlow(): Flowable<List<UserEntity>>

    suspend fun updateUserTableDirectly(userUpdate: UserUpdateModel)

    fun updateUserTableDirectlyBlocking(userUpdate: UserUpdateModel)
}
