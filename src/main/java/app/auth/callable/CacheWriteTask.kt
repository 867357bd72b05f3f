/*
 * Runs one insert of a user record into the view model's user data store as a Callable, returning
 * the store's result to the caller.
 */
package app.auth.callable

import java.util.concurrent.Callable
import app.lambdas3.UserDataModel

class CacheWriteTask(
    val kind: Int,
    val cacheHolder: OnboardingViewModel,
    val entries: UserDataModel,
) : Callable<Any?> {
    // Every kind performs the same write.
    override fun call(): Any? {
        return when (kind) {
            1 -> cacheHolder.userDataStore.insertUser(entries)
            else -> cacheHolder.userDataStore.insertUser(entries)
        }
    }
}
