/*
 * Kotlin function marker with no methods of its own, used as a tag type.
 */
package app.markers5;

import kotlin.Function;

public interface ElementBinding extends Function {
}
