/*
 * Lays out one of two composable bodies, picked by mode. Mode 0 places two text labels in a flow
 * row; each label gets its own remembered PositionCallback that writes into a separate
 * MutableState, and in compact mode a dot sits between the labels. Any other mode builds a
 * CarouselMeasurePolicy, caches it and runs it inside a subcompose layout sized from the box
 * constraints. The two secondary constructors fill shared, untyped slots, and invoke casts them
 * back, so each slot must hold the type its mode expects.
 */
package app.ui.compose

import app.callbacks.PositionCallback
import app.compose.lambda.ComposeLambda3
import app.ui.pager.PagerState
import androidx.compose.ui.unit.Density
import app.layout.BoxWithConstraintsScope
import app.layout.BoxWithConstraintsScopeImpl
import app.layout.FlowRowScope
import app.layout.PaddingModifiers
import app.layout.SizeModifiers
import app.layoutnode.LayoutHelper
import app.favorites.TextComposable
import androidx.compose.ui.Modifier
import app.platform.UiLocals
import app.semantics.ModifierSemantics
import app.spotlight.CarouselMeasurePolicy
import app.store.ComposeEmpty
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.textalign.TextAlignment
import app.theme.ColorLocals
import app.theme.ColorScheme
import app.ui.typography.CustomTypography
import app.ui.typography.TypographyLocals
import kotlin.text.StringsKt
import org.quasania.android.R

/**
 * The slots are shared by both modes and typed Any?. In mode 1, text holds the pager state and
 * label holds the item lambda, whatever the slot names say.
 */
class ChipRowLambda private constructor(
    val mode: Int,
    val spacing: Float,
    val compact: Boolean,
    val payload: Any?,
    val text: Any?,
    val label: Any?,
    val leftSlot: Any?,
    val rightSlot: Any?
) : ComposeLambda3 {
    /**
     * Builds a mode 0 instance. payload carries the Density that keys both position callbacks, and
     * leftSlot and rightSlot go to the callbacks for the first and second label.
     */
    constructor(
        density: Density,
        text: String,
        compact: Boolean,
        label: String,
        spacing: Float,
        leftSlot: MutableState<*>,
        rightSlot: MutableState<*>
    ) : this(
        mode = 0,
        spacing = spacing,
        compact = compact,
        payload = density,
        text = text,
        label = label,
        leftSlot = leftSlot,
        rightSlot = rightSlot
    )
    /**
     * Builds a mode 1 instance. The list, pager state, items, pair and function are stored as they
     * are and later passed straight into the measure policy.
     */
    constructor(
        spacing: Float,
        payload: ArrayList<*>,
        compact: Boolean,
        pagerState: PagerState,
        items: ComposeLambda3,
        pageSizeFn: Pair<*, *>,
        itemContent: Function1<*, *>
    ) : this(
        mode = 1,
        spacing = spacing,
        compact = compact,
        payload = payload,
        text = pagerState,
        label = items,
        leftSlot = pageSizeFn,
        rightSlot = itemContent
    )
    /**
     * Casts scope, composer and changed to the types the current mode expects. A slot or argument
     * of the wrong type throws ClassCastException.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val empty = ComposeEmpty.value
        when (mode) {
            0 -> {
                val density = payload as Density
                val s = text as String
                val s1 = label as String
                val leftState = leftSlot as MutableState<*>
                val rightState = rightSlot as MutableState<*>
                val row = scope as FlowRowScope
                val c = composer as Composer
                val intValue = changed as Int
                val impl = c as Composer
                // The body runs unless the changed bits masked with 0x11 equal 16. For example,
                // changed = 16 gives 16 and lets the composer skip, while 17 or 0 gives another
                // value and forces a run.
                if (impl.shouldExecute((intValue and 0x11) != 16, 1 and intValue)) {
                    val densityChanged = impl.changed(density)
                    // Remembered values are read by position, so this left callback must stay
                    // before the right one below. Each callback is rebuilt only when density
                    // changes or its slot is still empty.
                    var leftCallback = impl.rememberedValue()
                    if (densityChanged || leftCallback === empty) {
                        leftCallback = PositionCallback(density, leftState, 2)
                        impl.updateRememberedValue(leftCallback)
                    }
                    val function = leftCallback as Function1<*, *>
                    val modifier = Modifier.instance
                    com.bumptech.glide.i_2.m(0, 0, c, s, LayoutHelper.onPositioned(modifier, function))
                    // Separator dot between the two labels in compact mode
                    if (compact && !StringsKt.N(s1)) {
                        impl.startReplaceGroup(1021356406)
                        val dot = com.bumptech.glide.f_2.a0(c, R.string.dot_mark)
                        // The dot's width is exactly spacing, so in compact mode the dot itself
                        // supplies the gap between the labels.
                        val dotModifier = ModifierSemantics.clearSemantics(SizeModifiers.width(modifier, spacing))
                        val typographyLocal = TypographyLocals.localTypography
                        val styleComposer = c as Composer
                        val style = (styleComposer.consume(typographyLocal) as CustomTypography).labelStyle
                        TextComposable.text(
                            dot, dotModifier, (styleComposer.consume(ColorLocals.localColors) as ColorScheme).textSecondary(),
                            null, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, style, c, 0, 0, 130040
                        )
                    } else {
                        impl.startReplaceGroup(1012407202)
                    }
                    impl.endReplaceGroup()
                    // The third padding value is spacing when not compact and 0 when compact. For
                    // example, spacing 8 gives 8 normally, and 0 once the dot provides the gap.
                    val trailingModifier = PaddingModifiers.padding(
                        modifier, 0.0f, 0.0f, if (compact) 0.0f else spacing, 0.0f, 11
                    )
                    // This must stay the second density check in call order so that it matches the
                    // right callback's remembered slot.
                    val densityChangedAgain = impl.changed(density)
                    var rightCallback = impl.rememberedValue()
                    if (densityChangedAgain || rightCallback === empty) {
                        rightCallback = PositionCallback(density, rightState, 3)
                        impl.updateRememberedValue(rightCallback)
                    }
                    com.bumptech.glide.i_2.m(
                        0, 0, c, s1, LayoutHelper.onPositioned(trailingModifier, rightCallback as Function1<*, *>)
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Mode 1 reads the slots back with the types the second constructor stored.
                val list = payload as ArrayList<*>
                val pagerState = text as PagerState
                val items = label as ComposeLambda3
                val pair = leftSlot as Pair<*, *>
                val function = rightSlot as Function1<*, *>
                val boxScope = scope as BoxWithConstraintsScope
                val c = composer as Composer
                var intValue = changed as Int
                // When the caller left bits 1 and 2 clear, the composer is asked whether boxScope
                // changed: it marks 4 if changed and 2 if not. For example, 16 with an unchanged
                // scope becomes 18, which under mask 0x13 stays 18 and may skip. With a changed
                // scope it becomes 20, masks to 16 and runs.
                if (intValue and 6 == 0) {
                    intValue = intValue or (if ((c as Composer).changed(boxScope)) 4 else 2)
                }
                val impl = c as Composer
                if (impl.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    // spacing acts as a divisor here, and the result, not spacing, is what feeds
                    // the policy. For example, maxWidth 360 with spacing 3 gives 120.
                    val width = (boxScope as BoxWithConstraintsScopeImpl).maxWidth() / spacing
                    val density = impl.consume(UiLocals.localDensity) as Density
                    // Every input of the policy is compared, the list by instance. The cached
                    // CarouselMeasurePolicy is rebuilt when any of them changes and reused
                    // otherwise.
                    val dirty = impl.changed(density) or impl.changed(width) or impl.changedInstance(list)
                    val dirtyAll = dirty or impl.changed(compact) or impl.changed(4) or impl.changed(pagerState) or
                        impl.changed(items) or impl.changed(pair) or impl.changed(function)
                    var o = impl.rememberedValue()
                    if (dirtyAll || o === empty) {
                        val policy = CarouselMeasurePolicy(density, list, compact, width, pagerState, items, pair, function)
                        impl.updateRememberedValue(policy)
                        o = policy
                    }
                    // The cached policy becomes the measure lambda of the subcompose layout.
                    LayoutHelper.subcomposeLayout(null, o as Function2<*, *, *>, c, 0, 1)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
