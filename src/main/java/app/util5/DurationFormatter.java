/*
 * Mutable zero-argument property shape, with its setter narrowed to CollectionItem.
 */
package app.util5;

public interface DurationFormatter extends GetIntroPackUseCase, Platform {
    CollectionItem getSetter();
}
