/*
 * Supplies the config serializer by always returning the single ConfigSerializer instance.
 */
package app.analytics.config;

import m10.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
