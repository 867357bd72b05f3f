/*
 * Holds an optional Boolean and a date kept as a String, both null unless set.
 */
package app.cache.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class MyListPreferencesCacheEntity(
    @ProtoNumber(1)
    @JvmField
    val isEmailPromptEnabled: Boolean? = null,
    @ProtoNumber(2)
    @JvmField
    val promptDisplayDate: String? = null,
)
