/*
 * Kotlin function type that takes seven objects through apply2 and returns one.
 */
package app.markers5;

import kotlin.Function;

public interface Function7 extends Function {
    Object apply2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7);
}
