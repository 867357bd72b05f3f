/*
 * Lists the cached duration choices. With no ProtoNumber annotations, protobuf encodes each
 * constant by its declaration position, so the order of the constants matters.
 */
package app.cache.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.quasania.android.cache.model.proto.NorvoNexDurationCacheEntity")
enum class NorvoNexDuration {
    Unspecified,
    Five,
    Ten,
    Fifteen,
    Thirty,
    FortyFive,
    Sixty,
}
