/*
 * Tag interface extending kotlin.Function, declaring no methods for implementers.
 */
package app.markers5;

import kotlin.Function;

public interface ElementHandle extends Function {
}
