/*
 * Enumerates the cached timer choices and ties each one to a fixed protobuf number.
 */
package app.cache.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
@SerialName("org.quasania.android.cache.model.proto.ZenleLorTimerOptionCacheEntity")
enum class ZenleLorTimerOption {
    @ProtoNumber(number = 0)
    Off,
    @ProtoNumber(number = 1)
    FifteenMinutes,
    @ProtoNumber(number = 2)
    ThirtyMinutes,
    @ProtoNumber(number = 3)
    FortyFiveMinutes,
    @ProtoNumber(number = 4)
    SixtyMinutes,
    @ProtoNumber(number = 5)
    NinetyMinutes,
    @ProtoNumber(number = 6)
    OneHundredTwentyMinutes,
    @ProtoNumber(number = 7)
    EndOfEpisode,
    /**
     * TenMinutes is declared last with number 8. The stored number, not the declaration order,
     * identifies each value, so changing any number would misread saved data.
     */
    @ProtoNumber(number = 8)
    TenMinutes
}
