/*
 * Defines the colour, spacing and text-style sets that the app's composables read, and the
 * composable that installs them. AppColors, Dimens and AppTypography each take a small set of base
 * values in their constructors, and their many extra properties are getters that return one of
 * those values or a fixed size, so changing a base value moves every name that reads it. Three
 * static composition locals carry one instance of each down the tree. The AppTheme function
 * supplies them, and the AppTheme object reads them back, either as composable getters or through
 * a Composer that a caller passes in. Outside any AppTheme call, reads fall back to the locals'
 * defaults: dark colours, default Dimens and default AppTypography.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's Compose theme as its screens read it: colours (LocalAppColors, AppTheme.colors), sizes
 * (LocalDimensions, LocalDimens, AppTheme.dimensions/dimens/spacing) and text styles
 * (LocalAppTypography, AppTheme.typography). Screens written at different times name the same
 * slots differently; each name they read is a property here.
 */
@Immutable
class AppColors(
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val background: Color,
    val backgroundVariant: Color,
    val backgroundLayer2: Color,
    val surface: Color,
    val primary: Color,
    val accent: Color,
    val border: Color,
    val disabled: Color,
    val error: Color,
) {
    /**
     * The getters from here to the end of the class store nothing. Each one returns one of the
     * twelve constructor colours on every read, so an AppColors built with different arguments
     * changes every name mapped to that colour.
     */
    val textColor get() = textPrimary
    val titleColor get() = textPrimary
    val titleText get() = textPrimary
    val textHeading get() = textPrimary
    val contentPrimary get() = textPrimary
    val content get() = textPrimary
    val onSurface get() = textPrimary
    val cardText get() = textPrimary
    val iconPrimary get() = textPrimary
    val icon get() = textPrimary
    val iconTint get() = textPrimary
    val subtitleColor get() = textSecondary
    val subtitleText get() = textSecondary
    val onSurfaceVariant get() = textSecondary
    val iconSecondary get() = textSecondary
    val placeholder get() = textTertiary
    val backgroundColor get() = background
    val backgroundPrimary get() = background
    val headerBackground get() = background
    val emptyStateBackground get() = backgroundVariant
    val cardBackground get() = backgroundVariant
    val optionsBackground get() = backgroundLayer2
    val surfaceColor get() = surface
    val accentColor get() = accent
    val trackAccent get() = accent
    val pinTint get() = accent
    /**
     * notificationDot follows the palette's error colour, not accent, so a palette with a
     * different error value also recolours the dot.
     */
    val notificationDot get() = error
    val chartPrimary get() = accent
    /**
     * chartSecondary shares textTertiary rather than a colour of its own, so dimming tertiary text
     * also dims the secondary chart series.
     */
    val chartSecondary get() = textTertiary
    val outline get() = border
    val borderPrimary get() = border
    val actionEnabled get() = primary
    /**
     * actionDisabled, linkDisabled and textDisabled all return the same disabled colour.
     */
    val actionDisabled get() = disabled
    val linkText get() = accent
    val linkContent get() = accent
    val linkIcon get() = accent
    val linkRipple get() = accent
    val linkDisabled get() = disabled
    val progressFill get() = accent
    val progressTrack get() = backgroundLayer2
    val progressBorder get() = border
    val progressContent get() = textPrimary
    val textDisabled get() = disabled
    val labelColor get() = textSecondary
}

/**
 * The dark palette. It is the default value of LocalAppColors, and AppTheme picks it when
 * darkTheme is true and no colors argument is given. Each call builds a new instance.
 */
fun darkAppColors() = AppColors(
    textPrimary = Color(0xFFFFFFFF), textSecondary = Color(0xB3FFFFFF), textTertiary = Color(0x80FFFFFF),
    background = Color(0xFF10131A), backgroundVariant = Color(0xFF1B1F29), backgroundLayer2 = Color(0xFF262B37),
    surface = Color(0xFF1B1F29), primary = Color(0xFFFFFFFF), accent = Color(0xFF6C8CFF),
    border = Color(0x33FFFFFF), disabled = Color(0x4DFFFFFF), error = Color(0xFFFF5C5C),
)

/**
 * The light palette. AppTheme uses it only when colors is null and darkTheme is false.
 */
fun lightAppColors() = AppColors(
    textPrimary = Color(0xFF10131A), textSecondary = Color(0xB310131A), textTertiary = Color(0x8010131A),
    background = Color(0xFFFFFFFF), backgroundVariant = Color(0xFFF2F3F7), backgroundLayer2 = Color(0xFFE4E6EE),
    surface = Color(0xFFF2F3F7), primary = Color(0xFF10131A), accent = Color(0xFF3356D6),
    border = Color(0x3310131A), disabled = Color(0x4D10131A), error = Color(0xFFD32F2F),
)

/** The spacing scale: 4, 8, 12, 16, 24, 32, 48 dp, and the sizes derived from it. */
@Immutable
class Dimens(
    val xs: Dp = 4.dp,
    val sm: Dp = 8.dp,
    val md: Dp = 16.dp,
    val lg: Dp = 24.dp,
    val xl: Dp = 32.dp,
    val xxl: Dp = 48.dp,
) {
    // None of these getters hold state. Those that return a constructor field follow it, while
    // those written as literals stay fixed. For example, Dimens(md = 20.dp).padding gives 20 dp,
    // but fieldSpacing stays 12 dp. AppTheme always provides Dimens() with its defaults, so only
    // code that builds its own Dimens sees other values.
    val spacingXxs get() = 2.dp
    val superSmallSpacer get() = 2.dp
    val spacingXs get() = xs
    val spacingExtraSmall get() = xs
    val space1 get() = xs
    val spacingS get() = sm
    val spacingSmall get() = sm
    val smallSpacing get() = sm
    val space2 get() = sm
    // textSpacing is xs (4 dp), half of titleSpacing, which is sm (8 dp).
    val textSpacing get() = xs
    val titleSpacing get() = sm
    val itemSpacing get() = sm
    val iconPadding get() = sm
    // 12 dp is not on the constructor scale. It is a literal between sm and md, so it does not
    // move when either of them changes.
    val fieldSpacing get() = 12.dp
    val space3 get() = 12.dp
    val spacingM get() = md
    val spacingMedium get() = md
    val mediumSpacing get() = md
    val mediumSpace get() = md
    val spaceMedium get() = md
    val paddingMedium get() = md
    val padding get() = md
    val medium get() = md
    val space4 get() = md
    val spacing get() = md
    val contentPadding get() = md
    val contentSpacing get() = md
    val itemPadding get() = md
    val horizontalPadding get() = md
    val horizontalItemPadding get() = md
    val listHorizontalPadding get() = md
    val textHorizontalPadding get() = md
    val verticalPadding get() = md
    val topPadding get() = md
    val bottomPadding get() = md
    val endPadding get() = md
    val screenPadding get() = md
    val customScreenMargins get() = md
    val sheetPadding get() = md
    val chartSpacing get() = sm
    val chartBottomPadding get() = md
    val spacingL get() = lg
    val spacingLarge get() = lg
    val spaceLarge get() = lg
    val large get() = lg
    val space5 get() = lg
    val sectionSpacing get() = lg
    val proportionalLargeSpace get() = lg
    val spacingXl get() = xl
    val spacingXLarge get() = xl
    val spacingExtraLarge get() = xl
    val xLarge get() = xl
    // space75 is a fixed 40 dp that no constructor field feeds.
    val space75 get() = 40.dp
    val spacingXxl get() = xxl
    val xxLarge get() = xxl
    val xxxLarge get() = 64.dp
    val cornerRadius get() = 12.dp
    val cornerRadiusMedium get() = 12.dp
    val cornerRadiusLarge get() = 24.dp
    val playerCornerRadius get() = 16.dp
    val borderWidth get() = 1.dp
    val borderWidthFocused get() = 2.dp
    val strokeWidthThin get() = 1.dp
    val strokeWidthThick get() = 3.dp
    val loaderStrokeWidth get() = 3.dp
    val loaderSize get() = 40.dp
    val iconSize get() = 24.dp
    val iconSizeSmall get() = 16.dp
    val iconButtonWidth get() = 48.dp
    val tiny get() = 2.dp
    val small get() = sm
    val extraLarge get() = xl
    val screenHorizontalPadding get() = md
    val removeSpacing get() = sm
    val pageSpacing get() = lg
    val imageCornerRadius get() = 8.dp
    val checkboxSize get() = 20.dp
    val checkboxCornerRadius get() = 4.dp
    // The size ladder below is all literals. smSize (4 dp) and sm3Size (8 dp) match the defaults
    // of xs and sm but do not follow them.
    val xxxsSize get() = 1.dp
    val xsSize get() = 3.dp
    val smSize get() = 4.dp
    val sm2Size get() = 6.dp
    val sm3Size get() = 8.dp
    val mdSize get() = 16.dp
    val md2Size get() = 20.dp
    val md3Size get() = 24.dp
    val lgSize get() = 32.dp
    val xlSize get() = 56.dp
    val xxlSize get() = 64.dp
}

/**
 * Each style sets only font size, line height and, for some, weight. Colour and font family stay
 * unspecified in these TextStyles, so the caller or the Text call supplies them.
 */
@Immutable
class AppTypography(
    val title: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.SemiBold),
    val headline: TextStyle = TextStyle(fontSize = 28.sp, lineHeight = 34.sp, fontWeight = FontWeight.SemiBold),
    val subtitle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium),
    val body: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp),
    val bodySmall: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val button: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold),
    val buttonSmall: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.SemiBold),
) {
    /**
     * title1 and screenTitle return headline (28 sp), not title (20 sp). heading, title3,
     * sheetTitle and playerTitle return title.
     */
    val title1 get() = headline
    val screenTitle get() = headline
    val heading get() = title
    val title3 get() = title
    val titleStyle get() = title
    val cardTitle get() = subtitle
    val sheetTitle get() = title
    val playerTitle get() = title
    val titleSmall get() = subtitle
    val subheadline get() = subtitle
    val subtitleStyle get() = subtitle
    val playerSubtitle get() = bodySmall
    val bodyLarge get() = body
    val bodyStyle get() = body
    val sheetBody get() = body
    val labelLarge get() = buttonSmall
    val labelMedium get() = bodySmall
    val labelSmall get() = caption
    val caption1 get() = caption
    val caption2 get() = caption
    val buttonText get() = button
    val body1 get() = body
    val bodyMedium get() = body
    val titleMedium get() = subtitle
    /**
     * titleMediumRegular is the only getter here that builds a new style: a copy of subtitle with
     * Normal weight, so 16 sp on 22 sp line height. A fresh TextStyle is made on each read.
     */
    val titleMediumRegular get() = subtitle.copy(fontWeight = FontWeight.Normal)
    val listItem get() = body
    val listHeader get() = subtitle
    val link get() = body
    val labelStyle get() = caption
}

/**
 * Static locals: when a provider changes the value, the whole content under it recomposes, not
 * only the readers. The lambda default is used only where no AppTheme encloses the read.
 */
val LocalAppColors = staticCompositionLocalOf { darkAppColors() }
val LocalDimensions = staticCompositionLocalOf { Dimens() }
/**
 * LocalDimens, LocalColors, LocalTypography, LocalAppDimensions and LocalCustomDimensions return
 * the very same local objects. Providing or reading through any of these names is the same as
 * using LocalDimensions, LocalAppColors or LocalAppTypography.
 */
val LocalDimens get() = LocalDimensions
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
val LocalColors get() = LocalAppColors
val LocalTypography get() = LocalAppTypography
val LocalAppDimensions get() = LocalDimensions
val LocalCustomDimensions get() = LocalDimensions

/**
 * The getters read whatever the nearest provider supplies. dimensions, dimens and spacing return
 * the same Dimens instance. ReadOnlyComposable marks them as reads that add no groups to the
 * composition.
 */
object AppTheme {
    val colors: AppColors @Composable @ReadOnlyComposable get() = LocalAppColors.current
    val dimensions: Dimens @Composable @ReadOnlyComposable get() = LocalDimensions.current
    val dimens: Dimens @Composable @ReadOnlyComposable get() = LocalDimensions.current
    val spacing: Dimens @Composable @ReadOnlyComposable get() = LocalDimensions.current
    val typography: AppTypography @Composable @ReadOnlyComposable get() = LocalAppTypography.current

    // The getters above in the compiled form Java-shaped callers use (the composer passed in).
    @OptIn(InternalComposeApi::class)
    fun colors(composer: Composer): AppColors = composer.consume(LocalAppColors)
    /**
     * consume reads the local's value at the point the given Composer is composing. This is the
     * same value LocalDimensions.current gives there, so the composer passed in must be the one
     * currently running.
     */
    @OptIn(InternalComposeApi::class)
    fun dimensions(composer: Composer): Dimens = composer.consume(LocalDimensions)
    @OptIn(InternalComposeApi::class)
    fun typography(composer: Composer): AppTypography = composer.consume(LocalAppTypography)
}

/** Provides the app's colours (dark or light), sizes and text styles to [content]. */
@Composable
fun AppTheme(
    colors: AppColors? = null,
    typography: AppTypography? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // A colors argument overrides darkTheme. For example, AppTheme(darkTheme = false) with colors
    // null provides lightAppColors(), while colors = darkAppColors() stays dark whatever darkTheme
    // says. Dimens has no parameter and is always the default scale.
    CompositionLocalProvider(
        LocalAppColors provides (colors ?: if (darkTheme) darkAppColors() else lightAppColors()),
        LocalDimensions provides Dimens(),
        LocalAppTypography provides (typography ?: AppTypography()),
        content = content,
    )
}
