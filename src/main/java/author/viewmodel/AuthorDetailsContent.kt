/*
 * Shows an author's details from the navigation arguments: the name as a headline and, below it,
 * the bio in secondary text, in a padded column that scrolls when it is taller than the screen.
 */
package author.viewmodel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.theme.LocalAppTypography

/**
 * The author details screen: the author that the navigation hands in, by name, and their bio when
 * they have one.
 */
@Composable
fun AuthorDetailsContent(args: AuthorDetailsFragmentArgs) {
    val author = args.authorDetails
    AppTheme {
        // The padding comes after verticalScroll, so it sits inside the scrolled area and scrolls
        // with the text.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(author.name, style = LocalAppTypography.current.headline, color = LocalAppColors.current.textPrimary)
            // A null, empty or whitespace-only bio shows no second text.
            author.bio?.takeIf { it.isNotBlank() }?.let {
                Text(it, modifier = Modifier.padding(top = 12.dp), style = LocalAppTypography.current.body, color = LocalAppColors.current.textSecondary)
            }
        }
    }
}
