/*
 * Draws an indeterminate Material progress spinner in the theme's accent color, labelled for
 * accessibility.
 */
package loading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.theme.LocalAppColors
import org.quasania.android.R

/** The spinner a screen shows while its content loads. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // Read during composition, because stringResource can't be called inside the non-composable
    // semantics lambda.
    val description = stringResource(R.string.content_description_loading)
    CircularProgressIndicator(
        modifier = modifier.semantics { contentDescription = description },
        color = LocalAppColors.current.accent,
    )
}
