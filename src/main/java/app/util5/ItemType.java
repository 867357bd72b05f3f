/*
 * A PackDataStore that can also be invoked as a zero-argument function.
 */
package app.util5;

import kotlin.jvm.functions.Function0;

public interface ItemType extends PackDataStore, Function0 {
}
