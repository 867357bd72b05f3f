/*
 * Two-argument function PropertyReference whose getter is narrowed to ListItem.
 */
package app.util5;

import kotlin.jvm.functions.Function2;

public interface DefinitionLambda extends PropertyReference, Function2 {
    ListItem getGetter();
}
