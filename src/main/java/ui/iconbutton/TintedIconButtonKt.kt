/*
 * Supplies a tinted icon button that passes its arguments to PillBar with tertiaryColors from
 * PillBarKt and tintedIconKey as the sizes, leaving PillBar's other parameters at their defaults.
 */
package ui.iconbutton

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

import dimens.IconButtonSizes

import app.ui.text.f_2


val tintedIconKey = IconButtonSizes(14);

@Composable
public fun TintedIconButton(
        icon: f_2,
        contentDescription: String,
        onClick: () -> Unit,
        modifier: Modifier
) {
    PillBar(icon, contentDescription = contentDescription, onClick = onClick, colors = tertiaryColors, sizes = tintedIconKey, modifier = modifier);
}
