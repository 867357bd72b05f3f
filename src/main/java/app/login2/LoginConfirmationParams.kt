/*
 * Carries the inputs for a confirmation-code login; email and userId may be null, while the code
 * and device may not.
 */
package app.login2

import app.remote.DeviceModel

data class LoginConfirmationParams(
    val email: String?,
    val confirmationCode: String,
    val device: DeviceModel,
    val userId: String?,
) {
    override fun toString(): String =
        "Params(email=$email, confirmationCode=$confirmationCode, device=$device, userId=$userId)"
}
