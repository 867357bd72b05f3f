package remote.notification

import kotlinx.serialization.KSerializer
import org.quasania.android.notifications.remote.model.OpenViewType

/**
 * Maps stored view type values back to the enum.
 */
object ViewTypes {
    /** Falls back to [OpenViewType.Other] when no entry carries the given value. */
    @JvmStatic
    fun fromValue(type: String): OpenViewType = OpenViewType.entries.find { it.type == type } ?: OpenViewType.Other

    fun serializer(): KSerializer<OpenViewType> = kotlinx.serialization.serializer()
}
