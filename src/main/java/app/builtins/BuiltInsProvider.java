/*
 * Gives every implementer a constant referring to the shared BuiltInsSingletons instance.
 */
package app.builtins;

public interface BuiltInsProvider {
    BuiltInsSingletons builtInsHolder = BuiltInsSingletons.INSTANCE;
}
