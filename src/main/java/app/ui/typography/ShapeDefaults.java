/*
 * Static composition local whose default, used when nothing is provided, is a new CustomDimensions
 * with its fixed sizes.
 */
package app.ui.typography;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ShapeDefaults {
    public static final ProvidableCompositionLocal<CustomDimensions> defaultShapes = CompositionLocalKt.staticCompositionLocalOf(CustomDimensions::new);
}
