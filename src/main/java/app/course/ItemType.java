package app.course;

/**
 * Companion of {@link ContentKind}; it holds nothing.
 */
public final class ItemType {
}
