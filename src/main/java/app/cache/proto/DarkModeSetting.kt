/*
 * Enum of three dark-mode choices, serialized under a fixed serial name with explicit protobuf
 * numbers 0 to 2.
 */
package app.cache.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
@SerialName("org.quasania.android.cache.model.proto.DarkModeCacheSetting")
enum class DarkModeSetting {
    @ProtoNumber(number = 0) DarkModeSettingSystemDefault,
    @ProtoNumber(number = 1) DarkModeSettingOn,
    @ProtoNumber(number = 2) DarkModeSettingOff,
}
