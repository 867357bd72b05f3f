/*
 * Defines the default selection colors: one base color plus the same color at 40% alpha, built
 * once when the class loads.
 */
package app.actions;

import graphics.ColorValue;
import graphics.ContentAlignment;

public abstract class SelectionColors {
    public static final ContentInfoEntity defaultColors;

    static {
        long color = ContentAlignment.colorOf(4282550004L);
        defaultColors = new ContentInfoEntity(color, ColorValue.withAlpha(0.4f, color));
    }
}
