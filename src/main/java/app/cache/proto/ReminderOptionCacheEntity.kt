/*
 * Holds an on/off flag, an hour, a minute and a list of repeat options as protobuf fields 1 to 4,
 * defaulting to off, zero and empty.
 */
package app.cache.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class ReminderOptionCacheEntity(
    @ProtoNumber(1)
    @JvmField
    val isEnabled: Boolean = false,
    @ProtoNumber(2)
    @JvmField
    val hour: Int = 0,
    @ProtoNumber(3)
    @JvmField
    val minute: Int = 0,
    @ProtoNumber(4)
    @JvmField
    val reminderRepeatOptions: List<ReminderRepeatOptionCacheEntity> =
        listOf<ReminderRepeatOptionCacheEntity>(),
)
