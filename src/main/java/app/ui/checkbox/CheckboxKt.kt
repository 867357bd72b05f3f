/*
 * Draws checkbox-style toggles and read-only checkmarks on top of ButtonContent, using a two-case
 * state value to pick the check icon, the tint and the spoken state. The Boolean entry points map
 * true to CollectionItem and false to DurationFormatter, then delegate downward.
 * rememberedCheckbox and checkboxWithText call checkbox, checkbox calls triStateCheckbox, and
 * boolCheckmarkIcon calls checkmarkIcon. The remembering variants keep a local MutableState so the
 * box flips as soon as it is tapped, then report the new value to the caller.
 */
package app.ui.checkbox

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.background.ModeDispatcher
import e40.HorizontalDivider
import app.media.MediaUtils
import app.theme.LocalPalettes
import org.quasania.android.R
import app.ui.actions2.ButtonContent
import app.theme.LocalCustomDimensions
import app.ui.typography.LocalCustomTypography
import xr.accessibleClickable
import xr.clearSemantics
import xr.withTag
import app.notification.local.ContentTypeConverter

private val defaultColorsHolder = ContentTypeConverter()

/**
 * Passed as colors to every ButtonContent call in this file; only the tint changes between states.
 */
private val defaultColors = PlayerContext(0)

/**
 * Checked-state tint; uncheckedTint below is the other case, and both are chosen by the same when
 * over state in triStateCheckbox and checkmarkIcon.
 */
private val checkedTint = ModeDispatcher(5)

private val uncheckedTint = MediaUtils(5)

@Composable
public fun triStateCheckbox(
    modifier: Modifier,
    state: HorizontalDivider,
    enabled: Boolean,
    onCheckedChange: Function1<Boolean, Unit>,
    contentDescription: String,
) {
    // The checked case shows the check drawable; the unchecked case passes null, so no left icon
    // is given and only the tinted rounded shape remains.
    val icon = when (state) {
        is CollectionItem -> painterResource(R.drawable.ic_base_check)
        is DurationFormatter -> null
    }
    val colors = when (state) {
        is CollectionItem -> checkedTint
        is DurationFormatter -> uncheckedTint
    }
    // The callback receives the value after toggling, not the current one: a checked box reports
    // false and an unchecked box reports true.
    val onClick: Function0<Unit> = when (state) {
        is CollectionItem -> {
            { onCheckedChange.invoke(false) }
        }
        is DurationFormatter -> {
            { onCheckedChange.invoke(true) }
        }
    }
    // The spoken state becomes the icon description, while contentDescription is used only for
    // withTag on the modifier.
    val stateDescription = stringResource(
        when (state) {
            is CollectionItem -> R.string.content_description_checked
            is DurationFormatter -> R.string.content_description_not_checked
        },
    )
    ButtonContent(
        modifier = modifier.withTag(contentDescription),
        text = "",
        onClick = onClick,
        leftIcon = icon,
        leftIconDescription = stateDescription,
        enabled = enabled,
        tint = colors,
        colors = defaultColors,
        shape = RoundedCornerShape(LocalCustomDimensions.current.checkboxCornerRadius),
    )
}

@Composable
public fun checkbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: Function1<Boolean, Unit>,
    text: String = "",
) {
    // true maps to CollectionItem and false to DurationFormatter, the same mapping
    // boolCheckmarkIcon uses.
    val state = if (checked) CollectionItem else DurationFormatter
    triStateCheckbox(
        modifier = modifier,
        state = state,
        enabled = enabled,
        onCheckedChange = onCheckedChange,
        contentDescription = text,
    )
}

@Composable
public fun rememberedCheckbox(
    modifier: Modifier,
    checked: Boolean,
    onCheckedChange: Function1<Boolean, Unit>,
) {
    // Keyed on checked, so a new value from the caller rebuilds this state, while taps in between
    // update it locally and the box redraws before the caller recomposes.
    val stickyState = remember(checked) { mutableStateOf(checked) }
    checkbox(
        modifier = modifier,
        checked = stickyState.value,
        enabled = true,
        onCheckedChange = { isChecked ->
            stickyState.value = isChecked
            onCheckedChange.invoke(isChecked)
        },
    )
}

@Composable
public fun checkboxWithText(
    modifier: Modifier = Modifier,
    onCheckedChange: Function1<Boolean, Unit>,
    checked: Boolean,
    enabled: Boolean = true,
    text: String,
    contentDescription: String = text,
) {
    // Not keyed, so this state is seeded from checked on first composition only, and after that it
    // changes only through taps on the row or the box.
    val stickyState = remember { mutableStateOf(checked) }
    // Builds the row's spoken label from the text and the current checked or not-checked string,
    // so it is recomputed whenever stickyState changes.
    val description = stringResource(
        R.string.content_description_checkbox,
        text,
        stringResource(
            if (stickyState.value) {
                R.string.content_description_checked
            } else {
                R.string.content_description_not_checked
            },
        ),
    )
    Row(
        modifier = modifier.accessibleClickable(
            text,
            description,
            {
                // Flips the state first and then reports it, so the callback sees the new value;
                // for example, false becomes true and onCheckedChange(true) fires.
                stickyState.value = !stickyState.value
                onCheckedChange.invoke(stickyState.value)
            },
            null,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The box and the label both clear their semantics, so the row's accessibleClickable is
        // the node that gets announced; a tap on the box itself still updates the same
        // stickyState.
        checkbox(
            modifier = modifier
                .size(
                    LocalCustomDimensions.current.checkboxSize,
                    LocalCustomDimensions.current.checkboxSize,
                )
                .clearSemantics(),
            checked = stickyState.value,
            enabled = enabled,
            onCheckedChange = { isChecked ->
                stickyState.value = isChecked
                onCheckedChange.invoke(isChecked)
            },
            text = contentDescription,
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 10.dp).clearSemantics(),
            color = LocalPalettes.current.checkboxLabel,
            style = LocalCustomTypography.current.checkboxLabel,
        )
    }
}

@Composable
public fun checkmarkIcon(
    modifier: Modifier,
    state: HorizontalDivider,
    contentDescription: String,
) {
    val icon = when (state) {
        is CollectionItem -> painterResource(R.drawable.ic_base_check)
        is DurationFormatter -> null
    }
    val colors = when (state) {
        is CollectionItem -> checkedTint
        is DurationFormatter -> uncheckedTint
    }
    // Joins contentDescription with a checked or unchecked string through a two-argument format;
    // the unchecked case uses content_description_unchecked, not the not_checked string used by
    // the toggles.
    val description = stringResource(
        R.string.content_description_two_variables,
        contentDescription,
        stringResource(
            when (state) {
                is CollectionItem -> R.string.content_description_checked
                is DurationFormatter -> R.string.content_description_unchecked
            },
        ),
    )
    // onClick is null and enabled is fixed at true, so this mark only displays a state and never
    // reports taps.
    ButtonContent(
        modifier = modifier,
        text = "",
        onClick = null,
        leftIcon = icon,
        leftIconDescription = description,
        enabled = true,
        tint = colors,
        colors = defaultColors,
        shape = RoundedCornerShape(LocalCustomDimensions.current.checkboxCornerRadius),
    )
}

@Composable
public fun boolCheckmarkIcon(
    modifier: Modifier,
    checked: Boolean,
    enabled: Boolean,
    contentDescription: String,
) {
    val state = if (checked) CollectionItem else DurationFormatter
    checkmarkIcon(
        modifier = modifier,
        state = state,
        contentDescription = contentDescription,
    )
}
