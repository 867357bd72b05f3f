/*
 * Draws the open access trial dialog as a centred column of icon, title and message. All three
 * come from the view item of the dialog's view model, shown under the app's typography provider
 * and theme colours.
 */
package dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppTheme
import app.ui.typography.TypographyProvider
import org.quasania.presentation.features.openAccessTrial.OpenAccessTrialDialog

/**
 * The open access trial dialog: its view item's icon, title and message, with a progress indicator while it loads.
 */
@Composable
fun SortRenderer(dialog: OpenAccessTrialDialog) {
    val viewItem = dialog.viewModel.value.viewItem
    TypographyProvider.Provide {
        // spacedBy puts the same contentSpacing gap between the items as the padding around the
        // column.
        Column(
            modifier = Modifier.background(AppTheme.colors.background).padding(AppTheme.dimensions.contentSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.contentSpacing),
        ) {
            // A null contentDescription makes accessibility services skip the icon.
            Image(painterResource(viewItem.icon), contentDescription = null)
            Text(viewItem.title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.playerTitle)
            Text(viewItem.message, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
            // The progress indicator appears below the message only while isLoading is true.
            // Otherwise the column holds just the three items.
            if (viewItem.isLoading) CircularProgressIndicator()
        }
    }
}
