/*
 * Lists seven closing methods as a serializable enum, each given a protobuf number from 0 to 6 in
 * declaration order.
 */
package app.cache.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
enum class ClosingMethodCacheType {
    @ProtoNumber(0)
    PlayerStart,
    @ProtoNumber(1)
    SlideToClose,
    @ProtoNumber(2)
    SlideToResume,
    @ProtoNumber(3)
    TapToClose,
    @ProtoNumber(4)
    AppForceClose,
    @ProtoNumber(5)
    PlayerResume,
    @ProtoNumber(6)
    PlayerRestart,
}
