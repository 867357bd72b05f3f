/*
 * Lists an unspecified value and five times of day as a serializable enum, each entry with a fixed
 * protobuf number from 0 to 5.
 */
package app.cache.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
enum class TimeOfDayType {
    @ProtoNumber(0)
    TimeOfDayTypeUnspecified,
    @ProtoNumber(1)
    EarlyMorning,
    @ProtoNumber(2)
    MidMorning,
    @ProtoNumber(3)
    Noon,
    @ProtoNumber(4)
    Afternoon,
    @ProtoNumber(5)
    Evening,
}
