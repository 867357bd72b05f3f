/*
 * Groups one device's push token, OS and app versions, and hardware maker and model.
 */
package app.remote

data class DeviceModel(
    val token: String,
    val osVersion: String,
    val appVersion: String,
    val appsFlyerId: String,
    val manufacturer: String,
    val model: String
)
