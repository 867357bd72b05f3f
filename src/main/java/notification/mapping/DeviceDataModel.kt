/*
 * Six device fields, each a non-null string, compared by value.
 */
package notification.mapping

data class DeviceDataModel(
    val token: String,
    val osVersion: String,
    val appVersion: String,
    val appsFlyerId: String,
    val manufacturer: String,
    val model: String,
)
