/*
 * A SizeModifier that also exposes the shared BoxAlignment instance as PADDING.
 */
package app.ui.layout2;

import app.util5.BoxAlignment;

public interface PaddingModifier extends SizeModifier {
    BoxAlignment PADDING = BoxAlignment.INSTANCE;
}
