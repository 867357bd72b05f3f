/*
 * Holds spacing constants built once in the static initializer and builds ColorSets that merge
 * caller colors with theme defaults cached per ProgramAdapter.
 */
package app.favorites;

import app.graphics.ColorValue;
import app.layout.LayoutHelper;
import app.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import app.tokens.ButtonTokens;
import app.tokens.ColorRole;
import app.tokens.DisabledTokens;
import app.tokens.SizeTokens;

public abstract class Defaults {
    public static final float defaultPadding;
    public static final PaddingValues defaultShape;
    public static final float defaultSpacing;

    static {
        float f7 = ButtonTokens.leadingSpace;
        float f9 = ButtonTokens.trailingSpace;
        float f10 = 16;
        float f11 = SizeTokens.height;
        float f12 = 8;
        new PaddingValues(f7, f12, f9, f12);
        LayoutHelper.padding(f10, f12, f9, f12);
        float f13 = 12;
        // Uses 12 in the first and third positions and 8 in the second and fourth.
        defaultShape = new PaddingValues(f13, f12, f13, f12);
        LayoutHelper.padding(f13, f12, f10, f12);
        defaultPadding = (float) 58;
        defaultSpacing = SizeTokens.height;
    }

    /**
     * Builds the default colors once per ProgramAdapter and caches them in its cachedColorSet, so
     * later calls return the same instance. Top and end are transparent, start is the Primary
     * role, and disabled is the disabled label color at DisabledTokens.opacity alpha.
     */
    public static final ColorSet resolveStyle(ProgramAdapter programAdapter) {
        ColorSet colorSet = programAdapter.cachedColorSet;
        if (colorSet == null) {
            long j6 = ColorValue.transparent;
            long b = ColorLookup.resolve(programAdapter, ColorRole.Primary);
            long b5 = ColorLookup.resolve(programAdapter, DisabledTokens.labelColor);
            colorSet = new ColorSet(j6, b, j6, ColorValue.withAlpha(DisabledTokens.opacity, b5));
            programAdapter.cachedColorSet = colorSet;
        }
        return colorSet;
    }

    public static final ColorSet styleOf(long j6, long j9, Composer composer, int i7) {
        long j10;
        // Bit 0 of i7 tells that the caller left the first color out, so j6 is ignored and top
        // starts as ColorValue.unspecified; for example, i7 = 1 discards j6 even when it is a real
        // color.
        if ((i7 & 1) != 0) {
            j10 = ColorValue.unspecified;
        } else {
            j10 = j6;
        }
        long j12 = ColorValue.unspecified;
        long j11 = j9;
        CompositionLocal compositionLocal = ColorLookup.localScheme;
        ColorSet resolveStyle = resolveStyle((ProgramAdapter) ((Composer) composer).consume(compositionLocal));
        // 16 marks an unspecified color, which falls back to the cached defaults
        if (j10 == 16) {
            j10 = resolveStyle.topColor;
        }
        if (j11 == 16) {
            j11 = resolveStyle.startColor;
        }
        // End and disabled colors have no parameter and are chosen by the same marker test applied
        // to ColorValue.unspecified.
        long j13 = j12 != 16 ? j12 : resolveStyle.endColor;
        long j14 = j12 == 16 ? resolveStyle.disabledColor : j12;
        return new ColorSet(j10, j11, j13, j14);
    }
}
