package app.course.usecases;

/**
 * Companion of {@link Course}; it holds nothing.
 */
public final class Companion {
}
