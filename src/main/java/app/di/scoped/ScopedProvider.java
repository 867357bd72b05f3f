/*
 * Provider subtype that DoubleCheck.of accepts for caching.
 */
package app.di.scoped;

public interface ScopedProvider extends Provider {}
