/*
 * A CacheOwner that can also be invoked as a two-argument function.
 */
package app.util5;

import kotlin.jvm.functions.Function2;

public interface CompletionScreenItem extends CacheOwner, Function2 {
}
