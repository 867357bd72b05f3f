/*
 * Turns a HomeViewModel's mapper and stores into a one-argument function whose branch is fixed at
 * construction. When type is 0 it maps avatar entities to models, when it is 1 it saves avatars,
 * and any other value inserts a user.
 */
package app.avatar

import app.lambdas3.UserDataModel

class AvatarFetchFunction(
    val repository: HomeViewModel,
    val type: Int,
) : Function1<Any, Any> {
  // One class serves three callbacks; type picks which one runs.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(input1: Any): Any {
    when (type) {
      0 -> {
        // The cast checks only that the input is a List, not its elements, so a wrong element type
        // fails later, where an element is used.
        val userAvatarCache = input1 as List<UserAvatarDataModel>
        return repository.dataMapper.toModels(userAvatarCache)
      }
      1 -> {
        val avatars = input1 as List<UserAvatarDataModel>
        return repository.dataStore.saveAvatars(avatars).t()
      }
      else -> {
        val user = input1 as UserDataModel
        return repository.userDataStore.insertUser(user)
      }
    }
  }
}
