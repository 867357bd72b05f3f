/*
 * Writes the given date-of-birth string into the user's cache under the dob key.
 */
package app.core2

import com.braze.BrazeUser

class SetDateOfBirthCoroutine(
  private val user: BrazeUser,
  private val dateOfBirth: String,
) {
  suspend operator fun invoke() {
    val userCache = user.userCache
    synchronized(userCache) {
      userCache.putNullable("dob", dateOfBirth)
    }
  }
}
