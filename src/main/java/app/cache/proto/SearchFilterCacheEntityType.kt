/*
 * Lists three search filter kinds, each pinned to a fixed proto number from 0 to 2 for
 * serialization.
 */
package app.cache.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
public enum class SearchFilterCacheEntityType {
    @ProtoNumber(number = 0) ContentType,
    @ProtoNumber(number = 1) ContentLength,
    @ProtoNumber(number = 2) ContentFormat;

    public companion object
}
