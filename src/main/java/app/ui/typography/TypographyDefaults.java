/*
 * Builds fourteen shared text styles once, in a static initializer, from the FontDefaults families
 * and three weights. Each style comes from TypographyLocals.textStyle with a size, a weight, a
 * family and two further numbers. Reading any field first initializes FontDefaults, since the
 * initializer reads its families. Some styles share identical arguments: bodyLarge with
 * bodyMedium, and bodySmall with labelLarge. Changing one of each pair does not change the other.
 */
package app.ui.typography;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public abstract class TypographyDefaults {
    public static final TextStyle bodyLarge;
    public static final TextStyle bodyMedium;
    public static final TextStyle bodySmall;
    public static final TextStyle displayLarge;
    public static final TextStyle displayMedium;
    public static final TextStyle displaySmall;
    public static final TextStyle headlineLarge;
    public static final TextStyle headlineMedium;
    public static final TextStyle headlineSmall;
    public static final TextStyle labelLarge;
    public static final TextStyle labelSmall;
    public static final TextStyle numberLarge;
    public static final TextStyle numberSmall;
    public static final TextStyle titleLarge;

    static {
        // The three display styles and headlineLarge use the Inter medium family with medium
        // weight.
        FontFamily listAdapter = FontDefaults.interMedium;
        FontWeight itemType = FontWeight.Companion.getMedium();
        displayLarge = TypographyLocals.textStyle(48, itemType, listAdapter, 0, 48);
        displayMedium = TypographyLocals.textStyle(32, itemType, listAdapter, 0, 38);
        displaySmall = TypographyLocals.textStyle(24, itemType, listAdapter, 0, 32);
        headlineLarge = TypographyLocals.textStyle(20, itemType, listAdapter, 0.1, 26);
        // headlineMedium and headlineSmall switch to Inter semi-bold with semi-bold weight.
        FontFamily listAdapter2 = FontDefaults.interSemiBold;
        FontWeight itemType2 = FontWeight.Companion.getSemiBold();
        headlineMedium = TypographyLocals.textStyle(20, itemType2, listAdapter2, 0.2, 26);
        headlineSmall = TypographyLocals.textStyle(17, itemType2, listAdapter2, 0.34, 22);
        // titleLarge, the body styles and the label styles all use Inter regular with normal
        // weight.
        FontFamily listAdapter3 = FontDefaults.interRegular;
        FontWeight itemType3 = FontWeight.Companion.getNormal();
        titleLarge = TypographyLocals.textStyle(17, itemType3, listAdapter3, 0.17, 22);
        bodyLarge = TypographyLocals.textStyle(14, itemType3, listAdapter3, 0.14, 20);
        bodyMedium = TypographyLocals.textStyle(14, itemType3, listAdapter3, 0.14, 20);
        bodySmall = TypographyLocals.textStyle(12, itemType3, listAdapter3, 0.3, 16);
        labelLarge = TypographyLocals.textStyle(12, itemType3, listAdapter3, 0.3, 16);
        labelSmall = TypographyLocals.textStyle(10, itemType3, listAdapter3, 0.35, 10);
        FontFamily listAdapter4 = FontDefaults.robotoFlexMedium;
        // numberLarge reuses the medium weight from itemType with Roboto Flex medium, while
        // numberSmall pairs Roboto Flex regular with normal weight.
        numberLarge = TypographyLocals.textStyle(48, itemType, listAdapter4, 0.96, 48);
        numberSmall = TypographyLocals.textStyle(18, itemType3, FontDefaults.robotoFlexRegular, 0.36, 22);
    }
}
