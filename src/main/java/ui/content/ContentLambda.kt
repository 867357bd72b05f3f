/*
 * Puts three composable bodies behind one Factory3 invoke, chosen by kind. Each takes a scope-like
 * first argument, the Composer and an int of flags. Kind 0 wraps a DomainMapper in a remembered
 * composable lambda for TypographyProvider.Provide. Kind 1 builds a lazy list whose padding and
 * spacing come from the current dimensions. Any other kind shows a filter section with a saveable
 * expanded flag. Each branch caches the lambdas it passes on across recompositions.
 */
package ui.content

import androidx.compose.runtime.internal.rememberComposableLambda

import app.collection.view.CollectionViewItem
import app.functions.CallbackAdapter
import app.functions2.BooleanStateLambda
import app.renvato.CaldeLixLanderDetailsViewItem
import app.lists.ListContentLambda
import app.markers5.Factory3
import app.quavevia.continuation.LazyItemScope
import presentation.PresentationUtils
import app.progress.ContentProgressDomainMapper
import app.saveable.rememberSaveableWithDefaultSaver
import app.state.InitialStateFactory
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.store.SlotMarkers
import app.ui.common.ListFactory
import app.ui.compose9.ComposableLambdaKt
import app.ui.typography.CustomDimensions
import app.ui.typography.ShapeDefaults
import app.ui.typography.TypographyProvider
import layout.Arrangement
import layout.ContentPadding
import layout.LayoutHelper

/**
 * Dispatches on kind. 0 expects a ContentProgressDomainMapper and a ContentPadding, 1 an
 * CaldeLixLanderDetailsViewItem, and any other value a CollectionViewItem with a
 * CallbackAdapter action. A mismatch fails with ClassCastException.
 */
class ContentLambda(
    private val kind: Int,
    private val captured: Any?,
    private val action: Function1<*, *>
) : Factory3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts p2, p3 and p4 for itself and ends with Unit, so the result never depends
     * on kind.
     */
    override fun invoke(p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> run {
            val this_ = captured as ContentProgressDomainMapper
            val scope = p2 as ContentPadding
            val composer = p3 as Composer
            val i = p4 as Int
            // runs the body unless the composer can skip this group
            if ((composer as Composer).shouldExecute((i and 17) != 16, i and 1)) {
                TypographyProvider.Provide(
                    null,
                    null,
                    true,
                    rememberComposableLambda(-139060531, DomainMapper(this_, action), composer),
                    composer,
                    3456,
                    3
                )
            } else {
                // skipToGroupEnd leaves this group's earlier content in place without calling
                // Provide again.
                composer.skipToGroupEnd()
            }
            Unit
        }

        1 -> run {
            val this_ = captured as CaldeLixLanderDetailsViewItem
            val it = p2 as LazyItemScope
            val composer = p3 as Composer
            val i = p4 as Int
            if ((composer as Composer).shouldExecute((i and 17) != 16, i and 1)) {
                run {
                    val launch = this_
                    val toggleSwitch = action
                    // Padding and spacing are both read from the LocalDimensions composition
                    // local, so providing different CustomDimensions changes the layout of this
                    // list.
                    val contentPadding = LayoutHelper.paddingValues((composer.consume(ShapeDefaults.LocalDimensions) as CustomDimensions).md2Size, 0f, 2)
                    val arrangement = Arrangement.spacedBy((composer.consume(ShapeDefaults.LocalDimensions) as CustomDimensions).sm3Size)
                    // The list body is rebuilt only when the captured item or the action has
                    // changed, or on first composition while the slot still holds EMPTY. Otherwise
                    // the remembered ListContentLambda is reused.
                    val invalid = composer.changed(launch) or composer.changed(toggleSwitch)
                    var content = composer.rememberedValue()
                    if (invalid || content === SlotMarkers.EMPTY) {
                        content = ListContentLambda(26, launch, toggleSwitch)
                        composer.updateRememberedValue(content)
                    }
                    ListFactory.lazyList(
                        null,
                        null,
                        contentPadding,
                        arrangement,
                        null,
                        null,
                        false,
                        null,
                        content as Function1<*, *>,
                        composer,
                        0,
                        491
                    )
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> run {
            val this_ = captured as CollectionViewItem
            val action = action as CallbackAdapter
            val it = p2 as LazyItemScope
            val composer = p3 as Composer
            val i = p4 as Int
            if ((composer as Composer).shouldExecute((i and 17) != 16, i and 1)) {
                // The initial-state factory is remembered once with no keys, so every
                // recomposition passes the same InitialStateFactory instance.
                var init = composer.rememberedValue()
                if (init === SlotMarkers.EMPTY) {
                    init = InitialStateFactory(27)
                    composer.updateRememberedValue(init)
                }
                // The state comes from an empty inputs array and the remembered factory. Its value
                // is then read as the expanded flag.
                val state = rememberSaveableWithDefaultSaver(arrayOf<Any>(), init as Function0<*>, composer, 48) as MutableState<*>
                val filter = this_.filter
                val expanded = state.value as Boolean
                // The toggle lambda is recreated only when the state object itself changes or the
                // slot is empty, so it always writes to the state being shown.
                val invalid = composer.changed(state)
                var onToggle = composer.rememberedValue()
                if (invalid || onToggle === SlotMarkers.EMPTY) {
                    onToggle = BooleanStateLambda(state, 25)
                    composer.updateRememberedValue(onToggle)
                }
                PresentationUtils.filterSection(filter, onToggle as Function1<*, *>, action, expanded, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
