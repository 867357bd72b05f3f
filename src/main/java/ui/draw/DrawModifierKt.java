/*
 * Provides Modifier factory functions. Some return the receiver unchanged when the argument has no
 * effect: alpha of 1, a scale of 1 by 1, and shadowLayer with no elevation and no clip. The others
 * either chain a graphics layer through ContentAlignment, with an int mask that goes with the
 * given arguments, or append a draw, painter or shadow element with then, so the new element
 * follows the receiver's elements in the chain.
 */
package ui.draw;

import androidx.compose.ui.graphics.Brush;
import graphics.ContentAlignment;
import graphics.LayerParam;
import graphics.PaintColorFilter;
import graphics.UnspecifiedColor;

import unit.Dp;

import androidx.compose.ui.Alignment;
import modifier.AlignmentBase;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.painter.Painter;

import measure.ContentScaler;

import kotlin.jvm.functions.Function1;

public abstract class DrawModifierKt {
    public static final Modifier alpha(Modifier modifier2, float f) {
        float f2 = 1.0f;
        // An alpha of exactly 1 adds no layer; any other value, such as 0.5, is passed as the
        // third float of a new graphics layer.
        if (f == f2) {
            return modifier2;
        }
        return ContentAlignment.graphicsLayer(modifier2, 0.0f, 0.0f, f, 0.0f, null, 520187);
    }

    public static final Modifier shadow(Modifier modifier2, float f, Brush brush) {
        int i;
        boolean z;
        // A non-null brush sets z and mode 0, and a null brush sets mode 3; both values go into
        // the ShadowLayerBlock.
        if (brush != null) {
            i = 0;
            z = true;
        } else {
            z = false;
            i = 3;
        }
        float f1 = 0;
        // A layer is added when f is positive or a brush is given; for example, f 0 with a null
        // brush returns modifier2 unchanged.
        return Dp.compare(f, f1) > 0 && Dp.compare(f, f1) > 0 || z
                ? ContentAlignment.graphicsLayerBlock(modifier2, new ShadowLayerBlock(f, f, i, brush, z))
                : modifier2;
    }

    public static final Modifier colorFilter(Modifier modifier2, LayerParam painterParam) {
        // The layer param goes into the last object slot, paired with its own mask value.
        return ContentAlignment.graphicsLayer(modifier2, 0.0f, 0.0f, 0.0f, 0.0f, painterParam, 518143);
    }

    public static final Modifier resetLayer(Modifier modifier2) {
        // All float arguments are zero and the param is null, so only the mask argument differs
        // from the colorFilter call.
        return ContentAlignment.graphicsLayer(modifier2, 0.0f, 0.0f, 0.0f, 0.0f, null, 520191);
    }

    public static final Modifier drawBehind(Modifier modifier2, Function1 function1) {
        return modifier2.then(new DrawBehindElement(function1));
    }

    public static final Modifier drawWithCache(Modifier modifier2, Function1 function1) {
        return modifier2.then(new DrawWithCacheElement(function1));
    }

    public static final Modifier drawFront(Modifier modifier2, Function1 function1) {
        return modifier2.then(new DrawFrontElement(function1));
    }

    public static Modifier paint(Modifier modifier2, Painter painter, AlignmentBase alignmentBase,
                                  ContentScaler contentScale, float f, PaintColorFilter paintColorFilter, int i) {
        // bits of i mark the arguments left at their defaults
        if ((i & 4) != 0) {
            // Bit 4 replaces the alignment with Center and bit 16 replaces the alpha with 1; for
            // example, i of 20 applies both, while contentScale and the color filter are always
            // used as passed.
            alignmentBase = Alignment.Center;
        }
        float f2 = (i & 16) != 0 ? 1.0f : f;
        return modifier2.then(new PainterElement(painter, alignmentBase, contentScale, f2, paintColorFilter));
    }

    public static final Modifier scale(Modifier modifier2, float f, float f2) {
        if (f == 1.0f && f2 == 1.0f) {
            return modifier2;
        }
        return ContentAlignment.graphicsLayer(modifier2, f, f2, 0.0f, 0.0f, null, 524284);
    }

    public static Modifier shadowLayer(Modifier modifier2, float f, LayerParam obj2, boolean clip, long j, long j2, int i) {
        // Bit 2 selects the rectangle shape, bit 4 derives clip from whether f is positive, and
        // bits 8 and 16 reset the two colors to unspecified.
        LayerParam shape = (i & 2) != 0 ? ContentAlignment.RectangleShape : obj2;
        if ((i & 4) != 0) {
            clip = Dp.compare(f, 0) > 0;
        }
        if ((i & 8) != 0) {
            j = UnspecifiedColor.Unspecified;
        }
        long unspecifiedColor = (i & 16) != 0 ? UnspecifiedColor.Unspecified : j2;
        // For example, f of 0 with bit 4 set gives a clip of false and returns the receiver, while
        // f of 4 with bit 4 set clips and appends a ShadowLayerElement.
        if (Dp.compare(f, 0) <= 0 && !clip) {
            return modifier2;
        }
        return modifier2.then(new ShadowLayerElement(f, shape, clip, j, unspecifiedColor));
    }
}
