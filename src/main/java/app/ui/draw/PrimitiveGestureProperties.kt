/*
 * Value holder bundling the gesture settings for one element. Equality compares all six fields,
 * including the actions map.
 */
package app.ui.draw

import androidx.compose.ui.semantics.Role
import app.common.GestureIndication
import app.task.Collector
import app.task.ItemType

data class PrimitiveGestureProperties(
    val actionsDelegate: ItemType,
    val actions: Map<*, *>,
    val interactionSource: Collector,
    val indication: GestureIndication?,
    val enabled: Boolean,
    val role: Role,
)
