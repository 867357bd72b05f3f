package app.ui.typography;

import androidx.compose.runtime.CompositionLocalKt;

import providers.DefaultProvider;

import androidx.compose.runtime.CompositionLocal;

public abstract class ShapeDefaults {
    /**
     * A composition local whose default comes from provider key 4.
     */
    public static final CompositionLocal defaultShapes = CompositionLocalKt.staticCompositionLocalOf(new DefaultProvider(4));
}
