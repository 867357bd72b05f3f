/*
 * Acts as a modifier node that only carries a ScopeDelegate, which is fixed at construction.
 */
package layout;

import scope.ScopeDelegate;

import widget.ModifierNode;

public final class ScopedSource implements ModifierNode {

    public final ScopeDelegate delegate;

    public ScopedSource(ScopeDelegate delegate) {
        this.delegate = delegate;
    }
}
