package app.ui.typography;

import providers.DefaultProvider;

import androidx.compose.runtime.CompositionLocal;

public abstract class ShapeDefaults {
    /**
     * A composition local whose default comes from provider key 4.
     */
    public static final CompositionLocal defaultShapes = new CompositionLocal(new DefaultProvider(4));
}
