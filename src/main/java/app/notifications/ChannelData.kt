/*
 * Serializable id, name and description triple, encoded under a fixed serial name unlike its
 * package.
 */
package app.notifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.quasania.presentation.common.models.notifications.ChannelData")
data class ChannelData(
    val id: String,
    val name: String,
    val description: String,
)
