/*
 * Provides static helpers in a companion object for several unrelated jobs: three Compose
 * functions that drive the Composer by hand, argument and state checks, protobuf descriptor
 * helpers, Handler and file helpers, rectangle geometry, an annotated-text test and a
 * PlaylistEvent mapper. Each Compose function runs the same sequence: open a restart group, build
 * change-flag bitmasks, either run the body or skip it, then give the restart scope an object that
 * re-invokes the function with the same arguments. The protobuf helpers share one packed Long tag
 * layout: computeProtoTag writes it, while decodeIntegerType and hasPackedBitSet read single bits
 * back. computeProtoTag and resolveProtoNumber both route field numbers through checkProtoNumber.
 * The only shared mutable state is defaultScope.
 */
package utils

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import analytics.AnalyticsListener
import badges.BadgeKind
import badges.BadgeModel
import cache.CacheOwner
import captions.TaggedLabel
import app.theme.ColorScheme
import app.theme.Palettes
import descriptors.Descriptor
import descriptors.ElementDescriptors
import descriptors.PolymorphicKinds
import descriptors.ScalarKind
import descriptors.ScalarKinds
import app.functions4.LambdaDispatcher
import editing.InputValue
import app.auth3.TaggedFunction
import kotlin.NoWhenBranchMatchedException as ExhaustiveError
import events.PlaylistEvent
import fields.InputFields
import forms.InputVariant
import forms.TextInputFieldRestarter
import geometry.Rect
import graphics.ColorTint
import handlers.UnlockNextDayCompletionThreshold
import info.LabelSize
import info.Side
import input.Function12
import input.LongSerializer
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt
import lambdas.ComposableLambdas
import layout.Alignment
import layout.BoxMeasurePolicy
import layout.LayoutHelper
import layout.ModifierHelper
import lists.ListFactory
import app.interop.ContextLocals
import locals.ExperimentSource
import app.ui5.AppUtils
import material.InfoLabelRowRestarter
import app.favorites.TextComposable
import material.TextLayoutParams
import androidx.compose.ui.node.ComposeUiNode
import org.quasania.android.R
import app.codec3.Flag
import proto.IntegerType
import app.codec3.Marker
import app.codec3.Numbered
import app.codec3.Typed
import resources.ComposeFunctions
import app.store.ComposeHelpers
import androidx.compose.runtime.Composer
import serial.DurationFormatter
import serial.Serializer
import shapes.RectFactory
import sizes.SizePacker
import app.richtext.TextSpanInvoker
import app.android.context.ViewHelper
import text.AnnotatedText
import text.ListItem
import text.RangeUtils
import text.TextStyle
import app.ui.typography.CustomDimensions
import app.ui.typography.CustomTypography
import app.ui.typography.FontDefaults
import app.ui.typography.ShapeDefaults
import androidx.compose.ui.ComposedModifierKt

import androidx.compose.ui.Modifier
import ui.Alignment as Alignment1
import widgets.ComposeErrors
import app.functions.ModifierOps

abstract class CommonUtils {
    abstract fun getFlags(): Long

    companion object {

        @JvmField
        var defaultScope: CacheOwner? = null

        /**
         * Takes no UI parameters. i is the restart flag word, and the same i is handed back to the
         * restart scope on recomposition.
         */
        @JvmStatic
        fun observeLocalEffect(composer: Composer, i: Int) {
            val c = composer as Composer
            c.startRestartGroup(2138734925)

            // shouldExecute receives true whenever i is nonzero. Otherwise the composer may skip,
            // and skipToGroupEnd keeps the previous result of the group.
            if (c.shouldExecute(i != 0, i and 1)) {
                // The cast assumes LocalExperimentSource holds an ExperimentSource. Any other type
                // fails with ClassCastException during composition.
                val m3ScaleProvider = c.consume(ContextLocals.LocalExperimentSource) as ExperimentSource
                val key = m3ScaleProvider
                val t = Unit
                // changed(key) compares the source with the value stored at this slot in the
                // previous composition. Together with the Empty check, this makes the
                // TaggedFunction get rebuilt only on first composition or when the source instance
                // changes.
                val u = c.changed(key)
                var value: Any? = c.rememberedValue()
                // Composer.Empty marks a slot that has never been written. On first composition,
                // value is therefore always created and stored, even when changed returned false.
                if (u || value === Composer.Empty) {
                    value = TaggedFunction(15, m3ScaleProvider)
                    c.updateRememberedValue(value)
                }
                // Unit is the effect key, so the effect is not restarted by key changes. Only the
                // remembered function object carries the current source.
                ComposeHelpers.disposableEffect(t, value as (Any?) -> Any?, c)
            } else {
                c.skipToGroupEnd()
            }
            // endRestartGroup returns null when nothing in the group read state that could
            // invalidate it. In that case no restart lambda is registered.
            val endRestartGroup = c.endRestartGroup()
            if (endRestartGroup != null) {
                // The restart callback re-enters with the same i flag word, so a recomposition is
                // driven the same way as the call that registered it.
                endRestartGroup.updateScope(LambdaDispatcher(i, 25))
            }
        }


        /**
         * Lays out an optional icon followed by a text in one horizontal node. i holds one 3-bit
         * change field per parameter, and i3 marks which parameters take defaults: 16 for j2, 64
         * for style and 256 for float.
         */
        @JvmStatic
        fun DrawLabel(
            modifier: Modifier?,
            num: Int?,
            text: String,
            j2: Long,
            spacing: Long,
            style: TextStyle?,
            textcolor: Long,
            float: Float,
            maxline: Int,
            composer: Composer,
            i: Int,
            i3: Int
        ) {
            // The parameters are shadowed by vars because the defaults block below may replace j2,
            // style, float and maxline before use and before they are captured by the restarter.
            var j2 = j2
            var style = style
            var float = float
            var maxline = maxline
            val c = composer as Composer
            c.startRestartGroup(1716347085)
            // Each parameter has a 3-bit field. When the caller left a field at zero, the composer
            // compares the value itself, and the field gets its high bit (4, 256, 2048…) for
            // changed or its low bit (2, 128, 1024…) for unchanged. The field at 48 is always
            // filled in.
            var i4 = (if (i and 6 == 0) (if (c.changed(modifier)) 4 else 2) or i else i) or 48
            if (i and 384 == 0) i4 = i4 or if (c.changed(num)) 256 else 128
            if (i and 3072 == 0) i4 = i4 or if (c.changed(text)) 2048 else 1024
            // A defaulted j2 (i3 bit 16) never asks the composer and is marked unchanged, because
            // the caller's value will be replaced anyway.
            if (i and 24576 == 0) i4 = i4 or if (i3 and 16 == 0 && c.changed(j2)) 16384 else 8192
            if (i and 196608 == 0) i4 = i4 or if (c.changed(spacing)) 131072 else 65536
            if (i and 1572864 == 0) {
                // The style field is set to 524288, meaning unchanged, when style is defaulted
                // through i3 bit 64, even if the passed style differs.
                i4 = i4 or if (i3 and 64 != 0) 524288 else if (c.changed(style)) 1048576 else 524288
            }
            if (i and 12582912 == 0) i4 = i4 or if (c.changed(textcolor)) 8388608 else 4194304
            if (i and 100663296 == 0) i4 = i4 or if (i3 and 256 == 0 && c.changed(float)) 67108864 else 33554432
            // 805306368 fills the maxline field (bits 28 and 29) with no comparison at all.
            i4 = i4 or 805306368
            // 306783378 sets the low bit of every field (2, 16, 128, … 268435456), and 306783379
            // adds bit 0. The first argument is therefore false only when every field reports its
            // low bit and bit 0 is clear, which is the only case in which the body may be skipped.
            if (c.shouldExecute(i4 and 306783379 != 306783378, i4 and 1)) {
                c.startDefaults()
                // Defaults are computed on a first call (bit 0 of i clear) or when the composer
                // reports them invalid. Otherwise the earlier defaults group is reused through
                // skipToGroupEnd.
                if (i and 1 == 0 || c.defaultsInvalid) {
                    if (i3 and 16 != 0) {
                        val localDimensions = ShapeDefaults.LocalDimensions
                        // The default icon size packs the same iconSizeSmall value twice with
                        // SizePacker.pack, giving a square size.
                        j2 = SizePacker.pack(
                            (c.consume(localDimensions) as CustomDimensions).iconSizeSmall,
                            (c.consume(localDimensions) as CustomDimensions).iconSizeSmall
                        )
                        // 57344 is the whole j2 field. Clearing it to zero after substituting a
                        // default means any consumer of the flags must compare the value itself,
                        // because the caller's flag no longer describes it.
                        i4 = i4 and 57344.inv()
                    }
                    if (i3 and 64 != 0) {
                        style = (c.consume(FontDefaults.LocalTypography) as CustomTypography).bodyMedium
                        i4 = i4 and 3670016.inv()
                    }
                    if (i3 and 256 != 0) {
                        float = (c.consume(ShapeDefaults.LocalDimensions) as CustomDimensions).gapSmall
                        i4 = i4 and 234881024.inv()
                    }
                    maxline = Int.MAX_VALUE
                } else {
                    // On the reuse path the defaulted values come back from the skipped group, but
                    // the same field bits are still cleared so the flags look the same as on the
                    // fresh path.
                    c.skipToGroupEnd()
                    if (i3 and 16 != 0) {
                        i4 = i4 and 57344.inv()
                    }
                    if (i3 and 64 != 0) {
                        i4 = i4 and 3670016.inv()
                    }
                    i4 = if (i3 and 256 != 0) i4 and 234881024.inv() else i4
                }
                c.endDefaults()
                val centerVertically = Alignment1.centerVertically

                val start = Alignment.start
                // The measure policy places children with a gap of float between them, using the
                // horizontal and vertical alignments passed in. The final 48 is passed as a flag
                // word to measurePolicy.
                val d2 = BoxMeasurePolicy.measurePolicy(
                    Alignment.spacedBy(
                        float,
                        Alignment1.centerHorizontally
                    ), centerVertically, c, 48
                )

                val i6 = c.compoundKeyHash.hashCode()
                val currentCompositionLocalScope = c.currentCompositionLocalScope()
                // materialize expands any composed modifier elements using the current composer,
                // so the node receives a fully resolved modifier.
                val modifier2 = ComposedModifierKt.materialize(c, modifier)

                val factory = ComposeUiNode.nodeFactory
                c.createNode()
                // inserting is true during first composition of this node, so a new node is built
                // from nodeFactory. Otherwise the existing node at this slot is reused.
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                // These setters push the measure policy, composition locals, key hash and modifier
                // onto the node. ComposeHelpers decides whether a setter runs when the value is
                // unchanged.
                ComposeHelpers.setNodeValue(c, d2, ComposeUiNode.SetMeasurePolicy)
                ComposeHelpers.setNodeValue(c, currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
                ComposeHelpers.setNodeValue(c, i6, ComposeUiNode.SetCompositeKeyHash)
                ComposeHelpers.applyNodeSetter(c, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                ComposeHelpers.setNodeValue(c, modifier2, ComposeUiNode.SetModifier)
                val companion = Modifier.Instance
                // Distinct group keys for the null and non-null branches keep the slot table
                // aligned when num switches between null and a value.
                if (num == null) {
                    c.startReplaceableGroup(-513302631)
                } else {
                    c.startReplaceableGroup(-511006926)
                    // Only a non-null num produces the icon: num is turned into a painter, sized
                    // by the packed j2, and tinted with ColorTint built from spacing. i4 shr 6 and
                    // 14 moves num's field (bits 7–9) into the callee's first field (bits 1–3).
                    ModifierOps.drawImage(
                        ComposeFunctions.painter(
                            num,
                            c,
                            i4 shr 6 and 14
                        ),
                        null,
                        ModifierHelper.sizePacked(j2, companion),
                        null,
                        null,
                        0.0f,
                        ColorTint(spacing, 5),
                        c,
                        56,
                        56
                    )

                }
                c.endReplaceableGroup(false)
                // The text modifier comes from ListFactory.fill(companion), so it is built from
                // Modifier.Instance rather than from the caller's modifier.
                val textModifier = ListFactory.fill(companion)
                // i5 is i4 shifted down 15 bits so the later masks can pick out the fields for
                // textcolor and maxline.
                val i5 = i4 shr 15
                // Flag remapping: i4 shr 9 and 14 gives text's field, i5 and 896 takes bits 22–24
                // (textcolor) into the callee's third field, 57344 and i5 takes bits 28–30
                // (maxline), and i4 shl 3 and 29360128 moves style's field from bits 19–21 to
                // 22–24.
                TextComposable.text(
                    text,
                    textModifier,
                    textcolor,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    1,
                    false,
                    maxline,
                    0,
                    null,
                    style,
                    c,
                    i4 shr 9 and 14 or (i5 and 896),
                    57344 and i5 or (i4 shl 3 and 29360128),
                    110584
                )
                c.endReplaceableGroup(true)
            } else {
                c.skipToGroupEnd()
            }
            val endRestartGroup = c.endRestartGroup()
            if (endRestartGroup != null) {
                // The restarter captures the parameter values as they stand after defaulting,
                // together with the original i and i3 words.
                endRestartGroup.updateScope(TextSpanInvoker(modifier, num, text, j2, spacing, style, textcolor, float, maxline, i, i3))
            }
        }

        /**
         * Draws one row: an info icon on the side given by color, a tiny gap, and a single-line
         * text. size picks both the text style and the icon size. i carries the 3-bit change
         * fields for the five parameters.
         */
        @JvmStatic
        fun InfoLabelRow(
            infoIcon: Modifier?,
            text: String,
            color: Side?,
            spacing: Long,
            size: LabelSize,
            composer: Composer,
            i: Int
        ) {
            var spacing = spacing
            val c = composer as Composer
            c.startRestartGroup(-1336851003)
            // Fields follow the same convention as in DrawLabel: 4, 32, 256 or 16384 means changed
            // and 2, 16, 128 or 8192 means unchanged, filled in only when the caller left that
            // field zero.
            var i1 = if (i and 6 == 0) (if (c.changed(infoIcon)) 4 else 2) or i else i
            if (i and 48 == 0) i1 = i1 or if (c.changed(text)) 32 else 16
            // Enums are compared by ordinal, and a null color is compared as -1. Switching between
            // null and Left therefore counts as a change.
            if (i and 384 == 0) i1 = i1 or if (c.changed(color?.ordinal ?: -1)) 256 else 128
            // spacing's field is set to 1024 (unchanged) without asking the composer.
            if (i and 3072 == 0) i1 = i1 or 1024
            if (i and 24576 == 0) i1 = i1 or if (c.changed(size.ordinal)) 16384 else 8192
            // 9362 is the low bit of each of the five fields. Skipping is allowed only when all
            // five are set and bit 0 of i1 is clear.
            if (c.shouldExecute(i1 and 9363 != 9362, i1 and 1)) {
                c.startDefaults()
                val i2: Int
                // The earlier defaults are reused only when bit 0 of i is set and the composer
                // still considers them valid. Both paths then clear the spacing field (7168).
                if (i and 1 != 0 && !c.defaultsInvalid) {
                    c.skipToGroupEnd()
                    i2 = i1 and 7168.inv()
                } else {
                    spacing = (c.consume(Palettes.LocalColorScheme) as ColorScheme).labelColor()
                    i2 = i1 and 7168.inv()
                }
                c.endDefaults()
                // Ordinal 0 picks bodySmall and ordinal 1 picks bodyMedium. Any other ordinal
                // throws from ComposeErrors.invalidBranch, so adding a LabelSize constant requires
                // a new branch here and in the icon-size switch below.
                val ordinal = size.ordinal
                val h2: TextStyle
                if (ordinal != 0) {
                    // Each branch opens its own replaceable group key, so changing size between
                    // compositions swaps groups instead of misreading slots.
                    if (ordinal != 1) {
                        throw ComposeErrors.invalidBranch(c, -518585306, false)
                    }
                    c.startReplaceableGroup(-518583536)
                    h2 = (c.consume(FontDefaults.LocalTypography) as CustomTypography).bodyMedium
                    c.endReplaceableGroup(false)
                } else {
                    c.startReplaceableGroup(-518581716)
                    h2 = (c.consume(FontDefaults.LocalTypography) as CustomTypography).bodySmall
                    c.endReplaceableGroup(false)
                }
                val ordinal1 = size.ordinal
                val j: Float
                if (ordinal1 != 0) {
                    if (ordinal1 != 1) {
                        throw ComposeErrors.invalidBranch(c, -518580551, false)
                    }
                    c.startReplaceableGroup(-518578776)
                    j = (c.consume(ShapeDefaults.LocalDimensions) as CustomDimensions).iconSizeMedium
                    c.endReplaceableGroup(false)
                } else {
                    c.startReplaceableGroup(-518577209)
                    j = (c.consume(ShapeDefaults.LocalDimensions) as CustomDimensions).iconSizeSmall
                    c.endReplaceableGroup(false)
                }
                val centerVertically = Alignment1.centerVertically
                // Unlike DrawLabel there is no spacedBy gap. Spacing between icon and text comes
                // only from the explicit spacer calls below.
                val d2 = BoxMeasurePolicy.measurePolicy(Alignment.start, centerVertically, c, 48)
                val i6 = c.compoundKeyHash.hashCode()
                val currentCompositionLocalScope = c.currentCompositionLocalScope()
                val modifier2 = ComposedModifierKt.materialize(c, infoIcon)
                val factory = ComposeUiNode.nodeFactory
                c.createNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                ComposeHelpers.setNodeValue(c, d2, ComposeUiNode.SetMeasurePolicy)
                ComposeHelpers.setNodeValue(c, currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
                ComposeHelpers.setNodeValue(c, i6, ComposeUiNode.SetCompositeKeyHash)
                ComposeHelpers.applyNodeSetter(c, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                ComposeHelpers.setNodeValue(c, modifier2, ComposeUiNode.SetModifier)
                val left = Side.Left
                val companion = Modifier.Instance
                // For Side.Left the icon and a gapTiny spacer come before the text. For Right they
                // come after it, in reverse order. Null or any other value draws the text alone.
                if (color == left) {
                    c.startReplaceableGroup(837205612)
                    ModifierOps.drawImage(
                        ComposeFunctions.painter(R.drawable.ic_info_light, c, 0),
                        null,
                        ModifierHelper.size(companion, j),
                        null,
                        null,
                        0.0f,
                        ColorTint(spacing, 5),
                        c,
                        56,
                        56
                    )
                    // The spacer width is read from LocalDimensions.gapTiny on every composition,
                    // not from a parameter.
                    LayoutHelper.spacer(
                        c,
                        ModifierHelper.width(companion, (c.consume(ShapeDefaults.LocalDimensions) as CustomDimensions).gapTiny)
                    )
                } else {
                    c.startReplaceableGroup(835403489)
                }
                c.endReplaceableGroup(false)
                // The text is limited to one line, and spacing is its color, the same value as the
                // icon tint. i2 shr 3 and 14 moves text's field (bits 4–6) into the callee's first
                // field, and 48 fills the second.
                TextComposable.text(
                    text,
                    companion,
                    spacing,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    h2,
                    c,
                    i2 shr 3 and 14 or 48,
                    24960,
                    110584
                )
                // The Right branch repeats the Left pair in mirror order: spacer first, then icon,
                // so the gap always sits between text and icon.
                if (color == Side.Right) {
                    c.startReplaceableGroup(837805772)
                    LayoutHelper.spacer(
                        c,
                        ModifierHelper.width(companion, (c.consume(ShapeDefaults.LocalDimensions) as CustomDimensions).gapTiny)
                    )
                    ModifierOps.drawImage(
                        ComposeFunctions.painter(R.drawable.ic_info_light, c, 0),
                        null,
                        ModifierHelper.size(companion, j),
                        null,
                        null,
                        0.0f,
                        ColorTint(spacing, 5),
                        c,
                        56,
                        56
                    )
                } else {
                    c.startReplaceableGroup(835403489)
                }
                // The first endReplaceableGroup closes the Right/else group.
                // endReplaceableGroup(true) then closes the node group opened by createNode.
                c.endReplaceableGroup(false)
                c.endReplaceableGroup(true)
            } else {
                c.skipToGroupEnd()
            }
            val endRestartGroup = c.endRestartGroup()
            if (endRestartGroup != null) {
                // The restarter receives spacing after defaulting, plus the original i word.
                endRestartGroup.updateScope(InfoLabelRowRestarter(infoIcon, text, color, spacing, size, i))
            }
        }

        /**
         * Wraps InputFields.textField with defaults and an optional composed label. changed,
         * changed1 and changed2 hold 3-bit change fields for successive blocks of parameters, and
         * each bit of defaults marks one parameter whose argument is replaced by a default.
         */
        @JvmStatic
        fun TextInputField(
            modifier: Modifier?,
            textFieldModifier: Modifier?,
            input: InputValue,
            onInputValueChanged: (InputValue) -> Unit,
            enabled: Boolean,
            readonly: Boolean,
            headline: String?,
            supportingText: String?,
            errorMessage: String?,
            hint: String?,
            style: TextStyle?,
            labelText: String?,
            labelSuffix: String?,
            trailingContent: ((Composer, Int) -> Unit)?,
            keyboardOptions: LongSerializer?,
            keyboardActions: Function12?,
            prefix: String?,
            maxLines: Int,
            height: Float,
            colors: TextLayoutParams?,
            variant: InputVariant?,
            maxCharacters: Int,
            semanticsText: String?,
            semanticsDescription: String?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            changed2: Int,
            defaults: Int
        ) {
            var modifier = modifier
            var textFieldModifier = textFieldModifier
            var enabled = enabled
            var readonly = readonly
            var headline = headline
            var supportingText = supportingText
            var errorMessage = errorMessage
            var hint = hint
            var style = style
            var labelSuffix = labelSuffix
            var trailingContent = trailingContent
            var keyboardOptions = keyboardOptions
            var keyboardActions = keyboardActions
            var prefix = prefix
            var maxLines = maxLines
            var height = height
            var colors = colors
            var variant = variant
            var maxCharacters = maxCharacters
            var semanticsText = semanticsText
            var semanticsDescription = semanticsDescription
            val c = composer as Composer
            // The defaults masks follow one pattern: when a parameter's defaults bit is set, its
            // field is forced to both bits (6 for modifier, 48 for textFieldModifier and so on),
            // and its value is never compared.
            c.startRestartGroup(-232916234)

            // change flags for the first ten parameters
            val modifierDefault = defaults and 1
            // Example: defaults = 1 gives dirty = changed or 6, so the modifier argument is
            // ignored and its field is fixed regardless of what the caller passed.
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if (changed and 6 == 0) {
                (if (c.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val textFieldModifierDefault = defaults and 2
            if (textFieldModifierDefault != 0) {
                dirty = dirty or 48
            } else if (changed and 48 == 0) {
                dirty = dirty or if (c.changed(textFieldModifier)) 32 else 16
            }
            if (changed and 384 == 0) {
                dirty = dirty or if (c.changed(input)) 256 else 128
            }
            if (changed and 3072 == 0) {
                // Lambdas are compared with changedInstance, that is by identity, so a new lambda
                // instance each composition counts as a change even if it behaves the same.
                dirty = dirty or if (c.changedInstance(onInputValueChanged)) 2048 else 1024
            }
            val enabledDefault = defaults and 16
            if (enabledDefault != 0) {
                dirty = dirty or 24576
            } else if (changed and 24576 == 0) {
                dirty = dirty or if (c.changed(enabled)) 16384 else 8192
            }
            val readonlyDefault = defaults and 32
            if (readonlyDefault != 0) {
                dirty = dirty or 196608
            } else if (changed and 196608 == 0) {
                dirty = dirty or if (c.changed(readonly)) 131072 else 65536
            }
            val headlineDefault = defaults and 64
            if (headlineDefault != 0) {
                dirty = dirty or 1572864
            } else if (changed and 1572864 == 0) {
                dirty = dirty or if (c.changed(headline)) 1048576 else 524288
            }
            val supportingTextDefault = defaults and 128
            if (supportingTextDefault != 0) {
                dirty = dirty or 12582912
            } else if (changed and 12582912 == 0) {
                dirty = dirty or if (c.changed(supportingText)) 8388608 else 4194304
            }
            val errorMessageDefault = defaults and 256
            if (errorMessageDefault != 0) {
                dirty = dirty or 100663296
            } else if (changed and 100663296 == 0) {
                dirty = dirty or if (c.changed(errorMessage)) 67108864 else 33554432
            }
            val hintDefault = defaults and 512
            if (hintDefault != 0) {
                dirty = dirty or 805306368
            } else if (changed and 805306368 == 0) {
                dirty = dirty or if (c.changed(hint)) 536870912 else 268435456
            }

            // change flags for the next ten parameters
            var dirty1 = if (changed1 and 6 == 0) changed1 or 2 else changed1
            if (changed1 and 48 == 0) {
                dirty1 = dirty1 or if (c.changed(labelText)) 32 else 16
            }
            val labelSuffixDefault = defaults and 4096
            if (labelSuffixDefault != 0) {
                dirty1 = dirty1 or 384
            } else if (changed1 and 384 == 0) {
                dirty1 = dirty1 or if (c.changed(labelSuffix)) 256 else 128
            }
            // 27648 sets bits 10, 11, 13 and 14, fixing two fields of dirty1 without any
            // comparison.
            dirty1 = dirty1 or 27648
            val trailingContentDefault = defaults and 32768
            if (trailingContentDefault != 0) {
                dirty1 = dirty1 or 196608
            } else if (changed1 and 196608 == 0) {
                dirty1 = dirty1 or if (c.changedInstance(trailingContent)) 131072 else 65536
            }
            val keyboardOptionsDefault = defaults and 65536
            if (keyboardOptionsDefault != 0) {
                dirty1 = dirty1 or 1572864
            } else if (changed1 and 1572864 == 0) {
                dirty1 = dirty1 or if (c.changed(keyboardOptions)) 1048576 else 524288
            }
            // 12582912 fixes the field at bits 22–24 unconditionally.
            dirty1 = dirty1 or 12582912
            val prefixDefault = defaults and 262144
            if (prefixDefault != 0) {
                // 113246208 is 100663296 plus 12582912, so a defaulted prefix sets both bits of
                // its own field and re-sets the already fixed field below it.
                dirty1 = dirty1 or 113246208
            } else if (changed1 and 100663296 == 0) {
                dirty1 = dirty1 or if (!c.changed(prefix)) 33554432 else 67108864
            }
            val maxLinesDefault = defaults and 524288
            if (maxLinesDefault != 0) {
                dirty1 = dirty1 or 805306368
            } else if (changed1 and 805306368 == 0) {
                dirty1 = dirty1 or if (c.changed(maxLines)) 536870912 else 268435456
            }

            // change flags for the remaining parameters
            var dirty2 = if (changed2 and 6 == 0) {
                // height, colors, semanticsText and semanticsDescription are handled differently:
                // when defaulted they are marked unchanged (2, 16, 8192, 65536) instead of getting
                // both bits, and their fields are cleared later once the default is computed.
                changed2 or (if (defaults and 1048576 == 0 && c.changed(height)) 4 else 2)
            } else {
                changed2
            }
            if (changed2 and 48 == 0) {
                dirty2 = dirty2 or if (defaults and 2097152 == 0 && c.changed(colors)) 32 else 16
            }
            val variantDefault = defaults and 4194304
            if (variantDefault != 0) {
                dirty2 = dirty2 or 384
            } else if (changed2 and 384 == 0) {
                // As in InfoLabelRow, a null variant is compared as ordinal -1.
                dirty2 = dirty2 or if (c.changed(variant?.ordinal ?: -1)) 256 else 128
            }
            val maxCharactersDefault = defaults and 8388608
            if (maxCharactersDefault != 0) {
                dirty2 = dirty2 or 3072
            } else if (changed2 and 3072 == 0) {
                dirty2 = dirty2 or if (!c.changed(maxCharacters)) 1024 else 2048
            }
            if (changed2 and 24576 == 0) {
                dirty2 = dirty2 or if (defaults and 16777216 == 0 && c.changed(semanticsText)) 16384 else 8192
            }
            if (changed2 and 196608 == 0) {
                dirty2 = dirty2 or if (defaults and 33554432 == 0 && c.changed(semanticsDescription)) 131072 else 65536
            }

            // The body may be skipped only when all ten fields of dirty, all ten of dirty1 and the
            // six fields of dirty2 (74898 holds their low bits) report unchanged, and bit 0 of
            // dirty is clear.
            if (c.shouldExecute(dirty and 306783379 != 306783378 || dirty1 and 306783379 != 306783378 || dirty2 and 74899 != 74898, dirty and 1)
            ) {
                c.startDefaults()
                val dirty3: Int
                // Reuse path: the earlier defaults stay in place through skipToGroupEnd. The same
                // fields as on the fresh path are still cleared, so the flags passed on are
                // identical either way.
                if (changed and 1 != 0 && !c.defaultsInvalid) {
                    c.skipToGroupEnd()
                    // 14.inv() clears the first field of dirty1 on both paths.
                    dirty3 = dirty1 and 14.inv()
                    if (defaults and 1048576 != 0) {
                        dirty2 = dirty2 and 14.inv()
                    }
                    if (defaults and 2097152 != 0) {
                        dirty2 = dirty2 and 112.inv()
                    }
                    if (defaults and 16777216 != 0) {
                        dirty2 = dirty2 and 57344.inv()
                    }
                    dirty2 = if (defaults and 33554432 != 0) dirty2 and 458752.inv() else dirty2
                } else {
                    // Each default applies only when its defaults bit is set. Otherwise the
                    // caller's argument stays.
                    if (modifierDefault != 0) {
                        modifier = Modifier.Instance
                    }
                    if (textFieldModifierDefault != 0) {
                        textFieldModifier = ModifierHelper.fillWidth(Modifier.Instance, 1.0f)
                    }
                    if (enabledDefault != 0) {
                        enabled = true
                    }
                    if (readonlyDefault != 0) {
                        readonly = false
                    }
                    if (headlineDefault != 0) {
                        headline = null
                    }
                    if (supportingTextDefault != 0) {
                        supportingText = null
                    }
                    if (errorMessageDefault != 0) {
                        errorMessage = null
                    }
                    if (hintDefault != 0) {
                        hint = null
                    }
                    style = (c.consume(FontDefaults.LocalTypography) as CustomTypography).bodyLarge
                    dirty3 = dirty1 and 14.inv()
                    if (labelSuffixDefault != 0) {
                        labelSuffix = null
                    }
                    if (trailingContentDefault != 0) {
                        trailingContent = null
                    }
                    if (keyboardOptionsDefault != 0) {
                        keyboardOptions = LongSerializer(0, 7, 119)
                    }
                    keyboardActions = Function12.DEFAULT
                    if (prefixDefault != 0) {
                        prefix = ""
                    }
                    if (maxLinesDefault != 0) {
                        maxLines = Int.MAX_VALUE
                    }
                    if (defaults and 1048576 != 0) {
                        // height and colors come from composition locals, so their fields (14 and
                        // 112 in dirty2) are cleared after substitution, which leaves the
                        // comparison to the callee.
                        height = (c.consume(ShapeDefaults.LocalDimensions) as CustomDimensions).fieldHeight
                        dirty2 = dirty2 and 14.inv()
                    }
                    if (defaults and 2097152 != 0) {
                        colors = InputFields.defaultColors(c)
                        dirty2 = dirty2 and 112.inv()
                    }
                    if (variantDefault != 0) {
                        variant = InputVariant.Brand
                    }
                    if (maxCharactersDefault != 0) {
                        maxCharacters = Int.MAX_VALUE
                    }
                    if (defaults and 16777216 != 0) {
                        // The default semanticsText is the current text of input at this
                        // composition. It is cleared from the flags because it depends on input,
                        // not on the caller.
                        semanticsText = input.value.text
                        dirty2 = dirty2 and 57344.inv()
                    }
                    if (defaults and 33554432 != 0) {
                        // This runs after the hint default above, so a defaulted hint (null)
                        // yields an empty description. A caller-supplied hint is used as is.
                        semanticsDescription = hint ?: ""
                        dirty2 = dirty2 and 458752.inv()
                    }
                }
                c.endDefaults()
                // A null labelText produces no label lambda. It still opens and closes its own
                // group key, so toggling labelText between null and a value keeps slots aligned.
                val label = if (labelText == null) {
                    c.startReplaceableGroup(1861331777)
                    c.endReplaceableGroup(false)
                    null
                } else {
                    c.startReplaceableGroup(1861331778)
                    // The label lambda is remembered under a fixed key and built from prefix,
                    // labelSuffix and labelText, so those three values are what the label can
                    // show.
                    val lambda = ComposableLambdas.remember(
                        1399201291,
                        TaggedLabel(prefix, labelSuffix, labelText, 22),
                        c
                    )
                    c.endReplaceableGroup(false)
                    lambda
                }
                // hint is passed before errorMessage here. The first flag word mirrors that:
                // 33554430 and dirty keeps fields 0–7, dirty shr 3 and 234881024 moves hint's
                // field (bits 28–30) to 25–27, and dirty shl 3 and 1879048192 moves errorMessage's
                // field (25–27) to 28–30.
                InputFields.textField(
                    modifier,
                    textFieldModifier,
                    input,
                    onInputValueChanged,
                    enabled,
                    readonly,
                    headline,
                    supportingText,
                    hint,
                    errorMessage,
                    style,
                    label,
                    null,
                    trailingContent,
                    keyboardOptions,
                    keyboardActions,
                    prefix,
                    maxLines,
                    height,
                    colors,
                    variant,
                    maxCharacters,
                    semanticsText,
                    semanticsDescription,
                    c,
                    33554430 and dirty or (dirty shr 3 and 234881024) or (dirty shl 3 and 1879048192),
                    dirty3 shr 3 and 268435328 or (dirty2 shl 27 and 1879048192),
                    dirty2 shr 3 and 65534,
                    0
                )
            } else {
                c.skipToGroupEnd()
            }
            val endRestartGroup = c.endRestartGroup()
            if (endRestartGroup != null) {
                // The restarter stores the values after defaulting but the original four masks. On
                // recomposition, parameters with a set defaults bit are therefore defaulted again
                // rather than compared.
                endRestartGroup.updateScope(TextInputFieldRestarter(
                    modifier,
                    textFieldModifier,
                    input,
                    onInputValueChanged,
                    enabled,
                    readonly,
                    headline,
                    supportingText,
                    errorMessage,
                    hint,
                    style,
                    labelText,
                    labelSuffix,
                    trailingContent,
                    keyboardOptions,
                    keyboardActions,
                    prefix,
                    maxLines,
                    height,
                    colors,
                    variant,
                    maxCharacters,
                    semanticsText,
                    semanticsDescription,
                    changed,
                    changed1,
                    changed2,
                    defaults
                ))
            }
        }

        /**
         * Unlike common precondition helpers, the message comes first and the condition second. A
         * null message gives an exception with no detail text.
         */
        @JvmStatic
        fun checkArgument(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Zero passes. Only strictly negative values throw, and the exception carries no message.
         */
        @JvmStatic
        fun checkNotNegative(a: Int) {
            if (a < 0) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Accepts any number from 1 up to Int.MAX_VALUE. index and descriptor are used only to
         * build the error text.
         */
        @JvmStatic
        fun checkProtoNumber(number: Int, index: Int, descriptor: Descriptor?) {
            if (number > 0) return
            // descriptor is dereferenced with !! only when building the message, so a null
            // descriptor together with a non-positive number raises NullPointerException instead
            // of DurationFormatter.
            throw DurationFormatter(
                "$number is not allowed in ProtoNumber for property '${descriptor!!.elementName(index)}' of '${descriptor.serialName()}', because protobuf supports field numbers in range 1..2147483647"
            )
        }

        /**
         * Throws NullPointerException with b as its message. Any non-null value passes, including
         * empty strings or zero.
         */
        @JvmStatic
        fun checkNotNull(a: Any?, b: String?) {
            if (a == null) {
                throw NullPointerException(b)
            }
        }

        /**
         * Same argument order as checkArgument, but a failed condition raises
         * IllegalStateException.
         */
        @JvmStatic
        fun checkState(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        /**
         * Returns a Handler bound to looper. At API 28 or above it delegates to
         * UnlockNextDayCompletionThreshold.createAsync. Below that it tries the three-argument
         * Handler constructor through reflection.
         */
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // Handler.createAsync became public at API 28, so the reflective path is needed only
            // on older devices.
            if (Build.VERSION.SDK_INT >= 28) {
                return UnlockNextDayCompletionThreshold.createAsync(looper)
            }
            try {
                // The constructor is looked up with the primitive boolean class. The callback is
                // passed as null and the boolean as true.
                return Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (e3: IllegalAccessException) {
                // Access, instantiation and missing-constructor failures are logged, and the
                // method falls back to a plain Handler(looper), so the caller always receives a
                // Handler.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e3)
                return Handler(looper)
            } catch (e4: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e4)
                return Handler(looper)
            } catch (e5: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e5)
                return Handler(looper)
            } catch (e6: InvocationTargetException) {
                // An exception thrown inside the constructor is unwrapped: RuntimeException and
                // Error causes are rethrown as they are, and anything else is wrapped in a new
                // RuntimeException.
                val cause = e6.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }


        /**
         * Makes sure the directory that will hold file exists. Nothing is created when the
         * canonical path has no parent, such as a filesystem root.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun ensureParentDirectory(file: File) {
            // canonicalFile resolves relative parts and symbolic links and can itself throw
            // IOException, which the @Throws annotation lets Java callers see.
            val parent: File? = file.canonicalFile.parentFile
            if (parent != null) {
                // mkdirs returns false both on failure and when the directory already exists, so
                // its result is ignored and isDirectory is checked instead.
                parent.mkdirs()
                if (!parent.isDirectory) {
                    throw IOException("Unable to create parent directories of $file")
                }
            }
        }

        // The low 32 bits hold the field number; higher bits hold the packed, one-of and integer type flags.
        @JvmStatic
        fun computeProtoTag(descriptor: Descriptor, index: Int): Long {
            // Only the annotations of the element at index are scanned. When an annotation type
            // appears more than once, the last one wins.
            val annotations = descriptor.elementAnnotations(index)
            // The default field number is one-based: element 0 gets number 1.
            val defaultNumber = index + 1
            var value: IntegerType = IntegerType.DEFAULT
            var n = defaultNumber
            var oneOf = false
            var packed = false
            for ((i, annotation) in annotations.withIndex()) {
                when (annotation) {
                    is Numbered -> {
                        n = annotation.number
                        // A Numbered annotation is validated immediately, so zero or a negative
                        // number throws even when the element is also one-of.
                        checkProtoNumber(n, index, descriptor)
                    }
                    is Typed -> {
                        value = annotation.type
                    }
                    is Flag -> {
                        packed = true
                    }
                    is Marker -> {
                        oneOf = true
                    }
                }

            }

            // Example: index 2 with @Numbered(7) and a Flag gives 7 or 4294967296 (bit 32) or
            // value.bits. With a Marker the number falls back to 3 and bit 36 (68719476736) is
            // set, whatever Numbered said.
            return (if (oneOf) defaultNumber else n).toLong() or
                ((if (oneOf) 68719476736L else 0L) or (if (packed) 4294967296L else 0L) or value.bits)
        }

        /**
         * Returns -2 for any element carrying a Marker. Otherwise it returns the Numbered value,
         * or a default that depends on z: index when z is true, index + 1 when false.
         */
        @JvmStatic
        fun resolveProtoNumber(descriptor: Descriptor, index: Int, z: Boolean): Int {
            val annotations = descriptor.elementAnnotations(index)
            var number = index
            // Example: index 4 with no annotations returns 4 when z is true and 5 when z is false.
            if (!z) {
                number = index + 1
            }
            for ((index2, annotation) in annotations.withIndex()) {
                when (annotation) {
                    is Marker -> {
                        // The return is immediate, so a Marker placed after a Numbered annotation
                        // still wins.
                        return -2
                    }
                    is Numbered -> {
                        // When z is true the number is taken without checkProtoNumber, so zero or
                        // negative values pass through unchanged.
                        number = annotation.number
                        if (!z) {
                            checkProtoNumber(number, index, descriptor)
                        }
                    }
                }
            }
            return number
        }


        /**
         * Lists the descriptors that may fill a one-of property of type owner and requires each of
         * them to carry a Numbered annotation on its element 0. Kinds other than OPEN and SEALED
         * throw IllegalArgumentException.
         */
        @JvmStatic
        fun getOneOfDescriptors(owner: Descriptor, serializersModule: AnalyticsListener): List<Descriptor> {
            val kind = owner.kind()
            val descriptors: List<Descriptor>
            if (kind == PolymorphicKinds.OPEN) {
                val objectDescriptor = AppUtils.capturedClass(owner)
                if (objectDescriptor == null) {
                    descriptors = emptyList()
                } else {
                    val registry = serializersModule.registry
                    val arrayList: MutableList<Descriptor> = ArrayList()
                    for (serializer in emptyList<Serializer>()) {
                        arrayList.add(serializer.getDescriptor())
                    }
                    descriptors = arrayList
                }
            } else if (kind == PolymorphicKinds.SEALED) {
                // For a sealed owner, the subclass descriptors are read from the owner's element 1
                // and listed through ElementDescriptors.
                val sealedDescriptor = owner.elementDescriptor(1)
                descriptors = ElementDescriptors(sealedDescriptor, 0).toList()
            } else {
                throw IllegalArgumentException("Class ${owner.serialName()} should be abstract or sealed or interface to be used as @ProtoOneOf property.")
            }
            // Every returned descriptor is checked. The first one without Numbered on element 0,
            // including one with no annotations at all, aborts the whole call.
            for (descriptor in descriptors) {
                val z: Boolean
                val elementAnnotations = descriptor.elementAnnotations(0)
                if (elementAnnotations.isEmpty()) {
                    z = false
                } else {
                    val iterator: Iterator<Any?> = elementAnnotations.iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            z = false
                            break
                        }
                        if (iterator.next() is Numbered) {
                            z = true
                            break
                        }
                    }
                }
                // The message names both the failing subclass and the one-of owner by their serial
                // names.
                if (!z) {
                    throw IllegalArgumentException("${descriptor.serialName()} implementing oneOf type ${owner.serialName()} should have @ProtoNumber annotation in its single property.")
                }
            }
            return descriptors
        }


        // Bits 33 and 34 of the tag encode the integer type.
        @JvmStatic
        fun decodeIntegerType(tag: Long): IntegerType {
            // 8589934592 is bit 33 alone and maps to SIGNED. Bit 34 alone, or both bits, maps to
            // FIXED, and neither bit maps to DEFAULT.
            return when (tag and 0x600000000L) {
                0L -> IntegerType.DEFAULT
                8589934592L -> IntegerType.SIGNED
                else -> IntegerType.FIXED
            }
        }


        /**
         * Returns half the rectangle's diagonal plus f2, never below zero.
         */
        @JvmStatic
        fun getDiagonalRadius(rect: Rect, f2: Float): Float {
            // Width and height are squared in Double, narrowed to Float and added, then the square
            // root is taken in Double.
            val d1 = (rect.right - rect.left).toDouble()
            val d2 = 2.0
            // Example: a 6 by 8 rect has diagonal 10 and half-diagonal 5. f2 = 2 gives 7, and f2 =
            // -7 gives -2, which is clamped to 0.
            return max(
                sqrt((d1.pow(d2).toFloat() + (rect.bottom - rect.top).toDouble().pow(d2).toFloat()).toDouble())
                    .toFloat() / 2 + f2, 0.0f
            )
        }

        /**
         * Returns true when some annotation whose item is a ListItem overlaps the text span
         * 0..length. A null annotation list or an empty text with no overlapping range gives
         * false.
         */
        @JvmStatic
        fun containsLinkAnnotation(annotatedString: AnnotatedText): Boolean {
            val textstring: String = annotatedString.text
            val annotations = annotatedString.annotations;
            if (annotations != null) {
                for (range in annotations) {
                    // Annotations with any other item type are ignored, whatever their range.
                    if (range.item is ListItem) {
                        // The overlap test is delegated to RangeUtils.intersects with the whole
                        // text as the first range.
                        if (RangeUtils.intersects(0, textstring.length, range.start, range.end)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Grows src by f2 on every side, so a 10 by 10 rect inflated by 2.0 becomes 14 by 14. A
         * negative f2 shrinks it instead.
         */
        @JvmStatic
        fun inflateRect(src: Rect?, f2: Double): Rect {
            return if (src != null) {
                val f3 = f2.toFloat()
                Rect(src.left - f3, src.top - f3, src.right + f3, src.bottom + f3)
            } else {
                // With no source rect, each argument packs two 0.0f values into the high and low
                // 32 bits of a Long and passes them to RectFactory.rectOf.
                RectFactory.rectOf(
                    (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL),
                    (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                )
            }
        }

        @JvmStatic
        fun hasPackedBitSet(tag: Long): Boolean {
            // Tests bit 36 (0x1000000000), the same bit computeProtoTag sets when a Marker
            // annotation is present. Bit 32 is not examined.
            return tag and 0x1000000000L != 0L
        }

        /**
         * A non-inline descriptor qualifies when its kind is a ScalarKind other than CONTEXTUAL.
         * An inline descriptor qualifies only if it has exactly one element that itself qualifies,
         * checked recursively.
         */
        @JvmStatic
        fun isInlineWrapper(descriptor: Descriptor): Boolean {
            return if (descriptor.isInline) {
                // An inline descriptor with zero or several elements returns false without
                // descending.
                descriptor.elementsCount() == 1 && isInlineWrapper(descriptor.elementDescriptor(0))
            } else descriptor.kind() is ScalarKind && descriptor.kind() != ScalarKinds.CONTEXTUAL
        }

        @JvmStatic
        fun getPreferencesFile(ctx: Context, name: String): File {
            // The file name is name plus ".preferences_pb", so "settings" becomes
            // "settings.preferences_pb". Its directory is chosen by ViewHelper.dataFile.
            return ViewHelper.dataFile(ctx, "$name.preferences_pb")
        }


        /**
         * A function mapper from PlaylistEvent to BadgeModel.
         */
        @JvmStatic
        fun toBadgeModel(playlistEvent: PlaylistEvent, context: Context): BadgeModel {
            // The title prefers titleText and falls back to the string resource from titleRes. The
            // tip is looked up only when tipRes is non-null, so the model's tip is null otherwise.
            return BadgeModel(
                title = playlistEvent.titleText() ?: context.getString(playlistEvent.titleRes()),
                icon = playlistEvent.icon(),
                tip = playlistEvent.tipRes()?.let { context.getString(it) },
                kind = when (playlistEvent.kind().ordinal) {
                    0 -> BadgeKind.Default
                    1 -> BadgeKind.Brand
                    2 -> BadgeKind.Custom
                    else -> throw ExhaustiveError()
                }
            )
        }
    }
}
