/*
 * Marker type for providers that adds nothing to ValueProvider.
 */
package app.di.scoped;

import app.values.ValueProvider;

public interface Provider extends ValueProvider {}
