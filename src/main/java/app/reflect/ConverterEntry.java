/*
 * Immutable record that pairs a data class and a resource class with the ResourceDecoder kept for
 * that pair.
 */
package app.reflect;

import app.imaging.ResourceDecoder;

public final class ConverterEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final ResourceDecoder decoder;

    public ConverterEntry(Class dataClass, Class resourceClass, ResourceDecoder resourceDecoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.decoder = resourceDecoder;
    }
}
