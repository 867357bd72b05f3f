package app.flow;

import app.functions.ProviderFactory;
import app.store.CompositionLocal;
import app.store.ProvidableValue;

/**
 * Both locals are created once at class initialisation, each with its own factory instance.
 */
public abstract class ProviderDefaults {
    public static final CompositionLocal defaultProviderA;
    public static final ProvidableValue defaultProviderB;

    static {
        ProviderFactory factory = new ProviderFactory(14);
        defaultProviderA = new CompositionLocal(factory);
        ProviderFactory secondFactory = new ProviderFactory(15);
        defaultProviderB = new ProvidableValue(secondFactory);
    }
}
