/*
 * Connects a text input service adapter to a modifier node that carries legacy text field state
 * and a selection manager. createNode builds a ComposerHolder from the three constructor values.
 * updateNode moves an existing node over to this element's values. equals and hashCode both use
 * all three values, so two elements built from equal parts compare equal and hash alike.
 */
package app.compat3

import app.actions.HitsData
import app.interop.LockHolder
import app.lambdas2.CompletionScreenEntityMapper
import checks.Preconditions
import ui.layout.ModifierElement
import ui.node.ModifierNode

internal class LegacyAdaptingPlatformTextInputModifier(
    val serviceAdapter: AuthorDomainMapper,
    val legacyTextFieldState: CompletionScreenEntityMapper,
    val textFieldSelectionManager: HitsData,
) : ModifierElement() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LegacyAdaptingPlatformTextInputModifier) {
            return false
        }
        return serviceAdapter == other.serviceAdapter &&
            legacyTextFieldState == other.legacyTextFieldState &&
            textFieldSelectionManager == other.textFieldSelectionManager
    }

    /**
     * Folds the three hashes with multiplier 31, in the same order that equals compares them.
     * Elements that are equal therefore always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = serviceAdapter.hashCode()
        result = 31 * result + legacyTextFieldState.hashCode()
        result = 31 * result + textFieldSelectionManager.hashCode()
        return result
    }

    override fun createNode(): ModifierNode =
        ComposerHolder(
            serviceAdapter,
            legacyTextFieldState,
            textFieldSelectionManager,
        )

    override fun inspectableProperties(lockHolder: LockHolder) {
    }

    /**
     * Order matters here. An attached node first stops input on its old adapter and unregisters
     * from it. Only then is the new adapter assigned and its node slot claimed, so the old adapter
     * never keeps a reference to a node it no longer serves. The other two values are copied
     * whether or not the node is attached.
     */
    override fun updateNode(modifierNode: ModifierNode) {
        val node = modifierNode as ComposerHolder

        if (node.isAttached) {
            node.serviceAdapter.stopInput()
            node.serviceAdapter.unregisterModifier(node)
        }

        node.serviceAdapter = serviceAdapter
        if (node.isAttached) {
            // Precondition: the new adapter must not already hold a node. Attaching a second node
            // to the same adapter throws here.
            if (serviceAdapter.textInputModifierNode != null) {
                Preconditions.throwIllegalState("Expected textInputModifierNode to be null")
            }
            serviceAdapter.textInputModifierNode = node
        }

        node.legacyTextFieldState = legacyTextFieldState
        node.textFieldSelectionManager = textFieldSelectionManager
    }

    override fun toString(): String =
        "LegacyAdaptingPlatformTextInputModifier(" +
            "serviceAdapter=$serviceAdapter, " +
            "legacyTextFieldState=$legacyTextFieldState, " +
            "textFieldSelectionManager=$textFieldSelectionManager" +
            ")"
}
