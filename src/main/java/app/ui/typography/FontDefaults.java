/*
 * Loads the app's font families from font resources once, during class initialization, and exposes
 * a static composition local whose default value is a fresh CustomTypography. Only
 * robotoFlexMedium passes an explicit weight to TypographyLocals.fontFamily; the others pass null.
 */
package app.ui.typography;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import org.quasania.android.R;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class FontDefaults {
    public static final FontFamily interRegular = TypographyLocals.fontFamily(R.font.font_family_inter, null);
    public static final FontFamily interMedium = TypographyLocals.fontFamily(R.font.font_family_inter_medium, null);
    public static final FontFamily interSemiBold = TypographyLocals.fontFamily(R.font.font_family_inter_semi_bold, null);
    public static final FontFamily robotoFlexRegular = TypographyLocals.fontFamily(R.font.roboto_flex_regular, null);
    public static final FontFamily robotoFlexMedium = TypographyLocals.fontFamily(R.font.roboto_flex_medium, FontWeight.Companion.getMedium());
    /**
     * Because this is a staticCompositionLocalOf, providing a different value recomposes the whole
     * provided subtree instead of tracking individual reads.
     */
    public static final ProvidableCompositionLocal<CustomTypography> fontDefaults = CompositionLocalKt.staticCompositionLocalOf(CustomTypography::new);
}
