/*
 * Runs one of two actions against a node, chosen by kind. Kind 0 refreshes the node's indication
 * factory from the locally provided value and rebuilds the indication node when the factory
 * changes. Any other kind performs the node's click and returns true.
 */
package app.functions

import foundation.FoundationErrors
import layout.NodeLookup

class IndicationUpdate(val node: ListAdapter, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Reads the indication currently provided for this node. Anything that is not an
                // IndicationFactory, null included, leads to the raised error instead of being
                // stored.
                val indication = NodeLookup.localValueOf(node, IndicationLocals.localIndication)
                val factory = indication as? IndicationFactory
                if (factory == null) FoundationErrors.raise("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: $indication")
                val previous = node.indicationFactory
                node.indicationFactory = factory
                // When there was no previous factory this is the first assignment, so nothing is
                // rebuilt. An unchanged factory is also left alone.
                if (previous != null) {
                    if (factory != previous) {
                        val indicationNode = node.indicationNode
                        // With no current indication node and deferral on, the rebuild is skipped.
                        // Otherwise any existing node is undelegated and cleared before
                        // initIndication creates a new one.
                        if (indicationNode != null || !node.deferIndication) {
                            if (indicationNode != null) node.undelegate(indicationNode)
                            node.indicationNode = null
                            node.initIndication()
                        }
                    }
                }
                Unit
            }
            else -> {
                // Every kind other than 0 clicks the node and reports true.
                node.onClick()
                true
            }
        }
    }
}
