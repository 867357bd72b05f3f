/*
 * Builds a plain icon button by passing its arguments to PillBar with iconKey as the sizes, so
 * PillBar's other parameters, such as selected and label, keep their defaults.
 */
package ui.iconbutton

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

import button.ButtonColors

import dimens.IconButtonSizes

import app.ui.text.f_2


val iconKey = IconButtonSizes(12);

val alternateIconKey = IconButtonSizes(13);

@Composable
public fun IconButton(icon: f_2, contentDescription: String, onClick: () -> Unit, colors: ButtonColors, modifier: Modifier) {
    PillBar(icon, contentDescription = contentDescription, onClick = onClick, colors = colors, sizes = iconKey, modifier = modifier);
}
