/*
 * One-receiver property reference: get(receiver) reads it, and the getter is narrowed to
 * ContentKindMapping.
 */
package app.util5;

import kotlin.jvm.functions.Function1;

public interface Listener extends PropertyReference, Function1 {
    ContentKindMapping getGetter();

    Object get(Object obj);
}
