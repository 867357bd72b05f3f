/*
 * Creates two static providers from ProviderFactory instances built with 14 and 15. The first goes
 * through staticCompositionLocalOf, and the second is wrapped in ProvidableValue.
 */
package app.flow;

import androidx.compose.runtime.CompositionLocalKt;

import app.functions.ProviderFactory;
import androidx.compose.runtime.CompositionLocal;
import app.store.ProvidableValue;

public abstract class ProviderDefaults {
    public static final CompositionLocal defaultProviderA;
    public static final ProvidableValue defaultProviderB;

    static {
        ProviderFactory factory = new ProviderFactory(14);
        defaultProviderA = CompositionLocalKt.staticCompositionLocalOf(factory);
        ProviderFactory secondFactory = new ProviderFactory(15);
        defaultProviderB = new ProvidableValue(secondFactory);
    }
}
