package modifiers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/** A whole screen's content: it fills the screen. */
fun Modifier.screenModifier(): Modifier = fillMaxSize()
