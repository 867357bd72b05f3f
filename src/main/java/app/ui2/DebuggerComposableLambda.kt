/*
 * Provides the composable bodies of a debugger screen behind one three-argument function object,
 * picking the body by caseIndex and casting the two captured values and the three arguments to the
 * types that case needs. Cases 0 to 8 take a scope, the Composer and a changed-flags Int and
 * return Unit, and most of them either skip when the flags and the composer allow it or emit their
 * UI. The else case instead measures one child in a MeasureScope and returns its layout. Cases 2,
 * 7 and 8 build a layout node by hand with the same start, create-or-reuse, update and end
 * sequence. Every case that remembers something keeps it in composer slots compared against
 * Composer.Empty.
 */
package app.ui2

import app.ui.lambdas.FilterContentLambda


import android.content.Context
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import animation.AnimatedVisibilityScope
import animation.Crossfades
import app.capture.Capture
import draw.DrawModifiers
import eventfilter.FilterSelectLambda
import eventtypes.EventTypes
import extensions.TextUnits
import filterui.FilterComposables
import fonts.FontWeights
import foundation.FoundationComposables
import foundation.Outlined
import foundation.ToastEffectLambda
import graphics.ColorValue
import graphics.ImageBitmapWrapper
import graphics.Shapes
import graphics.TintColorFilter
import interop.AndroidViewHost
import interop.ComposableBlock
import kotlin.collections.y_2
import lambdas.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import layout.BoxLayout
import layout.BoxScopeImpl
import layout.BoxWithConstraintsScope
import layout.BoxWithConstraintsScopeImpl
import layout.DropdownScope
import layout.PaddingModifiers
import layout.RowLayout
import androidx.compose.foundation.layout.RowScope
import layout.SizeModifiers
import app.quavevia.continuation.LazyItemScope
import material.TextComposables
import measure.ContentScales
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import menu.SelectFilterLambda
import app.debugger.DebuggerCustomComponentItem
import app.debugger.DebuggerEventType
import app.debugger.ScreenCaptureSuccess
import androidx.compose.ui.node.ComposeUiNode
import org.quasania.android.R
import painters.PainterFactory
import painting.BitmapPainter
import panel.PanelContentLambda
import platform.AndroidLocals
import platform.PlacementBlock
import platform.TestTags
import platform.UiLocals
import resources.PainterResources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.RuntimeFunctions
import runtime.State
import shapes.RoundedShapes
import text.AnnotatedStringBuilder
import di.factories.SpanStyle
import texts.DebuggerTexts
import app.ui.paywall.PaywallColors
import theme.ThemeLocals
import transition.TransitionState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.ModifierMaterializer
import units.ConstraintsValue
import androidx.compose.ui.unit.Density
import units.DpSize
import app.coroutine5.CourseViewModel

/**
 * Composable lambda that dispatches on [caseIndex] to the body for each case.
 */
class DebuggerComposableLambda(
  val caseIndex: Int,
  val capturedFirst: Any?,
  val capturedSecond: Any?
) : Function3<Any?, Any?, Any?, Any> {
  /**
   * Builds the toast case 2, keeping state as capturedFirst and success as capturedSecond; marker
   * is not stored.
   */
  constructor(state: SafeAreaState, success: ScreenCaptureSuccess, marker: Int) : this(2, state, success)

  /**
   * Builds the custom component card case 8 with the item as capturedFirst and the colors as
   * capturedSecond, the reverse of the parameter order, which case 8 relies on when it casts them.
   */
  constructor(colors: PaywallColors, item: DebuggerCustomComponentItem) : this(8, item, colors)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
    val boxScope = BoxScopeImpl.instance
    val rectangleShape = Shapes.rectangle
    val modifierCompanion = Modifier
    // This is the sentinel that rememberedValue returns for a slot never written. Each remember
    // step below compares against it by identity to decide whether to create and store a new
    // value.
    val empty = Composer.Empty
    val second = capturedSecond
    val first = capturedFirst
    return when (caseIndex) {
      0 -> {
        val scope = arg1 as BoxWithConstraintsScope
        val composer = arg2 as Composer
        val changed = (arg3 as Number).toInt()
        val colors = second as PaywallColors
        val capture = first as Capture
        // When the caller passed no change bits for the scope (changed and 0xe is zero), the
        // composer is asked whether the scope changed, and 4 or 2 is OR-ed in, so the skip test
        // below sees a resolved state.
        val dirty = if (changed and 0xe == 0) {
          changed or (if (!(composer as Composer).changed(scope)) 2 else 4)
        } else {
          changed
        }
        // The whole body is skipped only when the masked flags equal 18 and the composer is
        // skipping; otherwise the screenshot and its overlay are emitted again.
        if (dirty and 0x5b == 18 && (composer as Composer).skipping) {
          composer.skipToGroupEnd()
        } else {
          val bitmap = capture.screenshot.bitmap
          val imageBitmap = ImageBitmapWrapper(bitmap)
          // The image gets a border of width 1 with a rectangle shape, drawn in the surface color
          // at half alpha.
          val imageModifier = FoundationComposables.border(
              1f, ColorValue.withAlpha(0.5f, colors.surface()), rectangleShape, modifierCompanion)
          val description = com.bumptech.glide.f_2.a0(composer, R.string.seldevel_screen_capture_image_description)
          val center = Alignment.Center
          val composerImpl = composer as Composer
          val bitmapChanged = composerImpl.changed(imageBitmap)
          var painter = composerImpl.rememberedValue()
          // Creates the bitmap painter on first composition, or when the composer reports the
          // wrapped bitmap as changed, and stores it so later runs reuse it.
          if (bitmapChanged || painter === empty) {
            painter = PainterFactory.bitmapPainter(imageBitmap, 1)
            composerImpl.updateRememberedValue(painter)
          }
          FoundationComposables.image(
              painter as BitmapPainter, description, imageModifier, center, ContentScales.fit, 1.0f, null,
              composer, 24584, 0)
          // matchParentSize makes the overlay cover exactly the image's bounds instead of adding
          // to the box size. Its content is a ComposableBlock holding the capture, the scope and
          // the colors.
          FoundationComposables.overlayBox(
              boxScope.matchParentSize(modifierCompanion), ComposableBlock(capture, scope, colors, 3), composer, 0)
        }
        Unit
      }

      1 -> {
        // This case never reads its changed flags and never skips; the first and third arguments
        // are only cast.
        arg1 as AnimatedVisibilityScope
        val composer = arg2 as Composer
        (arg3 as Number).toInt()
        // The panel gets a shadow of 4 and the test tag DebuggerPanel.
        val panelModifier = TestTags.testTag(
            DrawModifiers.shadow(Modifier, 4f, null, false, 0L, 0L, 30), "DebuggerPanel")
        // Worked example: if the low 32 bits of containerSize convert to 1000 dp, with a fabSize
        // of 56 and a bottom inset of 24, the height is 1000 − 28 − 24 − panelMargin, that is 948
        // − panelMargin dp, at full width.
        val state = first as SafeAreaState
        // The panel height is the container height minus half the button, the bottom inset and the panel margin.
        val sizedModifier = SizeModifiers.fillMaxWidth(
            SizeModifiers.height(
                panelModifier,
                state.density.toDp((state.containerSize and 0xffffffffL).toInt()) - state.fabSize / 2 -
                    state.insets.bottom() - SafeAreaState.panelMargin),
            1.0f)
        // The content lambda is remembered with the composer under a constant key, so it is kept
        // across recompositions. It is built from the CourseViewModel held in capturedSecond.
        com.bumptech.glide.e_2.l(
            androidx.compose.foundation.b_2.c(null, false, PanelInputHandler.instance, sizedModifier, 12), null, 0L,
            0L, 0.0f,
            ComposableLambdas.rememberLambda(composer, -744562062, PanelContentLambda(9, second as CourseViewModel)),
            composer, 1572864, 62)
        Unit
      }

      2 -> {
        arg1 as AnimatedVisibilityScope
        val composer = arg2 as Composer
        (arg3 as Number).toInt()
        // Colors come from the theme local rather than from a captured value, and the toast
        // background is read from its state at this point.
        val localColors = ThemeLocals.localColors
        val composerImpl = composer as Composer
        val colors = composerImpl.consume(localColors) as PaywallColors
        val background = (colors.toastBackground.value as ColorValue).value
        val shape = RoundedShapes.rounded(6)
        // The toast is full width and 64 tall, with rounded corners of 6 filled with the toast
        // background.
        val toastModifier = SizeModifiers.height(
            SizeModifiers.fillMaxWidth(FoundationComposables.background(modifierCompanion, background, shape), 1.0f),
            64f)
        val verticalAlignment = Alignment.CenterVertically
        val success = second as ScreenCaptureSuccess
        val rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(composer, toastModifier)
        val nodeFactory = ComposeUiNode.nodeFactory
        // Emits the row node: it is created on insert or reused otherwise, then its measure
        // policy, composition locals, key hash and modifier are set. The text below becomes its
        // child, and endNode must close it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(nodeFactory)
        } else {
          composerImpl.useNode()
        }
        RuntimeFunctions.updateNode(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
        RuntimeFunctions.updateNode(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insert or when it differs from the remembered one, so an
        // unchanged node is left as it is.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
          Outlined.applyCompoundKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        RuntimeFunctions.updateNode(composer, materialized, ComposeUiNode.SetModifier)
        composerImpl.startReplaceableGroup(-707922209)
        // The message is two 14 sp spans in the primary text color. The first is the success name
        // in quotes plus a space, in the emphasized weight; the second is the localized suffix in
        // the regular weight. For a name Home, the text begins with "Home" and a space, followed
        // by the suffix.
        val builder = AnnotatedStringBuilder()
        val nameWeight = FontWeights.emphasized
        val nameColor = colors.textPrimary()
        val nameSize = TextUnits.sp(14)
        val nameStyle = builder.pushStyle(
            SpanStyle(nameColor, nameSize, nameWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                65528))
        // pop runs in finally so the style stack stays balanced even if append throws.
        try {
          builder.append("\"" + success.name + "\" ")
        } finally {
          builder.pop(nameStyle)
        }
        val suffixWeight = FontWeights.regular
        val suffixColor = colors.textPrimary()
        val suffixSize = TextUnits.sp(14)
        val suffixStyle = builder.pushStyle(
            SpanStyle(suffixColor, suffixSize, suffixWeight, null, null, null, null, 0L, null, null, null, 0L, null,
                null, 65528))
        try {
          builder.append(com.bumptech.glide.f_2.a0(composer, R.string.seldevel_screen_capture_toast_success_suffix))
        } finally {
          builder.pop(suffixStyle)
        }
        val message = builder.toAnnotatedString()
        composerImpl.endReplaceGroup()
        TextComposables.annotatedText(
            message, PaddingModifiers.paddingEach(modifierCompanion, 16f, 0.0f, 16f, 0.0f, 10), 0L, 0L, 0L, 0L, 0,
            false, 0, 0, null, null, null, composer, 48, 0, 262140)
        composerImpl.endNode()
        // The launched effect is keyed on the toast's visible-state value, so it restarts whenever
        // that value changes. The effect lambda itself is rebuilt only when success changes.
        val toastKey = (first as SafeAreaState).toastState.visibleState.value
        val successChanged = composerImpl.changed(success)
        var effect = composerImpl.rememberedValue()
        if (successChanged || effect === empty) {
          effect = ToastEffectLambda(success, null, 12)
          composerImpl.updateRememberedValue(effect)
        }
        RuntimeFunctions.launchedEffect(composer, toastKey, effect as Function2<Any?, Any?, Any?>)
        Unit
      }

      3 -> {
        val scope = arg1 as BoxWithConstraintsScope
        val composer = arg2 as Composer
        val changed = (arg3 as Number).toInt()
        // Resolves the scope bits and applies the skip test in the same way as case 0.
        val dirty = if (changed and 0xe == 0) {
          changed or (if ((composer as Composer).changed(scope)) 4 else 2)
        } else {
          changed
        }
        if (dirty and 0x5b == 18 && (composer as Composer).skipping) {
          composer.skipToGroupEnd()
        } else {
          // Worked example: under bounded width and unbounded height, width is -1 and height is
          // -2, so the hosted view fills the width and wraps its content vertically.
          val scopeImpl = scope as BoxWithConstraintsScopeImpl
          // -1 is MATCH_PARENT, -2 is WRAP_CONTENT.
          val width = if (ConstraintsValue.hasBoundedWidth(scopeImpl.constraints)) -1 else -2
          val height = if (ConstraintsValue.hasBoundedHeight(scopeImpl.constraints)) -1 else -2
          val params = FrameLayout.LayoutParams(width, height)
          // The view block receives the layout params, the WebChromeClient in capturedFirst and
          // the MutableState in capturedSecond.
          AndroidViewHost.androidView(
              ComposableBlock(params, first as WebChromeClient, second as MutableState<*>, 6), null, null, composer,
              0, 6)
        }
        Unit
      }

      4 -> {
        arg1 as RowScope
        val composer = arg2 as Composer
        val changed = (arg3 as Number).toInt()
        // Skips when the masked flags equal 16 and the composer is skipping; otherwise it draws
        // the captured string in the button text color.
        if (changed and 0x51 == 16 && (composer as Composer).skipping) {
          composer.skipToGroupEnd()
        } else {
          TextComposables.text(
              first as String, null, ((second as PaywallColors).buttonText.value as ColorValue).value, 0L, null,
              null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
        }
        Unit
      }

      5 -> {
        val scope = arg1 as DropdownScope
        val composer = arg2 as Composer
        var changed = (arg3 as Number).toInt()
        // Resolves the scope bits as in case 0, and the resolved flags are passed on to each menu
        // item, masked with 0xe.
        if (changed and 0xe == 0) {
          changed = changed or (if ((composer as Composer).changed(scope)) 4 else 2)
        }
        if (changed and 0x5b == 18 && (composer as Composer).skipping) {
          composer.skipToGroupEnd()
        } else {
          // All event types, followed by null for "no filter".
          val types = y_2.Y(DebuggerEventType.values()) as ArrayList<DebuggerEventType?>
          // Appending null makes the list one longer than the enum, so with N event types the menu
          // shows N + 1 entries.
          types.add(null)
          val currentFilter: State<*> = first as MutableState<*>
          val expandedState = second as MutableState<*>
          for (type in types) {
            // An entry is selected when the current filter equals its type, so the null entry is
            // the selected one while no filter is set.
            val selected = currentFilter.value == type
            val composerImpl = composer as Composer
            // The click lambda is rebuilt when the expanded state, the filter state or this
            // entry's type changed, and the remembered one is reused otherwise. Each loop pass
            // reads the next slot in order.
            val inputsChanged = composerImpl.changed(expandedState) or composerImpl.changed(currentFilter) or
                composerImpl.changed(type)
            var onClick = composerImpl.rememberedValue()
            if (inputsChanged || onClick === empty) {
              onClick = SelectFilterLambda(expandedState, currentFilter, type, 8)
              composerImpl.updateRememberedValue(onClick)
            }
            FilterComposables.filterMenuItem(scope, type, selected, onClick as Function0<*>, composer, changed and 0xe)
          }
        }
        Unit
      }

      6 -> {
        arg1 as RowScope
        val composer = arg2 as Composer
        val changed = (arg3 as Number).toInt()
        // The icon tint and the title color both come from this same tint state.
        val tint = second as State<*>
        val type = first as DebuggerEventType
        if (changed and 0x51 == 16 && (composer as Composer).skipping) {
          composer.skipToGroupEnd()
        } else {
          val iconModifier = SizeModifiers.size(PaddingModifiers.paddingSymmetric(modifierCompanion, 0.0f, 12f, 1), 24f)
          // The icon resource and the title string both come from EventTypes for the given type.
          val painter = PainterResources.painterResource(EventTypes.iconRes(type), composer, 0)
          val iconColor = (tint.value as ColorValue).value
          val colorFilter = TintColorFilter(iconColor, 5)
          val localContext = AndroidLocals.localContext
          val composerImpl = composer as Composer
          FoundationComposables.image(
              painter,
              (composerImpl.consume(localContext) as Context)
                  .getString(R.string.seldevel_debugger_recent_events_item_icon_description),
              iconModifier, null, ContentScales.inside, 0.0f, colorFilter, composer, 24968, 40)
          // The title has a width of 160 and 20 of padding on one side.
          val textModifier = PaddingModifiers.paddingEach(
              SizeModifiers.width(modifierCompanion, 160f), 20f, 0.0f, 0.0f, 0.0f, 14)
          val textColor = (tint.value as ColorValue).value
          val title = (composerImpl.consume(localContext) as Context).getString(EventTypes.titleString(type))
          TextComposables.text(
              title, textModifier, textColor, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 48, 0, 131064)
        }
        Unit
      }

      7 -> {
        val itemScope = arg1 as LazyItemScope
        val composer = arg2 as Composer
        val changed = (arg3 as Number).toInt()
        val dirty = if (changed and 0xe == 0) {
          changed or (if ((composer as Composer).changed(itemScope)) 4 else 2)
        } else {
          changed
        }
        if (dirty and 0x5b == 18 && (composer as Composer).skipping) {
          composer.skipToGroupEnd()
        } else {
          // The header spans the parent's full width with 12 of padding on every side, inside a
          // top-start box.
          val headerModifier = PaddingModifiers.paddingAll(
              LazyItemScope.fillParentMaxWidth(itemScope, modifierCompanion), 12f)
          val currentType = first as DebuggerEventType?
          val filterHandler = second as EventFilterHandler
          val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.TopStart, false)
          val composerImpl = composer as Composer
          val keyHash = composerImpl.compoundKeyHash.hashCode()
          val localMap = composerImpl.currentCompositionLocalMap
          val materialized = ModifierMaterializer.materialize(composer, headerModifier)
          val nodeFactory = ComposeUiNode.nodeFactory
          // Emits the box node with the same create-or-reuse and update sequence as case 2;
          // endNode after the filter button closes it.
          composerImpl.startReusableNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
          } else {
            composerImpl.useNode()
          }
          RuntimeFunctions.updateNode(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
          RuntimeFunctions.updateNode(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            Outlined.applyCompoundKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
          }
          RuntimeFunctions.updateNode(composer, materialized, ComposeUiNode.SetModifier)
          val density = composerImpl.consume(UiLocals.localDensity) as Density
          // The expanded flag and the popup offset are remembered without keys, so each is created
          // once for its slot and kept across recompositions.
          var expanded = composerImpl.rememberedValue()
          if (expanded === empty) {
            expanded = RuntimeFunctions.mutableStateOf(false)
            composerImpl.updateRememberedValue(expanded)
          }
          val expandedState = expanded as MutableState<*>
          var offset = composerImpl.rememberedValue()
          if (offset === empty) {
            // Two zero dp values packed into one long.
            val zero = 0f
            // Worked example: 0f.toRawBits() is 0, so both halves are 0 and the packed value is
            // 0L.
            val high = zero.toRawBits().toLong()
            val low = zero.toRawBits()
            offset = RuntimeFunctions.mutableStateOf(DpSize(low.toLong() and 0xffffffffL or (high shl 32)))
            composerImpl.updateRememberedValue(offset)
          }
          val offsetState = offset as MutableState<*>
          // The title sits at the box's center-start, with 28 of padding in front of it.
          val titleModifier = boxScope.align(
              PaddingModifiers.paddingEach(modifierCompanion, 28f, 0.0f, 0.0f, 0.0f, 14), Alignment.CenterStart)
          val title = (composerImpl.consume(AndroidLocals.localContext) as Context)
              .getString(R.string.seldevel_debugger_recent_events_title)
          DebuggerTexts.sectionTitle(0, composer, title, titleModifier)
          // Cross-fades on whether a filter type is set, at the box's center-end. The content
          // lambda shares the expanded state and the offset state and also receives the density.
          Crossfades.crossfade(
              currentType != null, boxScope.align(modifierCompanion, Alignment.CenterEnd), null,
              "filter cross-fade",
              ComposableLambdas.rememberLambda(
                  composer, 1057034752, FilterContentLambda(expandedState, density, offsetState, 1)),
              composer, 27648, 4)
          val buttonSize = 36f
          // The filter selection lambda is rebuilt only when the handler changed.
          val handlerChanged = composerImpl.changed(filterHandler)
          var onFilter = composerImpl.rememberedValue()
          if (handlerChanged || onFilter === empty) {
            onFilter = FilterSelectLambda(10, filterHandler)
            composerImpl.updateRememberedValue(onFilter)
          }
          // The button has size 36 and shares the expanded and offset states with the cross-faded
          // content.
          FilterComposables.filterButton(
              expandedState, offsetState, buttonSize, currentType, onFilter as Function1<*, *>, composer, 438)
          composerImpl.endNode()
        }
        Unit
      }

      8 -> {
        arg1 as LazyItemScope
        val composer = arg2 as Composer
        val changed = (arg3 as Number).toInt()
        if (changed and 0x51 == 16 && (composer as Composer).skipping) {
          composer.skipToGroupEnd()
        } else {
          // The card is full width, clipped to corner radius 8, filled with the card background
          // and padded 12 inside, applied in that order.
          val cardModifier = PaddingModifiers.paddingAll(
              FoundationComposables.background(
                  DrawModifiers.clip(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), RoundedShapes.rounded(8)),
                  ((second as PaywallColors).cardBackground.value as ColorValue).value, rectangleShape),
              12f)
          val item = first as DebuggerCustomComponentItem
          val rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
          val composerImpl = composer as Composer
          val keyHash = composerImpl.compoundKeyHash.hashCode()
          val localMap = composerImpl.currentCompositionLocalMap
          val materialized = ModifierMaterializer.materialize(composer, cardModifier)
          val nodeFactory = ComposeUiNode.nodeFactory
          composerImpl.startReusableNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
          } else {
            composerImpl.useNode()
          }
          RuntimeFunctions.updateNode(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
          RuntimeFunctions.updateNode(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            Outlined.applyCompoundKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
          }
          RuntimeFunctions.updateNode(composer, materialized, ComposeUiNode.SetModifier)
          val config = composerImpl.rememberedValue()
          if (config === empty) {
            // No config is ever computed here; an empty slot always fails.
            item.javaClass
            throw NullPointerException()
          }
          // Shows the remembered config after the prefix "config = ".
          DebuggerTexts.infoText(0, 1, composer, Outlined.concat("config = ", config as String), null)
          composerImpl.endNode()
        }
        Unit
      }

      else -> {
        val measureScope = arg1 as MeasureScope
        // The single child is measured with the given constraints before the reported size is
        // decided.
        val placeable = (arg2 as Measurable).measure((arg3 as ConstraintsValue).value)
        // Width in the high 32 bits, height in the low 32 bits; zero while looking ahead if the predicate rejects
        // the current state.
        val size: Long
        // The predicate in capturedFirst is called with the transition's current state only while
        // looking ahead; outside lookahead the measured size is always used.
        if (measureScope.isLookingAhead() &&
            !((first as Function1<Any?, Any?>).invoke((second as TransitionState).currentState.value) as Boolean)) {
          size = 0L
        } else {
          val width = placeable.width
          // Worked example: a 300 by 50 placeable packs to (300 shl 32) or 50, which unpacks below
          // to width 300 and height 50.
          size = placeable.height.toLong() and 0xffffffffL or (width.toLong() shl 32)
        }
        // Reports the unpacked size, and the measured child is handed to PlacementBlock for
        // placement.
        MeasureScope.layout(
            measureScope, (size shr 32).toInt(), (size and 0xffffffffL).toInt(), PlacementBlock(placeable, 8))
      }
    }
  }
}
