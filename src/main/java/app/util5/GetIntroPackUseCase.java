/*
 * Zero-argument property reference: get() reads the value, and the getter is narrowed to ItemType.
 */
package app.util5;

import kotlin.jvm.functions.Function0;

public interface GetIntroPackUseCase extends PropertyReference, Function0 {
    ItemType getGetter();

    Object get();
}
