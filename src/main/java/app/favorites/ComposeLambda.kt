/*
 * Runs one of five composable bodies picked by variant, each taking a composer and an Int of
 * change flags and returning Unit. Each body first hands bits of the flags to shouldExecute and
 * calls skipToGroupEnd when that returns false. Variants 0 to 2 emit one layout node the same way:
 * start a reusable node, create or reuse it, apply measure policy, locals, key hash and modifier,
 * run the child content, then end. Variant 3 draws the captured string as text, and any other
 * variant renders the current item of an ItemScreenState, if it has one.
 */
package app.favorites

import callbacks.SemanticsBlock
import common.Strings
import lambdas.ComposableBlock
import layout.Arrangements
import layout.BoxPolicies
import layout.Paddings
import layout.RowPolicies
import layout.RowScopeHolder
import node.NodeSetters
import org.quasania.android.R
import runtime.ComposerDefaults
import runtime.MutableStateHolder
import runtime.NodeUpdates
import runtime.UiComposer
import runtime.UiComposerImpl
import screens.ItemScreenState
import semantics.SemanticsModifiers
import support.LabelSetter
import support.NodeKeys
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierChain
import ui.Modifiers
import views.ItemViews

/**
 * Composable content blocks; [variant] selects the block and [captured] holds its input.
 */
class ComposeLambda(
    @JvmField val variant: Int,
    @JvmField val captured: Any?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(first: Any?, second: Any?): Any? {
        // rememberedValue is compared by identity with this value to tell a slot that was never
        // filled from one that holds a stored object.
        val empty = ComposerDefaults.empty
        val emptyModifier = EmptyModifier.empty
        when (variant) {
            0 -> {
                val composer = first as UiComposer
                val changed = (second as Number).toInt()
                val dialog = captured as com.google.firebase.messaging.x_2
                val impl = composer as UiComposerImpl
                // For changed = 2, changed and 3 is 2, so shouldExecute gets 0 and false; for
                // changed = 0 it gets 0 and true, and for changed = 1 it gets 1 and true.
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val label = Strings.resource(composer, R.string.m3c_dialog)
                    // The two non-zero insets come from DialogPadding; the other two are passed as
                    // 0f.
                    val padded = Paddings.padding(
                        dialog.c as ModifierChain, DialogPadding.start, 0.0f, DialogPadding.end, 0.0f, 10
                    )
                    val labelChanged = impl.changed(label)
                    var setter = impl.rememberedValue()
                    // The setter is rebuilt when the label changed since the last pass or the slot
                    // is still empty; on first composition the slot holds empty, so a LabelSetter
                    // is created and stored, and a later pass with the same label reuses it.
                    if (labelChanged || setter === empty) {
                        setter = LabelSetter(label, 16)
                        impl.updateRememberedValue(setter)
                    }
                    val modifier = padded.then(
                        SemanticsModifiers.semantics(emptyModifier, false, setter as Function1<Any?, Unit>)
                    )
                    val measurePolicy = BoxPolicies.forAlignment(Alignments.topStart, true)
                    val keyHash = NodeUpdates.compositeKeyHash(composer)
                    val locals = impl.currentLocals()
                    val materialized = Modifiers.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    // The node must be started, then created when inserting or reused otherwise,
                    // before any setter is applied to it; end(true) closes it after the content
                    // has run.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdates.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdates.update(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only while inserting or when the remembered value
                    // differs from the current hash, so an unchanged node skips the write.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeKeys.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdates.update(composer, materialized, NodeSetters.setModifier)
                    (dialog.e as ComposableBlock).invoke(composer, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = first as UiComposer
                val changed = (second as Number).toInt()
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val arrangement = Arrangements.start
                    val alignment = Alignments.centerVertically
                    val content = (captured as RowContent).content
                    // Children are laid out by a start-arranged, vertically centred row policy,
                    // and only the empty modifier is materialized, so the row adds no modifiers of
                    // its own.
                    val measurePolicy = RowPolicies.measurePolicy(arrangement, alignment, composer, 54)
                    val keyHash = NodeUpdates.compositeKeyHash(composer)
                    val locals = impl.currentLocals()
                    val materialized = Modifiers.materialize(composer, emptyModifier)
                    val factory = NodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdates.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdates.update(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeKeys.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdates.update(composer, materialized, NodeSetters.setModifier)
                    // Row children run with RowScopeHolder.scope as receiver, after all node
                    // setters and before end(true), so they are composed inside this node.
                    content.invoke(RowScopeHolder.scope, composer, 6)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = first as UiComposer
                val changed = (second as Number).toInt()
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var properties = impl.rememberedValue()
                    // The SemanticsBlock is made only while the slot is empty and, unlike the
                    // setter in variant 0, is never rebuilt on later passes.
                    if (properties === empty) {
                        properties = SemanticsBlock(7)
                        impl.updateRememberedValue(properties)
                    }
                    val modifier = SemanticsModifiers.semantics(emptyModifier, false, properties as Function1<Any?, Unit>)
                    // The box content is read from this holder's value on each executed pass and
                    // cast to a two-argument function, so storing a new function there changes
                    // what is drawn.
                    val state = captured as MutableStateHolder
                    val measurePolicy = BoxPolicies.forAlignment(Alignments.topStart, false)
                    val keyHash = NodeUpdates.compositeKeyHash(composer)
                    val locals = impl.currentLocals()
                    val materialized = Modifiers.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdates.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdates.update(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeKeys.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdates.update(composer, materialized, NodeSetters.setModifier)
                    (state.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = first as UiComposer
                val changed = (second as Number).toInt()
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only the captured string and the composer carry data; every other parameter
                    // is null, 0L, 0 or false.
                    TextBlock.text(
                        captured as String, null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = first as UiComposer
                val changed = (second as Number).toInt()
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val item = (captured as ItemScreenState).currentItem()
                    // The null and non-null cases open replace groups with different keys, so a
                    // switch between them replaces the group instead of reusing it; the null case
                    // emits nothing before end(false).
                    if (item == null) {
                        impl.startReplaceGroup(-1302660225)
                    } else {
                        impl.startReplaceGroup(-1302660224)
                        ItemViews.render(null, item, composer, 0)
                    }
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
