package app.content2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Companion of {@link ScreenKind}: looks a kind up by its name.
 */
public final class ComposerHolder {
    /**
     * The kind whose name is {@code id}; a pack's stored category that names no kind reads as
     * {@link ScreenKind#STANDARD}.
     */
    @NotNull
    public final ScreenKind fromId(@Nullable String id) {
        for (ScreenKind kind : ScreenKind.values()) {
            if (kind.name().equals(id)) {
                return kind;
            }
        }
        return ScreenKind.STANDARD;
    }
}
