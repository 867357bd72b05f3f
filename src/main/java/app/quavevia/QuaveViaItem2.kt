package app.quavevia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One pinned item as the widgets store and show it, in the stored form that
 * QuaveViaItemSerializer describes.
 */
@Serializable
@SerialName("org.quasania.presentation.features.oswidgets.pinned.QuaveViaItem")
data class QuaveViaItem2(
    val id: String,
    val title: String,
    @SerialName("subtitle") val artist: String,
    @SerialName("localImagePath") val imageFile: String? = null,
    @SerialName("deepLink") val deepLinkUrl: String,
)
