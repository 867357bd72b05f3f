/*
 * Lists the two sleep style values kept in cache, encoded in protobuf by proto numbers 0 and 1.
 */
package app.cache.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
@SerialName("org.quasania.android.cache.model.proto.SleepStyleCacheType")
enum class SleepStyleCacheType {
    @ProtoNumber(number = 0)
    Talk,

    @ProtoNumber(number = 1)
    Meditation;
}
