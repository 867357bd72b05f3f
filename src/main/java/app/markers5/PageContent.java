/*
 * Kotlin function type whose invoke takes four objects and returns one.
 */
package app.markers5;

import kotlin.Function;

public interface PageContent extends Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
