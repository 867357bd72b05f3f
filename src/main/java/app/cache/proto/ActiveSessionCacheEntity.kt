/*
 * Holds a course ID and a session ID as a protobuf message; both default to empty strings.
 */
package app.cache.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class ActiveSessionCacheEntity(
    @ProtoNumber(1) val courseId: String = "",
    @ProtoNumber(2) val sessionId: String = "",
)
