/*
 * Contract for any element that reports its TypeContext through getType.
 */
package app.types;

import typeinfo.TypeContext;

public interface TypedElement {
    TypeContext getType();
}
