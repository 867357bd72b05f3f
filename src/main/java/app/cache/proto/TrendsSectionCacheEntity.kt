package app.cache.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * The profile trends' share of each section, as its serializer copy and VectorSerializers' default
 * (all zero) give it.
 */
@Serializable
data class TrendsSectionCacheEntity(
    @ProtoNumber(1) val practicePercentage: Int = 0,
    @ProtoNumber(2) val theoryPercentage: Int = 0,
    @ProtoNumber(3) val lifePercentage: Int = 0,
    @ProtoNumber(4) val conversationsPercentage: Int = 0,
)
