/*
 * Holds two names, three flags and a countdown length in seconds as protobuf fields 1 to 6, each
 * defaulting to empty, false or zero.
 */
package app.cache.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class IxriDorSettingsCacheEntity(
    @ProtoNumber(1)
    @JvmField
    val eldaViaName: String = "",
    @ProtoNumber(2)
    @JvmField
    val dontShowSettings: Boolean = false,
    @ProtoNumber(3)
    @JvmField
    val startingBellName: String = "",
    @ProtoNumber(4)
    @JvmField
    val eldaViaEnabled: Boolean = false,
    @ProtoNumber(5)
    @JvmField
    val countdownStartingBellEnabled: Boolean = false,
    @ProtoNumber(6)
    @JvmField
    val startingCountdownDurationSeconds: Int = 0,
)
