/*
 * Bundles a login token with device info for a token login.
 */
package app.login2

import app.remote.DeviceModel

data class TokenLoginParams(
    val token: String,
    val device: DeviceModel,
) {
    override fun toString(): String = "Params(token=$token, device=$device)"
}
