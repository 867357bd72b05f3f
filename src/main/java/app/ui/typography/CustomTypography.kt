package app.ui.typography

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle

/**
 * A class to hold all typography styles that can be customized.
 *
 * @property display The text style used for large, emphasized text.
 * @property title1 The first-level title text style.
 * @property title2 The second-level title text style.
 * @property title3 The third-level title text style.
 * @property headline1 The first-level headline text style.
 * @property headline2 The second-level headline text style.
 * @property body The main body text style.
 * @property subheadline The style for subheadlines.
 * @property subheadlineLink The style for subheadline links.
 * @property caption The style for captions.
 * @property captionLink The style for caption links.
 * @property label The style for labels.
 * @property monospace1 The first-level monospace text style.
 * @property monospace2 The second-level monospace text style.
 */
@Stable
data class CustomTypography(
    val display: TextStyle = TypographyDefaults.displayLarge,
    val title1: TextStyle = TypographyDefaults.displayMedium,
    val title2: TextStyle = TypographyDefaults.displaySmall,
    val title3: TextStyle = TypographyDefaults.headlineLarge,
    val headline1: TextStyle = TypographyDefaults.headlineMedium,
    val headline2: TextStyle = TypographyDefaults.headlineSmall,
    val body: TextStyle = TypographyDefaults.bodyLarge,
    val subheadline: TextStyle = TypographyDefaults.bodyMedium,
    val subheadlineLink: TextStyle = TypographyDefaults.bodySmall,
    val caption: TextStyle = TypographyDefaults.labelLarge,
    val captionLink: TextStyle = TypographyDefaults.labelSmall,
    val label: TextStyle = TypographyDefaults.numberLarge,
    val monospace1: TextStyle = TypographyDefaults.numberSmall,
    val monospace2: TextStyle = TypographyDefaults.titleLarge,
)
