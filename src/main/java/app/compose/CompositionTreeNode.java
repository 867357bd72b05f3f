/*
 * Adds nothing to NodeBase: its one constructor only forwards the NodeFactory to the base class.
 */
package app.compose;

import app.navigation9.NodeBase;
import app.navigation9.NodeFactory;

public final class CompositionTreeNode extends NodeBase {
    public CompositionTreeNode(NodeFactory factory) {
        super(factory);
    }
}
