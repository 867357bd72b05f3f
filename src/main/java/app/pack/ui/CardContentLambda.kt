/*
 * Draws the content of a card inside a box scope in one of two layouts, picked by which
 * constructor built the object. Variant 0 builds a row with a square image box, a weighted text
 * column and a more-options button. The text column holds optional extra content, a title and a
 * subtitle. Variant 1 builds a full-width column with a totals header followed by a message,
 * expanded sections or collapsed sections. Both branches emit layout nodes by hand: open a
 * reusable node, create or reuse it, set its measure policy, composition locals, key hash and
 * modifier, emit its children, then close it. Each open must be matched by one endNode, in nesting
 * order.
 */
package app.pack.ui

import app.android.context.ViewHelper
import app.cache.query.CommonUtils
import app.chart5.ChartComposables
import app.favorites.TextComposable
import app.functions.ModifierOps
import app.functions3.Factory3
import app.store.ComposeHelpers
import androidx.compose.runtime.Composer
import app.theme.ColorScheme
import app.theme.Palettes
import app.ui.compose9.Preconditions
import app.ui.typography.CustomDimensions
import app.ui.typography.CustomTypography
import app.ui.typography.FontDefaults
import app.ui.typography.ShapeDefaults
import checks.WeightGuard
import graphics.ContentAlignment
import layout.Arrangements
import layout.BoxLayouts
import layout.BoxMeasurePolicyFactory
import layout.BoxScope
import layout.BoxScopeInstance
import layout.IntrinsicSize
import layout.LayoutHelper
import layout.ModifierHelper
import layout.PaddingValues
import layout.RowMeasurePolicyFactory
import layout.WeightModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.internal.ComposableLambda
import screen.WindowSize
import shapes.PaddingOps
import tags.ListFactory
import app.chart5.ChartTotalsViewItem
import totals.TotalsSections
import transforms.ModifierTransform
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import ui.wrappers2.ResultBase

/**
 * Content of a CardBackground: either the pinned pack card row (variant 0)
 * or the chart totals column (variant 1).
 */
class CardContentLambda : Factory3<BoxScope, Composer, Int, Unit> {
    /**
     * Set by the constructor: 0 for the pinned card row and 1 for the chart totals column. invoke
     * treats any value other than 0 as the totals layout.
     */
    val variant: Int
    /**
     * In variant 0 this is the more-options button callback, because pinnedItemSection passes
     * onMoreOptionsClicked here. In variant 1 it is handed to the totals header.
     */
    val onClick: () -> Unit
    /**
     * data, content, firstArg and secondArg hold different types per variant. Variant 0 stores an
     * image, a composable lambda and two strings; variant 1 stores a totals item and three
     * callbacks. invoke casts them back according to variant, so a mismatched pairing would fail
     * with a ClassCastException.
     */
    val data: Any
    /**
     * In variant 0 it decides whether extraContent and a small spacer appear above the title. In
     * variant 1 it picks expanded over collapsed sections when the item has no message.
     */
    val showExtra: Boolean
    val content: Function<*>
    val firstArg: Any
    val secondArg: Any

    /**
     * Builds the variant 0 card row.
     */
    constructor(
        onClick: () -> Unit,
        image: ResultBase,
        showExtra: Boolean,
        content: ComposableLambda,
        title: String,
        subtitle: String
    ) {
        variant = 0
        this.onClick = onClick
        data = image
        this.showExtra = showExtra
        this.content = content
        firstArg = title
        secondArg = subtitle
    }

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int): Unit {
        when (variant) {
            0 -> {
                val image = data as ResultBase
                val extraContent = content as ComposableLambda
                val title = firstArg as String
                val subtitle = secondArg as String
                // Only the bits 0x11 are checked, and this is false only when they equal exactly
                // 16. For example, changed = 0 or 1 gives true, while changed = 16 or 18 gives
                // false; with bit 0 also clear, shouldExecute may then skip the body.
                val parametersChanged = (changed and 0x11) != 16
                val changedBit = changed and 1
                val composerImpl = composer as Composer
                val applier = composerImpl.applier
                // When nothing reports a change, skipToGroupEnd keeps the previously emitted row
                // instead of rebuilding it.
                if (composerImpl.shouldExecute(parametersChanged, changedBit)) {
                    // Row: image box, text column, then the menu button
                    val modifier = Modifier
                    // Min intrinsic height sizes the row to its tallest child's minimum intrinsic
                    // height. That gives the fillMaxHeight image box below a bounded height to
                    // fill.
                    val rowModifier = LayoutHelper.intrinsicHeight(ModifierHelper.fillMaxWidth(modifier, 1.0f), IntrinsicSize.Min)
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = RowMeasurePolicyFactory.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = ComposedModifierKt.materialize(composer, rowModifier)
                    val nodeFactory = ComposeUiNode.nodeFactory
                    // Opens the row node. It stays open while the image box, spacer, text column
                    // and button are emitted as its children, and the last endNode of this branch
                    // closes it.
                    composerImpl.startReusableNode()
                    // On first composition a new node is created from nodeFactory; on
                    // recomposition the node already at this slot is used.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // The measure policy, locals, key hash and modifier are applied to the node
                    // just opened, so these calls must come after createNode or useNode.
                    ComposeHelpers.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeHelpers.set(composer, rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    ComposeHelpers.set(composer, rowKeyHash, setKeyHash)
                    val applyKeyHash = ComposeUiNode.applyCompositeKeyHash
                    ComposeHelpers.update(composer, applyKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    ComposeHelpers.set(composer, rowMaterialized, setModifier)

                    // Image box
                    val width = cardWidth
                    // The box is cardWidth (112) wide and fills the row's height. The image inside
                    // gets height cardWidth and is centered, so a row taller than 112 shows
                    // background colour above and below it.
                    val imageBoxSize = ModifierHelper.fillMaxHeight(ModifierHelper.width(modifier, width), 1.0f)
                    val paletteCache = Palettes.paletteCache
                    val imageBoxModifier = ModifierOps.background(
                        imageBoxSize,
                        (composerImpl.consume(paletteCache) as ColorScheme).imageBackground(),
                        ContentAlignment.rectangleShape
                    )
                    val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxMaterialized = ComposedModifierKt.materialize(composer, imageBoxModifier)
                    // Opens the image box as a child of the row; its endNode follows the image,
                    // before the spacer.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.set(composer, boxPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, boxLocals, setLocals)
                    // Takes the same key-hash setter and updater that the row node applies with
                    // separate set and update calls.
                    CommonUtils.applyLayoutModifiers(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    ComposeHelpers.set(composer, boxMaterialized, setModifier)
                    val imageModifier = ListFactory.tagged(ModifierHelper.height(modifier, width), "image")
                    val center = Alignment.Center
                    // The image is tagged "image" and aligned to the center of the box.
                    ChartComposables.image(BoxScopeInstance.INSTANCE.align(imageModifier, center), PaddingOps.rounded(0), image, null, composer, 0, 8)
                    composerImpl.endNode()

                    val defaultShapes = ShapeDefaults.defaultShapes
                    // Large spacing separates the image box from the text column.
                    LayoutHelper.spacer(composer, ModifierHelper.width(modifier, (composerImpl.consume(defaultShapes) as CustomDimensions).spacingLarge))

                    // Text column
                    val columnWidth = ModifierHelper.fillMaxWidth(modifier, 1.0f)
                    if (!(1.0f > 0.0)) {
                        WeightGuard.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true makes the column take all row width left over after
                    // the image box, spacer and button.
                    val columnModifier = ListFactory.conditional(
                        columnWidth.then(WeightModifier(1.0f, true)),
                        WindowSize.isLarge(composer),
                        ModifierTransform(21),
                        composer,
                        0
                    )
                    val columnPolicy = BoxMeasurePolicyFactory.columnMeasurePolicy(Arrangements.top, Alignment.Start, composer, 0)
                    val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = ComposedModifierKt.materialize(composer, columnModifier)
                    // Opens the text column as a child of the row. It is closed after the
                    // subtitle, before the button group.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.set(composer, columnPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, columnLocals, setLocals)
                    CommonUtils.applyLayoutModifiers(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    ComposeHelpers.set(composer, columnMaterialized, setModifier)

                    // The two branches open replace groups with different keys, so the states with
                    // and without extra content keep separate slots. The shared endReplaceGroup
                    // closes whichever group was opened.
                    if (showExtra) {
                        composerImpl.startReplaceGroup(-1214222311)
                        extraContent.invoke(composer, 0)
                        LayoutHelper.spacer(composer, ModifierHelper.height(modifier, (composerImpl.consume(defaultShapes) as CustomDimensions).spacingSmall))
                    } else {
                        composerImpl.startReplaceGroup(-1221067421)
                    }
                    composerImpl.endReplaceGroup()

                    // Text sections; large windows get unlimited lines
                    val typographyLocal = FontDefaults.localTypography
                    val headFontStyle = (composerImpl.consume(typographyLocal) as CustomTypography).titleStyle
                    val textColor_1 = (composerImpl.consume(paletteCache) as ColorScheme).titleColor()
                    // On small windows the title wraps to at most 3 lines and the subtitle to 1.
                    // On large windows both get Int.MAX_VALUE, which is effectively no limit.
                    val maxLines = if (WindowSize.isLarge(composer)) Int.MAX_VALUE else 3
                    TextComposable.text(
                        title, ListFactory.tagged(modifier, "title"), textColor_1, null, 0L, null, 0L, null, null, 0L, 2, false,
                        maxLines, 0, null, headFontStyle, composer, 0, 384, 110584
                    )
                    LayoutHelper.spacer(composer, ModifierHelper.height(modifier, (composerImpl.consume(defaultShapes) as CustomDimensions).spacingSmall))
                    val secondFontStyle = (composerImpl.consume(typographyLocal) as CustomTypography).bodyStyle
                    val textColor_2 = (composerImpl.consume(paletteCache) as ColorScheme).subtitleColor()
                    val maxLines_2 = if (WindowSize.isLarge(composer)) Int.MAX_VALUE else 1
                    TextComposable.text(
                        subtitle, ListFactory.tagged(modifier, "author"), textColor_2, null, 0L, null, 0L, null, null, 0L, 2, false,
                        maxLines_2, 0, null, secondFontStyle, composer, 0, 384, 110584
                    )
                    // Closes the text column; the next endNode after the button group closes the
                    // row.
                    composerImpl.endNode()

                    // MoreOptions button
                    composerImpl.startReplaceGroup(-240458371)
                    // The click target carries the tag "threeDotsMenu" and the label "More
                    // options". It calls onClick, which in this variant is the more-options
                    // callback.
                    val optionsMod = ListFactory.clickableWithLabel(modifier, "threeDotsMenu", "More options", onClick, 8)
                    val buttonPadding = (composerImpl.consume(defaultShapes) as CustomDimensions).iconPadding
                    // The same iconPadding is applied on all four sides of the button.
                    ViewHelper.MoreOptionsButton(
                        optionsMod, 0.0f, null, PaddingValues(buttonPadding, buttonPadding, buttonPadding, buttonPadding),
                        null, null, Preconditions.size(16), composer, 1572864, 54
                    )
                    composerImpl.endReplaceGroup()
                    // Closes the row opened at the start of this branch.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Variant 1 reuses the generic fields: content is the header action, and firstArg
                // and secondArg are the two section callbacks.
                val item = data as ChartTotalsViewItem
                val onAction = content as () -> Unit
                val onFirst = firstArg as () -> Unit
                val onSecond = secondArg as () -> Unit
                val parametersChanged = (changed and 0x11) != 16
                val changedBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(parametersChanged, changedBit)) {
                    // A single full-width column holds the header and exactly one following
                    // section.
                    val columnModifier = ModifierHelper.fillMaxWidth(Modifier, 1.0f)
                    val columnPolicy = BoxMeasurePolicyFactory.columnMeasurePolicy(Arrangements.top, Alignment.Start, composer, 0)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.materialize(composer, columnModifier)
                    val nodeFactory = ComposeUiNode.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeHelpers.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    ComposeHelpers.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    ComposeHelpers.update(composer, ComposeUiNode.applyCompositeKeyHash)
                    ComposeHelpers.set(composer, materialized, ComposeUiNode.SetModifier)
                    val name = item.name
                    val message = item.message
                    // The header is always drawn. It receives the item's name and details, onClick
                    // and the action callback.
                    TotalsSections.header(0, composer, name, item.details, onClick, onAction)
                    // A message replaces the totals sections
                    if (message != null) {
                        // Each of the three outcomes uses its own replace-group key, which keeps
                        // the slots for message, expanded and collapsed apart.
                        composerImpl.startReplaceGroup(787931351)
                        TotalsSections.message(message, composer, 0)
                        composerImpl.endReplaceGroup()
                    } else if (showExtra) {
                        composerImpl.startReplaceGroup(788052778)
                        TotalsSections.expanded(item, onFirst, onSecond, composer, 0)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(788290858)
                        TotalsSections.collapsed(item, onFirst, onSecond, composer, 0)
                        composerImpl.endReplaceGroup()
                    }
                    // Closes the column; the header and the chosen section are its only children.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Builds the variant 1 totals column. The item goes into data, and the three callbacks go into
     * content, firstArg and secondArg.
     */
    constructor(
        item: ChartTotalsViewItem,
        onClick: () -> Unit,
        content: () -> Unit,
        showExtra: Boolean,
        firstArg: () -> Unit,
        secondArg: () -> Unit
    ) {
        variant = 1
        data = item
        this.onClick = onClick
        this.content = content
        this.showExtra = showExtra
        this.firstArg = firstArg
        this.secondArg = secondArg
    }
}
