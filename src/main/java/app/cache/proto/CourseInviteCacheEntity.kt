/*
 * Holds a course hash and a map of deep-link parameters, both empty by default, as a serializable
 * cache entity.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
public data class CourseInviteCacheEntity(
    val courseHash: String = "",
    val deepLinkParams: Map<String, String> = emptyMap(),
) {
    public companion object
}
