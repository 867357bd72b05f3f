/*
 * Kotlin function marker interface; implementers gain no required methods.
 */
package app.markers5;

import kotlin.Function;

public interface ElementSink extends Function {
}
