/*
 * Draws the back arrow as an icon button that runs the caller's onClick; the auto-mirrored arrow
 * flips to point the other way in right-to-left layouts.
 */
package app.navigationbutton

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.quasania.android.R

/**
 * The arrow button that leaves a screen.
 */
@Composable
fun BackButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The content description comes from a string resource, so screen readers announce the
        // button.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.webview_back))
    }
}
