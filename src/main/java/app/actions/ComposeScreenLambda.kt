/*
 * Builds Compose UI pieces from one three-argument lambda whose integer kind picks the branch.
 * Kind 0 maps a Modifier to a new Modifier. Kinds 3 and 4 take a Padding and emit screen content.
 * Every other kind takes a RowScope and emits a save text button. onClick and enabled are captured
 * once and passed to whichever branch runs. p2 is always the Composer and p3 the Int flags for the
 * branch.
 */
package app.actions

import buttons.TopBarButtons
import app.theme.ColorScheme
import app.theme.Palettes
import components.ComponentSize
import components.ListItems
import kotlin.jvm.functions.Function3 as Factory3
import lambdas.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnPolicies
import layout.Padding
import layout.PaddingModifiers
import androidx.compose.foundation.layout.RowScope
import layout.SizeModifiers
import app.favorites.TextComposable
import modifiers.ModifierFactory
import node.NodeOperations
import org.quasania.android.R
import androidx.compose.runtime.Composer
import runtime.Updater
import app.ui.compose7.QualifierFactory
import settings.SyncToggleLambda
import app.ui.typography.CustomDimensions
import app.ui.typography.CustomTypography
import theme.DimensionLocals
import theme.TypographyLocals
import androidx.compose.ui.Alignment
import ui.ComposedModifiers
import androidx.compose.ui.Modifier

// kind selects which composable body this instance runs
class ComposeScreenLambda(@JvmField val kind: Int, @JvmField val onClick: () -> Unit, @JvmField val enabled: Boolean) : Factory3<Any?, Any?, Any?, Any?> {
    /**
     * Fixes kind at 3, so this instance always takes the Padding branch that delegates to
     * QualifierFactory.screenContent. Note that the argument order differs from the primary
     * constructor.
     */
    constructor(enabled: Boolean, onClick: () -> Unit) : this(3, onClick, enabled)

    /**
     * Returns the new Modifier for kind 0 and Unit for every other kind. The casts on p1 throw if
     * the caller passes a value of the wrong type for the chosen kind.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val r = p1 as Modifier
                val n = p2 as Composer
                p3 as Int
                val i = n as Composer
                i.startReplaceGroup(-196777734)
                val a2 = (i.consume(ColorLocals.current) as ColorValue).value
                // Boolean.or does not short-circuit, so all three changed() checks run on every
                // call.
                val z = i.changed(a2).or(i.changed(onClick)).or(i.changed(enabled))
                var o = i.rememberedValue()
                // Builds a new ModifierBlock only when the color, onClick or enabled changed, or
                // when nothing has been stored yet. Otherwise the remembered block is reused.
                if (z || o === Composer.Empty) {
                    o = ModifierBlock(a2, onClick, enabled)
                    i.updateRememberedValue(o)
                }
                val r1 = ModifierFactory.withBlock(r, o as Function1<*, *>)
                i.endReplaceGroup()
                return r1
            }
            // Kinds 1 and 2 share this body, which is identical to the else branch.
            1, 2 -> {
                p1 as RowScope
                val n = p2 as Composer
                val flags = p3 as Int
                val composer = n as Composer
                // The first argument is false only when flags and 17 equals 16. For example, flags
                // 16 gives 16, so the else path calls skipToGroupEnd. Flags 17 gives 17, so the
                // button is emitted.
                if (composer.shouldExecute((flags and 17) != 16, flags and 1)) {
                    val s = com.bumptech.glide.f_2.a0(n, R.string.save)
                    TopBarButtons.textButton(null, onClick, null, s, null, enabled, 0L, null, 0L, 0L, 0L, n, 0, 2005)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val pd = p1 as Padding
                val n = p2 as Composer
                var shouldStart = p3 as Int
                // When bits 2 and 4 are both clear, records 2 if pd is unchanged or 4 if it
                // changed. Example: p3 = 16 with an unchanged pd becomes 18.
                if ((shouldStart and 6) == 0) {
                    shouldStart = shouldStart or if (!(n as Composer).changed(pd)) 2 else 4
                }
                // Passes false only when the masked value equals 18, meaning bits 16 and 2 are set
                // and bit 1 is clear. Continuing the example, 18 and 19 is 18, so the else path
                // calls skipToGroupEnd.
                if ((n as Composer).shouldExecute((shouldStart and 19) != 18, shouldStart and 1)) {
                    // Shifts the flags left by 3 and masks with 112. For example, shouldStart 4
                    // becomes 32 and shouldStart 18 becomes 16.
                    QualifierFactory.screenContent(pd, enabled, onClick, n, shouldStart shl 3 and 112)
                } else {
                    n.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val pd = p1 as Padding
                val n = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (!(n as Composer).changed(pd)) 2 else 4
                }
                val composer = n as Composer
                // Uses the same flag handling as kind 3.
                if (composer.shouldExecute((flags and 19) != 18, flags and 1)) {
                    // The column fills the available size, applies pd, then adds horizontalSpacing
                    // on both sides and sectionSpacing on top only.
                    val padded = PaddingModifiers.padding(SizeModifiers.fillMaxSize, pd)
                    val dimensionsLocal = DimensionLocals.current
                    val columnModifier = PaddingModifiers.paddingOnly(
                        PaddingModifiers.paddingSymmetric(padded, (composer.consume(dimensionsLocal) as CustomDimensions).horizontalSpacing, 0.0f, 2),
                        0.0f, (composer.consume(dimensionsLocal) as CustomDimensions).sectionSpacing, 0.0f, 0.0f, 13
                    )
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(composer, columnModifier)
                    val factory = NodeOperations.factory
                    // Starts the layout node that the list item and text below are emitted into.
                    // endNode at the end of this branch closes it, so both calls must stay paired.
                    composer.startNode()
                    // Creates a node only on the first composition. On recomposition the existing
                    // node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, locals and key hash are applied before initialize. The
                    // materialized modifier is set after it.
                    Updater.set(composer, measurePolicy, NodeOperations.setMeasurePolicy)
                    Updater.set(composer, localMap, NodeOperations.setLocalMap)
                    Updater.set(composer, keyHash, NodeOperations.setKeyHash)
                    Updater.initialize(composer, NodeOperations.initNode)
                    Updater.set(composer, materialized, NodeOperations.setModifier)
                    val empty = Modifier
                    val rowModifier = SizeModifiers.sized(empty, 68)
                    val title = com.bumptech.glide.f_2.a0(composer, R.string.google_fit_sync)
                    val size = ComponentSize.Small
                    val action = onClick
                    // The trailing slot is a remembered SyncToggleLambda of kind 7, built with the
                    // same onClick and enabled values, so the toggle and the row click share one
                    // action.
                    ListItems.listItem(
                        rowModifier, action, title, null, null, null, null,
                        ComposableLambdas.rememberLambda(-492590134, SyncToggleLambda(7, action, enabled), composer),
                        0.0f, 0.0f, null, null, null, null, 0L, 0.0f, size, null, null, false, false, composer,
                        805306374, 100663296, 0, 8125944
                    )
                    // Puts itemSpacing above the description text so it sits apart from the list
                    // item.
                    val textModifier = PaddingModifiers.paddingOnly(empty, 0.0f, (composer.consume(dimensionsLocal) as CustomDimensions).itemSpacing, 0.0f, 0.0f, 13)
                    val description = com.bumptech.glide.f_2.a0(composer, R.string.google_fit_description)
                    val style = (composer.consume(TypographyLocals.typography) as CustomTypography).body
                    TextComposable.text(
                        description, textModifier, (composer.consume(Palettes.localColors) as ColorScheme).textSecondary(), null, 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, style, composer, 0, 0, 131064
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any kind not matched above lands here, including negative values, and is treated
                // exactly like kinds 1 and 2.
                p1 as RowScope
                val n = p2 as Composer
                val flags = p3 as Int
                val composer = n as Composer
                if (composer.shouldExecute((flags and 17) != 16, flags and 1)) {
                    val s = com.bumptech.glide.f_2.a0(n, R.string.save)
                    TopBarButtons.textButton(null, onClick, null, s, null, enabled, 0L, null, 0L, 0L, 0L, n, 0, 2005)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
