package app.content2;

import org.jetbrains.annotations.Nullable;

/**
 * Companion of {@link ActivityKind}: looks a kind up by its name.
 */
public final class ItemType {
    /**
     * The kind whose name is {@code id}, or null when none has it.
     */
    @Nullable
    public final ActivityKind fromId(@Nullable String id) {
        for (ActivityKind kind : ActivityKind.values()) {
            if (kind.name().equals(id)) {
                return kind;
            }
        }
        return null;
    }
}
