package remote.notification

import m10.b_2
import org.cyretor.presentation.remoteNotificationManager.model.OpenViewType

/**
 * Maps stored view type values back to the enum.
 */
object ViewTypes {
    /** Falls back to [OpenViewType.Other] when no entry carries the given value. */
    @JvmStatic
    fun fromValue(type: String): OpenViewType = OpenViewType.entries.find { it.value == type } ?: OpenViewType.Other

    /**
     * The cast is unchecked; it relies on serializerLazy holding a serializer for OpenViewType.
     */
    @Suppress("UNCHECKED_CAST")
    fun serializer(): b_2<OpenViewType> = OpenViewType.serializerLazy.value as b_2<OpenViewType>
}
