/*
 * Defines the kinds of bookmark that can be cached. Protobuf encodes each kind by its ProtoNumber,
 * so Playlist is 6 and Program is 7, and no constant takes 5.
 */
package app.cache.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
@SerialName("org.quasania.android.cache.model.proto.BookmarkCacheType")
enum class BookmarkCacheType {
    @ProtoNumber(number = 0)
    Course,

    @ProtoNumber(number = 1)
    Daily,

    @ProtoNumber(number = 2)
    Moment,

    @ProtoNumber(number = 3)
    Clip,

    @ProtoNumber(number = 4)
    Pack,

    @ProtoNumber(number = 6)
    Playlist,

    @ProtoNumber(number = 7)
    Program,
}
