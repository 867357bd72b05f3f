/*
 * Marker interface that extends KTypeBase and adds no members.
 */
package kotlin.jvm.internal;

import app.util5.KTypeBase;

public interface TypeBase extends KTypeBase {
}
