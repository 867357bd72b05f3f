package app.norvonex

import kotlinx.serialization.Serializable

/**
 * One of the two NorvoNex settings (general, reflections): whether it is on and its duration.
 */
@Serializable(with = SettingSerializer::class)
data class Setting(
    @JvmField val duration: Int,
    @JvmField val enabled: Boolean,
) {
    // Used by the serializer: a missing bit in seen means the element was absent and gets its default.
    constructor(seen: Int, duration: Int, enabled: Boolean) : this(
        if ((seen and 2) == 0) 0 else duration,
        if ((seen and 1) == 0) false else enabled,
    )
}
