/*
 * Maps an icon, an optional label and styling onto BaseButton through PillBar, and adds primary,
 * secondary and tertiary icon-button variants. The primary and secondary variants go through
 * IconButton with primaryColors or secondaryColors. The tertiary one goes through
 * TintedIconButton, which supplies tertiaryColors, so all three end in PillBar.
 */
package ui.iconbutton

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

import button.BaseButton
import button.ButtonColors
import button.ButtonSizes

import buttoncolors.SecondaryColors
import buttoncolors.TertiaryColors

import f2.t0_2

import di.factories.x0_2

import app.ui.text.f_2

import palette.PrimaryColors

import app.theme.LocalTypography


val primaryColors = PrimaryColors(17);

val secondaryColors = SecondaryColors(18);

val tertiaryColors = TertiaryColors(18);

/**
 * With selected at its default of true, the icon goes to BaseButton's first icon slot and the
 * second slot gets null. checked is always false, textStyle is passed as shape, and trailing is
 * passed as labelStyle.
 */
@Composable
public fun PillBar(
        icon: f_2,
        selected: Boolean = true,
        label: String = "",
        trailing: x0_2 = LocalTypography.current.labelStyle,
        contentDescription: String = "",
        onClick: (() -> Unit)?,
        colors: ButtonColors,
        sizes: ButtonSizes,
        modifier: Modifier,
        enabled: Boolean = true,
        textStyle: t0_2 = o0.f_2.a
) {
    // selected decides which of the two icon slots shows the icon
    BaseButton(
            modifier,
            label,
            onClick,
            if (selected) icon else null,
            if (!selected) icon else null,
            contentDescription = contentDescription,
            enabled = enabled,
            checked = false,
            colors = colors,
            sizes = sizes,
            shape = textStyle,
            labelStyle = trailing);
}

@Composable
public fun PrimaryIconButton(contentDescription: String, onClick: () -> Unit, icon: f_2, modifier: Modifier) {
    IconButton(icon, contentDescription, onClick, primaryColors, modifier);
}

@Composable
public fun SecondaryIconButton(
        contentDescription: String,
        onClick: () -> Unit,
        icon: f_2,
        modifier: Modifier
) {
    IconButton(icon, contentDescription, onClick, secondaryColors, modifier);
}

/**
 * Unlike the other two variants, this one skips IconButton, so it gets tintedIconKey as its sizes
 * instead of iconKey.
 */
@Composable
public fun TertiaryIconButton(
        contentDescription: String,
        onClick: () -> Unit,
        icon: f_2,
        modifier: Modifier
) {
    TintedIconButton(icon, contentDescription, onClick, modifier);
}
