/*
 * A CacheOwner that can also be invoked as a one-argument function.
 */
package app.util5;

import kotlin.jvm.functions.Function1;

public interface CollectionItem extends CacheOwner, Function1 {
}
