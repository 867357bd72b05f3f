/*
 * Kotlin function type that takes six objects through apply3 and returns one.
 */
package app.markers5;

import kotlin.Function;

public interface Function6 extends Function {
    Object apply3(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6);
}
