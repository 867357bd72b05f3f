/*
 * Kotlin function type that takes five objects through apply4 and returns one.
 */
package app.markers5;

import kotlin.Function;

public interface CombineFunction5 extends Function {
    Object apply4(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
