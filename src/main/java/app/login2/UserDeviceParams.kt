/*
 * Pairs the user model and device that SignInUseCase reads during sign-in.
 */
package app.login2

import app.remote.DeviceModel
import app.serialization.UserModel

data class UserDeviceParams(val userModel: UserModel, val device: DeviceModel) {

  override fun toString() = "Params(userModel=$userModel, device=$device)"
}
