package app.wisdom;

/**
 * Companion of {@link WisdomCategory}; it holds nothing.
 */
public final class DomainMapper {
}
