/*
 * ContentTask built from a TypeContext, whose string form prefixes its type with a {Transient}
 * marker.
 */
package app.types;

import app.metrics.ContentTask;

import typeinfo.TypeContext;

public final class TransientEntry extends ContentTask {
    @Override
    public final String toString() {
        return "{Transient} : " + getType();
    }

    public TransientEntry(TypeContext typeContext) {
        super(typeContext);
    }
}
