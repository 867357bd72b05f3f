/*
 * Associates a display name with a Compose font family and font weight, with no logic of its own.
 */
package app.debugger

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

data class DebuggerFontItem(
    val name: String,
    val fontFamily: FontFamily,
    val fontWeight: FontWeight
)
