/*
 * Holds an enabled flag, a Float volume and a category string as protobuf fields 1 to 3, each with
 * a default.
 */
package app.cache.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class BackgroundAudioSettingsCacheEntity(
    @ProtoNumber(1)
    @JvmField
    val isEnabled: Boolean = false,
    @ProtoNumber(2)
    @JvmField
    val volume: Float = 0.0f,
    @ProtoNumber(3)
    @JvmField
    val category: String = "",
)
