/*
 * Turns a float and a ToggleFlags set into a Brush, and reports a SpecStyle.
 */
package app.ui.layout2;

import androidx.compose.ui.graphics.Brush;

public interface LayoutSpec {
    SpecDefaults ALIGNMENT = SpecDefaults.INSTANCE;

    Brush measure(float value, ToggleFlags flags);

    SpecStyle style();
}
