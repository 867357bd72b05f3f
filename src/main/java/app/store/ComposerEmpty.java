package app.store;

import androidx.compose.runtime.Composer;

/**
 * The composer's "nothing remembered yet" marker, under the names the callers use. Every field is
 * the runtime's own {@code Composer.Empty}, so identity checks against rememberedValue() hold.
 */
public final class ComposerEmpty {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object empty = EMPTY;
    public static final Object Empty = EMPTY;
    public static final Object value = EMPTY;
    public static final Object marker = EMPTY;
    public static final Object instance = EMPTY;
    public static final Object INSTANCE = EMPTY;
    public static final Object sentinel = EMPTY;
    public static final Object emptyKey = EMPTY;

    private ComposerEmpty() {
    }
}
