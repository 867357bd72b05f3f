/*
 * Serializable interface with CompletionScreenEntityMapper as its serializer; its Companion is the
 * IntValueSerializers singleton.
 */
package app.insights;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable(with = CompletionScreenEntityMapper.class)
public interface IntValue {
    @NotNull
    public static final IntValueSerializers Companion = IntValueSerializers.instance;
}
