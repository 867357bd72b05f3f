/*
 * Kotlin function type whose invoke takes three objects and returns one.
 */
package app.markers5;

import kotlin.Function;

public interface Factory3 extends Function {
    Object invoke(Object obj, Object obj2, Object obj3);
}
