/*
 * Builds the renew subscription sheet's texts from the mapper on each composition and stacks them
 * in one centred, evenly spaced column with Close last.
 */
package app.ui.renew

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.resources2.ResourceReader
import app.theme.AppTheme
import app.ui.typography.TypographyProvider
import org.quasania.android.R

/**
 * The renew subscription sheet: the view item RenewSubscriptionMapper builds (title, body, subheadline), and Close,
 * which calls the fragment's dismiss (the sheet's send event is in no file, so no send button is shown).
 */
@Composable
fun RenewSubscriptionContent(dismiss: () -> Unit) {
    // The mapper reads resources through the composition's context and is given null, so no caller
    // input shapes the texts. The result is not remembered, so every recomposition maps again.
    val viewItem = RenewSubscriptionMapper(ResourceReader(LocalContext.current)).map(null)
    TypographyProvider.Provide {
        // `contentSpacing` serves both as the outer padding and as the gap between children.
        Column(
            modifier = Modifier.fillMaxWidth().background(AppTheme.colors.background).padding(AppTheme.dimensions.contentSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.contentSpacing),
        ) {
            Text(viewItem.title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.playerTitle)
            Text(viewItem.body, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            // The subheadline comes after the body in the secondary text colour.
            Text(viewItem.subheadline, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
            // Close does nothing but call `dismiss`.
            TextButton(onClick = dismiss) { Text(stringResource(R.string.close)) }
        }
    }
}
