/*
 * Emits dialog text content for a title and message pair in one of nine ways, picked by kind.
 * Kinds 0, 2, 3 and 7 hand both strings to another composable without a skip check of their own.
 * Kinds 1 and 4 build a full-width, padded column node directly and emit the title in title style
 * and the message in body style; kind 4 also tags each text. Kind 6 and the default kind call
 * their targets only when the composer does not skip, and kind 5 returns an AppiumLoggerImpl
 * instead of Unit.
 */
package app.ui.compose

import androidx.compose.ui.tooling.PreviewActivity
import androidx.glance.appwidget.protobuf.a1_2
import app.dialog.AlertDialogContent
import app.dialog.DialogContent
import app.layout.Arrangements
import app.layout.ColumnLayout
import app.layout.PaddingModifiers
import app.layout.SizeModifiers
import app.favorites.TextComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.modifier.ModifierMaterializer
import app.node.NodeUpdaters
import app.ui.compose9.Preconditions
import app.semantics.ModifierSemantics
import androidx.compose.runtime.Composer
import app.store.ComposerHelpers
import app.theme.ColorLocals
import app.theme.ColorScheme
import app.ui.typography.CustomTypography
import app.ui.typography.TypographyLocals
import org.quasania.android.analytics.mock.AppiumLoggerImpl

/**
 * title and message reach whichever branch kind selects. Any kind outside 0 to 7 takes the default
 * preview branch.
 */
class DialogTextLambda(
    val kind: Int,
    val title: String,
    val message: String
) : Function2<Any?, Any?, Any?> {
    /**
     * Drops its first argument and keeps only kind, title and message.
     */
    constructor(ignored: Int, kind: Int, title: String, message: String) : this(kind, title, message)

    /**
     * first is cast to Composer by every kind except 5. second is read as the changed Int only by
     * kinds 1, 4 and 6 and the default branch, and kind 5 uses neither argument.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val modifier = Modifier.instance
        when (kind) {
            0 -> {
                val c = first as Composer
                // Kinds 0, 2, 3 and 7 make no skip decision here: they pass the strings and flags
                // derived from 1, leaving any skipping to the target.
                com.bumptech.glide.i_2.l(title, message, c, ComposerHelpers.updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val c = first as Composer
                val intValue = second as Int
                val impl = c as Composer
                // The changed bits are masked with 3, and only a result of 2 lets the composer
                // skip. For example, changed 2 may skip, while 0 or 3 runs the body.
                if (impl.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Column layout node holding the title and message texts
                    val filled = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val vertical = DialogContent.verticalPadding
                    val horizontal = DialogContent.horizontalPadding
                    // Applies full width first, then DialogContent padding: the horizontal value
                    // on two sides, the vertical value on one, and 0 as the fourth value.
                    val padded = PaddingModifiers.padding(filled, horizontal, vertical, horizontal, 0.0f, 8)
                    Arrangements.defaultArrangement
                    // Stacks children from the start edge, leaving DialogContent.textSpacing as
                    // the single gap between title and message.
                    val measurePolicy = ColumnLayout.measurePolicy(
                        Arrangements.spacedBy(DialogContent.textSpacing), Alignment.Start, c, 6
                    )
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(c, padded)
                    val factory = NodeUpdaters.create
                    // Node emission must keep this order: start the reusable node, create it on
                    // first insertion or reuse it, set measure policy, locals and key hash, run
                    // initialize, set the modifier, emit the children, then call endNode. Without
                    // endNode the group would stay open for whatever is emitted next.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerHelpers.setNodeValue(c, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    ComposerHelpers.setNodeValue(c, locals, NodeUpdaters.setLocals)
                    ComposerHelpers.setNodeValue(c, keyHash, NodeUpdaters.setCompositeKeyHash)
                    ComposerHelpers.applyNodeUpdate(c, NodeUpdaters.initialize)
                    ComposerHelpers.setNodeValue(c, materialized, NodeUpdaters.setModifier)
                    val typographyLocal = TypographyLocals.localTypography
                    val styleComposer = c as Composer
                    // Each style and colour is read through consume at the point of use, so these
                    // texts follow the current typography and colour locals.
                    val titleStyle = (styleComposer.consume(typographyLocal) as CustomTypography).titleStyle
                    val colorsLocal = ColorLocals.localColors
                    val titleColor = (styleComposer.consume(colorsLocal) as ColorScheme).textPrimary()
                    TextComposable.text(
                        title, null, titleColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, c, 0, 0, 131066
                    )
                    // The message reads the same locals again; its colour matches the title's and
                    // only its style differs.
                    val messageStyle = (styleComposer.consume(typographyLocal) as CustomTypography).bodyStyle
                    val messageColor = (styleComposer.consume(colorsLocal) as ColorScheme).textPrimary()
                    TextComposable.text(
                        message, null, messageColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        messageStyle, c, 0, 0, 131066
                    )
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val c = first as Composer
                DialogContent.dialogText(title, message, c, ComposerHelpers.updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val c = first as Composer
                AlertDialogContent.alertDialogText(title, message, c, ComposerHelpers.updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val c = first as Composer
                val intValue = second as Int
                val impl = c as Composer
                // Same node layout as kind 1, but padding and spacing come from AlertDialogContent
                // and the last text argument differs.
                if (impl.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Column layout node holding the tagged title and message texts
                    val filled = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val vertical = AlertDialogContent.verticalPadding
                    val horizontal = AlertDialogContent.horizontalPadding
                    val padded = PaddingModifiers.padding(filled, horizontal, vertical, horizontal, 0.0f, 8)
                    Arrangements.defaultArrangement
                    val measurePolicy = ColumnLayout.measurePolicy(
                        Arrangements.spacedBy(AlertDialogContent.textSpacing), Alignment.Start, c, 6
                    )
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(c, padded)
                    val factory = NodeUpdaters.create
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerHelpers.setNodeValue(c, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    ComposerHelpers.setNodeValue(c, locals, NodeUpdaters.setLocals)
                    ComposerHelpers.setNodeValue(c, keyHash, NodeUpdaters.setCompositeKeyHash)
                    ComposerHelpers.applyNodeUpdate(c, NodeUpdaters.initialize)
                    ComposerHelpers.setNodeValue(c, materialized, NodeUpdaters.setModifier)
                    val typographyLocal = TypographyLocals.localTypography
                    val styleComposer = c as Composer
                    val titleStyle = (styleComposer.consume(typographyLocal) as CustomTypography).titleStyle
                    val colorsLocal = ColorLocals.localColors
                    val titleColor = (styleComposer.consume(colorsLocal) as ColorScheme).textPrimary()
                    // The tag is built on the bare Modifier, not on padded, so the column's
                    // padding is not applied a second time to the text.
                    val titleModifier = ModifierSemantics.testTag(modifier, "alertDialog.title")
                    TextComposable.text(
                        title, titleModifier, titleColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, c, 0, 0, 131064
                    )
                    val messageStyle = (styleComposer.consume(typographyLocal) as CustomTypography).bodyStyle
                    val messageColor = (styleComposer.consume(colorsLocal) as ColorScheme).textPrimary()
                    val messageModifier = ModifierSemantics.testTag(modifier, "alertDialog.message")
                    TextComposable.text(
                        message, messageModifier, messageColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, messageStyle, c, 0, 0, 131064
                    )
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // Only this kind returns something other than Unit, and it builds its result from
                // the two strings with no composer involved.
                return AppiumLoggerImpl(title, message)
            }
            6 -> {
                val c = first as Composer
                val intValue = second as Int
                val impl = c as Composer
                if (impl.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Passes flags 0 to the target, whereas kind 7 calls the same target with
                    // flags derived from 1 and no skip check of its own.
                    a1_2.d(title, message, c, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val c = first as Composer
                a1_2.d(title, message, c, ComposerHelpers.updateChangedFlags(1))
                return Unit
            }
            else -> {
                val c = first as Composer
                val intValue = second as Int
                PreviewActivity.b
                val impl = c as Composer
                if (impl.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The preview target receives title, message and the composer but no changed
                    // flags.
                    Preconditions.preview(title, message, c)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
