/*
 * Serializable profile update payload in which the names, city and username are all nullable.
 */
package app.serialization

@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("org.quasania.android.domain.user.UserUpdateModel")
data class UserUpdateModel(
    val firstName: String?,
    val lastName: String?,
    val city: String?,
    val username: String?,
)
