package app.ui.shadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The shadow the floating player casts on the screen under it, in the player's [shape]. */
fun Modifier.playerShadow(shape: Shape): Modifier = shadow(elevation = 8.dp, shape = shape)
