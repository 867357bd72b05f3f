/*
 * Wraps one repository request as a suspending function value; the type code fixed at construction
 * decides which request runs with userId.
 */
package user.data

import app.api.input.PinInput
import app.graphql.LogoutMutation
import app.graphql.PinMutation
import r00.b0_2

// type 0 runs the Google login, 1 the logout mutation, anything else the pin mutation.
class UserFetchCoroutine(
    val repository: UserRepository,
    val userId: String,
    val type: Int,
) : suspend (b0_2) -> Any? {

    override suspend fun invoke(scope: b0_2): Any? {
        return when (type) {
            0 -> repository.fetchProfile(userId)
            1 -> {
                // Both mutation branches discard the response and yield Unit, so only the type 0
                // branch returns mapped user data.
                repository.executeCommandMapped(LogoutMutation(userId))
                Unit
            }
            else -> {
                repository.executeCommandMapped(PinMutation(PinInput(userId)))
                Unit
            }
        }
    }
}
