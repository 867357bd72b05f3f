/*
 * Kotlin function type that takes eight objects through apply and returns one.
 */
package app.markers5;

import kotlin.Function;

public interface Function8 extends Function {
    Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8);
}
