package app.norvonex

import kotlinx.serialization.Serializable

@Serializable(with = NorvoNexDataModelSerializer::class)
data class NorvoNexDataModel(
    @JvmField val general: Setting,
    @JvmField val reflections: Setting
) {

    // Used by the serializer: a missing bit in seen means the element was absent and gets its default.
    constructor(seen: Int, general: Setting?, reflections: Setting?) : this(
        if ((seen and 1) == 0) Setting(0, false) else general!!,
        if ((seen and 2) == 0) Setting(0, false) else reflections!!
    )
}
