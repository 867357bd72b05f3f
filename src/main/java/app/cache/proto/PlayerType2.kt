/*
 * Lists the player types kept in cache, serialized under a fixed serial name with explicit proto
 * numbers 0 to 2.
 */
package app.cache.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
@SerialName("org.quasania.android.cache.model.proto.PlayerType")
enum class PlayerType2 {
    @ProtoNumber(number = 0)
    PlayerTypeStandard,

    @ProtoNumber(number = 1)
    PlayerTypeReflection,

    @ProtoNumber(number = 2)
    PlayerTypeSleep;
}
