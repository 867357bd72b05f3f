/*
 * Provides a full-width text action button. ActionItem resolves a string resource, applies a test
 * tag and debounces clicks. RowButton then adds theme padding, height, corner shape, typography
 * and colors that depend on the enabled flag before handing off to ButtonContent.
 */
package app.ui.actions2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.modifiers.withTestTag
import app.ui.sizing.ButtonContentSizing
import app.ui.style.PrimaryButtonColors
import app.ui.style.SecondaryButtonColors
import app.theme.LocalCustomDimensions
import app.ui.typography.LocalCustomTypography
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * RowButton uses smallPadding for enabled rows and smallShape for disabled ones; smallBorder is
 * the sizing shared by every row.
 */
val smallShape = SecondaryButtonColors(12)
val smallPadding = PrimaryButtonColors(12)
val smallBorder = ButtonContentSizing(7)

@Composable
fun ActionItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    textRes: Int,
    enabled: Boolean,
    testTag: String?,
    debounceMillis: Long = 250L,
) {
    val scope = rememberCoroutineScope()
    // This flag survives recomposition and stays true while a click's debounce window is open.
    val job = remember { mutableStateOf(false) }

    val nonDefaultPulser = modifier.withTestTag(testTag)

    // The handler is rebuilt only when scope, onClick or debounceMillis change. The flag is
    // remembered without keys, so an open window survives a rebuilt handler.
    val clickHandler: () -> Unit = remember(scope, onClick, debounceMillis) {
        {
            // Ignores further clicks until the debounce window has passed
            if (!job.value) {
                job.value = true
                onClick()
                // With the default 250ms, a second click 100ms after the first is dropped, while
                // one at 300ms goes through. The reset runs in the composition's scope, so it is
                // cancelled if ActionItem leaves composition.
                scope.launch {
                    delay(debounceMillis)
                    job.value = false
                }
            }
        }
    }

    RowButton(
        modifier = nonDefaultPulser,
        onClick = clickHandler,
        text = stringResource(textRes),
        enabled = enabled,
    )
}

@Composable
fun RowButton(
    modifier: Modifier,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean,
) {
    val dimensions = LocalCustomDimensions.current
    val cornerSize = RoundedCornerShape(dimensions.medium)
    val textStyle = LocalCustomTypography.current.button
    val colors = if (enabled) smallPadding else smallShape

    // No enabled value is passed here. A disabled row is shown only through its disabled colors,
    // and it receives a no-op onClick.
    ButtonContent(
        modifier = modifier
            .padding(horizontal = dimensions.large, vertical = dimensions.medium)
            .fillMaxWidth()
            .height(dimensions.buttonHeight),
        text = text,
        onClick = if (enabled) onClick else ({}),
        contentDescription = text,
        horizontalScale = true,
        collapsable = false,
        colors = colors,
        sizing = smallBorder,
        shape = cornerSize,
        textStyle = textStyle,
    )
}
