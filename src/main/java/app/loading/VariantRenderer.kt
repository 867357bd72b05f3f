/*
 * Implements a three-argument function in which the stored variant picks one of nine composable
 * bodies, each sized or scaled by the stored dimension. Arguments arrive untyped: p1 is the
 * subject, p2 the Composer and p3 the changed bitmask, and each branch casts them, so a caller
 * passing other types gets a ClassCastException. Variants 0, 4, 5 and 7 wrap a Modifier call in a
 * replace group and return the new Modifier. Variants 1 to 3 emit a Spacer, 6 draws an item label,
 * and the fallback draws a progress bar; these read the changed bits to decide whether to run or
 * skip.
 */
package app.loading

import app.graphics.LayerTransform
import app.theme.Palette
import app.theme.Palettes
import app.ui.helpers.UiUtils
import app.ui.list.ItemType
import app.carousel3.TimerViews
import kotlin.jvm.functions.Function3 as Factory3
import graphics.ColorValue
import graphics.LayerModifier
import layout.AlignScope
import layout.ContentAlignment
import layout.LayoutHelper
import app.quavevia.continuation.LazyItemScope
import app.favorites.TextComposable
import modifiers.ViewItemDetails
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import app.ui.typography.CustomTypography
import app.ui.typography.FontDefaults
import ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Composable bodies picked by [variant]; each of them uses [dimension].
 */
class VariantRenderer(
    val variant: Int,
    val dimension: Float
) : Factory3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any variant outside 0 to 7, such as 8 or -1, falls through to the progress-bar branch.
        return when (variant) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                val composerImpl = composer as Composer
                // startReplaceGroup and endReplaceGroup must pair around the modifier call so the
                // composer's group stack stays balanced; the result is returned only after the
                // group closes.
                composerImpl.startReplaceGroup(-959334411)
                val result = ContentAlignment.height(modifier, dimension)
                composerImpl.endReplaceGroup()
                result
            }
            1 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                when {
                    // The first argument is false only when, of bits 0 and 4, just bit 4 is set:
                    // changed = 16 gives false, while 0 or 17 give true. The low bit is passed
                    // alongside; when shouldExecute says no, the group is skipped and no Spacer is
                    // emitted.
                    !composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1) -> composerImpl.skipToGroupEnd()
                    else -> LayoutHelper.Spacer(composer, ContentAlignment.padding(Modifier, dimension))
                }
                Unit
            }
            2 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                when {
                    // Same skip check as variant 1, but the Spacer is sized by height instead of
                    // padding.
                    !composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1) -> composerImpl.skipToGroupEnd()
                    else -> LayoutHelper.Spacer(composer, ContentAlignment.height(Modifier, dimension))
                }
                Unit
            }
            3 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                when {
                    // This body is identical to variant 2.
                    !composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1) -> composerImpl.skipToGroupEnd()
                    else -> LayoutHelper.Spacer(composer, ContentAlignment.height(Modifier, dimension))
                }
                Unit
            }
            4 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(1746705131)
                val result = ContentAlignment.width(modifier, dimension)
                composerImpl.endReplaceGroup()
                result
            }
            5 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(1423898506)
                // The height is bounded from 0 up to dimension; the trailing 1 is passed straight
                // to heightIn.
                val result = ContentAlignment.heightIn(modifier, 0.0f, dimension, 1)
                composerImpl.endReplaceGroup()
                result
            }
            6 -> {
                val itemType = p1 as ItemType
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 1 and 2 (mask 6) are both clear, the caller gave no verdict on
                // itemType, so it is compared here. Bit 8 selects instance comparison over
                // equality. Example: changed = 0 with a different itemType becomes 4, and with the
                // same itemType becomes 2.
                if ((changed and 6) == 0) {
                    val itemChanged = if ((changed and 8) == 0) {
                        (composer as Composer).changed(itemType)
                    } else {
                        (composer as Composer).changedInstance(itemType)
                    }
                    changed = changed or (if (itemChanged) 4 else 2)
                }
                val composerImpl = composer as Composer
                when {
                    !composerImpl.shouldExecute((changed and 0x13) != 18, changed and 1) -> composerImpl.skipToGroupEnd()
                    else -> {
                        val label = itemType.label()
                        // Modifiers apply inside out: the key-based width from ViewItemDetails
                        // comes first, then the dimension width, then start-aligned wrapping.
                        val modifier = ContentAlignment.wrapContent(
                            ContentAlignment.width(
                                ViewItemDetails.width(Modifier, itemType.key()),
                                dimension
                            ),
                            Alignment.start,
                            2
                        )
                        val style = (composerImpl.consume(FontDefaults.fontDefaults) as CustomTypography).body
                        // The text takes the body style and the palette's colorSlot1; the
                        // remaining nulls, zeros and flags are passed through unchanged.
                        TextComposable.Text(label, modifier, (composerImpl.consume(Palettes.paletteCache) as Palette).colorSlot1(), null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl, 0, 0, 131064)
                    }
                }
                Unit
            }
            7 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(1965519698)
                val result = ContentAlignment.defaultMinSize(modifier, Float.NaN, dimension)
                composerImpl.endReplaceGroup()
                result
            }
            else -> {
                val progress = p1 as Float
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // Same idea as variant 6, but the float value is compared directly, so bit 8
                    // plays no part.
                    changed = changed or (if ((composer as Composer).changedValue(progress)) 4 else 2)
                }
                val composerImpl = composer as Composer
                when {
                    !composerImpl.shouldExecute((changed and 0x13) != 18, changed and 1) -> composerImpl.skipToGroupEnd()
                    else -> {
                        val paletteLocal = Palettes.paletteCache
                        val progressColor = (composerImpl.consume(paletteLocal) as Palette).colorSlot3()
                        val timerSize = TimerViews.size
                        val trackColor = ((composerImpl.consume(paletteLocal) as Palette).colorSlot2.value as ColorValue).value
                        // The modifier chain is test tag, fill max size, centre alignment, then a
                        // layer scale that builds LayerTransform from dimension and two 0.9f
                        // values.
                        val tagged = ViewItemDetails.testTag(Modifier, "brilaNex.progress").then(ContentAlignment.fillMaxSize)
                        val center = Alignment.center
                        val aligned = AlignScope.INSTANCE.align(tagged, center)
                        val scaled = LayerModifier.scale(aligned, LayerTransform(dimension, 0.9f, 0.9f))
                        // The remembered provider is rebuilt only when the progress argument changed
                        val progressChanged = (changed and 0xe) == 4
                        var progressProvider = composerImpl.rememberedValue()
                        // The first composition finds the slot EMPTY and creates the lambda even
                        // though progress is unchanged. Later compositions reuse the stored lambda
                        // unless progress changed.
                        if (progressChanged || progressProvider === ComposerCompanion.EMPTY) {
                            progressProvider = { progress }
                            composerImpl.updateRememberedValue(progressProvider)
                        }
                        // The remembered value is cast back to a Float-returning lambda, and 48 is
                        // passed to ProgressBar as its flags argument.
                        UiUtils.ProgressBar(progressProvider as () -> Float, progressColor, scaled, trackColor, composerImpl, 48)
                    }
                }
                Unit
            }
        }
    }
}
