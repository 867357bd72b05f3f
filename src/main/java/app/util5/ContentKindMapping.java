/*
 * A PackDataStore that can also be invoked as a one-argument function.
 */
package app.util5;

import kotlin.jvm.functions.Function1;

public interface ContentKindMapping extends PackDataStore, Function1 {
}
