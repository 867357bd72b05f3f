/*
 * Tag record that RemoteNotificationMapper converts to and from TagModel.
 */
package data.tag

data class TagDataModel(
    val id: String,
    val type: AccountType,
    val value: String,
)
