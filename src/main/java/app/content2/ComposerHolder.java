package app.content2;

/**
 * Companion of {@link ScreenKind}; it holds nothing.
 */
public final class ComposerHolder {
}
