@file:JvmName("TypographyLocals")

package app.ui.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** The typography the theme provides (FontDefaults.fontDefaults). */
val LocalCustomTypography: ProvidableCompositionLocal<CustomTypography> get() = FontDefaults.fontDefaults

/** The spacing scale the theme provides (ShapeDefaults.defaultShapes). */
val DefaultCustomDimensions: ProvidableCompositionLocal<CustomDimensions> get() = ShapeDefaults.defaultShapes

/** A family of the one font file [resId], at [weight] (normal when null). */
fun fontFamily(resId: Int, weight: FontWeight?): FontFamily = FontFamily(Font(resId, weight ?: FontWeight.Normal))

/** A text style of the theme's scale; a letter spacing of 0 em leaves it unspecified. */
fun textStyle(fontSizeSp: Int, weight: FontWeight, family: FontFamily, letterSpacingEm: Double, lineHeightSp: Int): TextStyle =
    TextStyle(
        fontSize = fontSizeSp.sp,
        fontWeight = weight,
        fontFamily = family,
        letterSpacing = if (letterSpacingEm == 0.0) TextUnit.Unspecified else letterSpacingEm.em,
        lineHeight = lineHeightSp.sp,
    )
