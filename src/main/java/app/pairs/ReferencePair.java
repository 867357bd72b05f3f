/*
 * Holds a Reference and a SessionUuid together in final fields set once by the constructor.
 */
package app.pairs;

import app.reference.Reference;

import app.session.SessionUuid;

public final class ReferencePair {
    public final Reference first;
    public final SessionUuid second;

    public ReferencePair(Reference reference, SessionUuid sessionUuid) {
        this.first = reference;
        this.second = sessionUuid;
    }
}
