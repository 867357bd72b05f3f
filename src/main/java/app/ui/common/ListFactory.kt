/*
 * Gathers static helpers in the companion of an abstract error-descriptor type: modifier builders
 * that turn a ComponentStyle into padding, background, border, clip, shadow and size; composable
 * dialogs, screens, menus, pagers, lists and toasts written directly against the Composer; and
 * plain utilities for futures, coroutines, HTTP status lines, credential error mapping and cursor
 * column lookup. The modifier helpers each end in this.then(...), so they chain, and
 * applyStyleModifier runs padding, the caller's modifier, background and border in that order.
 * Every composable opens a restart group and closes it by registering a restart lambda that
 * carries the same arguments, so the runtime can rerun that group alone. Most of them first build
 * a dirty mask from changed and changedInstance, then either run the body or skip to the group
 * end. The two screen composables resolve their view model from the local ViewModelStoreOwner when
 * needed and collect its uiState as Compose state.
 */
package app.ui.common

import android.content.BroadcastReceiver
import android.content.Context
import android.database.Cursor
import android.util.Log
import androidx.lifecycle.ViewModelStoreOwner
import analytics.EventTracker
import animation.DecayAnimations
import animation.Visibility
import basics.Backgrounds
import basics.BasicsHelpers
import basics.BoundFunctionReference
import basics.ClickIndication
import basics.OverscrollDefaults
import basics.OverscrollEffect
import bindings.ClickableFactory
import bindings.WrapperRestart
import brushes.BrushFactory
import buttons.LinkButtons
import callbacks.TrackingCallable
import cancel.FutureCancelHandler
import clicks.IdClickFactory
import app.shimmer.ValueMapper
import codeinput.CodeChangedHandler
import com.google.common.util.concurrent.ListenableFuture
import completables.CompletableFromCallable
import composed.ComposedModifierFactory
import androidx.compose.runtime.Composer
import composition.ComposerDefaults
import composition.Updaters
import app.confirmationcode.ConfirmationCodeViewModel
import confirmation.ConfirmationUiState
import confirmation.ConsumerAdapter
import confirmation.LoadingState
import app.confirmationcode.NavigationEffectHandler
import confirmation.ResultHandler
import confirmation.ViewLoaded
import confirmationui.ConfirmationScreenRestart
import confirmationui.ScreenActions
import continuations.ContinuationFrame
import app.actions.ParamKey
import core.ScreenRestart
import app.credentials.CreateCredentialBaseException
import app.credentials.CreateCredentialException2
import app.credentials.GetCredentialBaseException
import credentials.GetCredentialCancelledException
import app.credentials.GetCredentialException2
import credentials.GetCredentialUnknownException
import credentials.GetCredentialUnsupportedException
import credentials.NoCredentialException
import debugger.CaptureErrorMappings
import debugger.DebuggerState
import debugger.FailureToastContent
import debugger.SuccessToastContent
import debugger.ToastContent
import debugui.DebuggerRestart
import debugui.ToastRestart
import decay.DecaySpec
import delegates.ActionsDelegate
import descriptions.ContentDescriptionSetter
import dialog.ConfirmDialogRestart
import dialogs.FlatDialogs
import dimens.DimenLocals
import app.theme.Dimens
import dimens.Typography
import dimens.TypographyLocals
import domerrors.DomTypeMismatchException
import app.ui5.AppUtils
import drawing.DrawModifiers
import enums.EnumOrdinals
import errors.ErrorLogger
import eventcontent.EventsContent
import events.EventsUiState
import events.EventsViewModel
import executors.DirectExecutor
import app.ui.draw.ActionInvoker
import app.ui.draw.DrawRoundedShadowBehind
import app.ui.draw.NoOpAction
import extras.ViewModelExtras
import flyover.ItemsMenuRestart
import flyover.MenuContent
import flyover.MenuPosition
import flyover.MenuPositionProvider
import fonts.FontEntry
import fonts.FontList
import futures.FutureCompleter
import futures.FutureResolver
import app.future.FutureResumer
import futures.ResolvableFuture
import futures.SafeFuture
import graphics.ColorBox
import graphics.ColorValues
import handlers.EmptyAction
import interaction.InteractionType
import interactions.InteractionSourceRef
import interop.InteropUtils
import java.net.ProtocolException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.CoroutineContext
import launcher.CancellableTask
import launcher.Coroutines
import layouts.Arrangements
import layouts.BoxScopeImpl
import layouts.ColumnPolicies
import layouts.ContainerScope
import layouts.HorizontalArrangement
import layouts.InsetValues
import layouts.InsetValuesImpl
import layouts.LayoutModifiers
import layouts.RowPolicies
import layouts.Sizes
import layouts.VerticalArrangement

import lambdas.ComposableLambdas
import lists.ListRestart
import lists.ListState
import lists.ListStates
import lists.RowRestart
import loading.LoadingScreens
import material.Icons
import material.ModalSheetState
import material.Texts
import mathutils.MathUtils
import modifierfns.ComposableModifierFn
import modifierlambdas.ComposableModifierLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import modifiers.HorizontalAlignment
import modifiers.ModifierFactories
import modifiers.UiModifier
import modifiers.VerticalAlignment
import navigation2.EventsNavigator
import nestedscroll.ScrollConnection
import nodes.NodeOps
import observers.CallbackObserver
import org.quasania.android.R
import org.quasania.presentation.features.confirmationcode.ConfirmationCodeSource
import outlined.ColumnEnds
import pager.PageSize
import pager.PageSizes
import pager.PagerRestart
import pager.PagerScrollConnection
import androidx.compose.foundation.pager.PagerState
import pagerimpl.PagerLayouts
import palette.Palette
import palette.PaletteLocals
import params.ParametersHolder
import platform.AndroidLocals
import platform.GoAsyncTask
import platform.TestTags
import platform.UiLocals
import popups.PopupLambda
import popups.Popups
import properties.PropertyLambda
import qualifiers.TypeQualifier
import requests.ChainBuilder
import requests.ChainStep
import requests.StepWrapper
import app.device.Completable
import rxschedulers.SchedulerHolder
import rxsubscribe.RxSubscribers
import scope.CoroutineScopeRef
import scrolling.DefaultFling
import scrolling.FlingBehavior
import semantics.SemanticsModifiers
import shapes.Shapes
import shared.SharedComposables
import sheets.SheetTitleRestart
import sizing.ImageSizeModifier
import snapping.SnapFlingBehavior
import snapping.SnapPosition
import snapping.SnapPositions
import spacers.Dividers
import app.style.ComponentSize
import app.style.ComponentStyle
import app.style.ContentMode
import styling.Resolvers
import suspension.ContinuationHelpers
import tags.TagSemantics
import titles.TitleSemantics
import toasts.FailureToast
import toasts.SuccessToast
import toasts.ToastMessage
import triggers.Action
import triggers.ActionTrigger
import typechecking.TypePreparator
import typechecking.TypeRefiner
import typechecking.TypeSystemContextImpl
import typesystem.TypeCheckerState
import units.DpValues
import units.UnitDensity
import vectors.VectorIcon
import vmfactory.ViewModelFactories
import vmfactory.ViewModelResolver
import owners.LocalOwners
import app.wiring.SemanticsAction

/**
 * Base for error descriptors: each subclass fixes a numeric code, an error type string and a
 * description, and may override isSupported. The helpers below sit in the companion and are
 * exposed as Java statics, so they need no instance and share no state with subclasses.
 */
abstract class ListFactory {
    abstract val code: Int
    abstract val errorType: String
    abstract val description: String

    /**
     * Reports true for every subclass that does not override it; being a getter, an override may
     * compute the answer on each read instead of storing it.
     */
    open val isSupported: Boolean get() = true

    companion object {
        /**
         * Mutable slot exposed to Java as a plain static field; it starts as null, so any reader
         * has to handle the null case.
         */
        @JvmField
        var instance: VectorIcon? = null

        /**
         * Turns a callback-style request into a SafeFuture. The completer is wired up first, with
         * a fresh cancellation future and a link back to the future being returned, before the
         * request ever sees it. The tag starts as the request's class and is replaced by whatever
         * attachCompleter returns when that is non-null. If attachCompleter throws an Exception,
         * it is stored on the future's delegate instead of escaping, so the caller still gets a
         * future and sees the failure through it.
         */
        @JvmStatic
        fun execute(request: FutureResolver): SafeFuture {
            val completer = FutureCompleter()
            // Set before attachCompleter runs, so the cancellation future is already in place for
            // the whole time the request holds the completer.
            completer.cancellationFuture = ResolvableFuture()
            val fe = SafeFuture(completer)
            // The completer gets its link to the returned future before the request receives the
            // completer, so nothing the request does can reach a completer without a future.
            completer.future = fe
            // The request's class is the fallback tag, kept when attachCompleter returns null.
            completer.tag = request.javaClass
            try {
                val synchronousRequest = request.attachCompleter(completer)
                if (synchronousRequest != null) {
                    completer.tag = synchronousRequest
                }
            } catch (e: Exception) {
                // Only Exception is caught here; an Error thrown by attachCompleter still reaches
                // the caller directly.
                fe.delegate.setException(e)
            }
            // The same future object is returned whether the request succeeded in attaching or
            // failed, so callers handle both cases through one path.
            return fe
        }

        /**
         * Runs a suspend block for a BroadcastReceiver beyond the end of onReceive. The scope is
         * built from Coroutines.supervisorJob() and the given context through e_2.c, the pending
         * result from goAsync is taken, and one GoAsyncTask bundling the block, the scope and that
         * pending result is launched in the scope.
         */
        @JvmStatic
        fun BroadcastReceiver.launchAsync(context: CoroutineContext, block: suspend CoroutineScopeRef.() -> Unit) {
            val scope = Coroutines.scopeOf(kotlin.coroutines.e_2.c(Coroutines.supervisorJob(), context));
            // goAsync is only allowed while onReceive is running, so this extension has to be
            // called from inside onReceive; the pending result it returns is handed to GoAsyncTask
            // together with the block.
            val pendingResult = goAsync();
            Coroutines.launch(scope, null, null, GoAsyncTask(block, scope, pendingResult, null), 3)
        }

        // Continuation bytes of UTF-8 are -128..-65 as signed bytes.
        @JvmStatic
        fun isNotContinuationByte(byte: Byte): Boolean = byte > -65

        /**
         * Defers building the modifier until composition through ModifierFactories.composed; the
         * ComposedModifierFactory variant chosen by its argument supplies the elements, and the
         * receiver stays in front of them.
         */
        @JvmStatic
        fun UiModifier.withClearedClick(): UiModifier =
            ModifierFactories.composed(this, ComposedModifierFactory(13))

        /**
         * Builds the whole style chain on a fresh Modifier and appends it to the receiver. A null
         * style appends the empty Modifier, so the receiver behaves as before. The order is fixed:
         * padding from a1_2.e0, then the caller's modalModifier for this style, then background,
         * then border; because Compose applies modifiers from outer to inner, the background and
         * border land inside that padding rather than around it.
         */
        @JvmStatic
        fun UiModifier.applyStyleModifier(
            style: ComponentStyle?,
            isSystemInDarkTheme: Boolean,
            modalModifier: Function1<ComponentStyle, UiModifier>
        ): UiModifier {
            // Starting from the empty Modifier instead of this keeps the style elements separate,
            // so the receiver is added exactly once by the outer then.
            val empty: UiModifier = Modifier
            return this.then(
                if (style != null) {
                    // applyBackground and applyBorder are each called on the chain built so far
                    // and return it followed by their own elements, which keeps the layering order
                    // of the chain.
                    LayoutModifiers.padding(empty, androidx.glance.appwidget.protobuf.a1_2.e0(style, 0))
                        .then(modalModifier.invoke(style))
                        .applyBackground(style, isSystemInDarkTheme)
                        .applyBorder(style, isSystemInDarkTheme)
                } else empty
            )
        }

        /**
         * Appends a semantics block produced by PropertyLambda with the flag false; the receiver's
         * own elements stay ahead of it.
         */
        @JvmStatic
        fun UiModifier.withoutClickable(): UiModifier =
            SemanticsModifiers.semantics(this, false, PropertyLambda(28))

        /**
         * Packs any number of values, nulls included, into a ParametersHolder; the vararg array is
         * passed through y_2.Y before the holder receives it.
         */
        @JvmStatic
        fun createParams(vararg parameters: Any?): ParametersHolder =
            ParametersHolder(2, kotlin.collections.y_2.Y(parameters))

        /**
         * Parses an HTTP-style status line into protocol, three-digit code and message, throwing
         * ProtocolException with the whole line for any malformed input. The branch taken by s_2.t
         * against each literal decides where the code starts: index 9 for the HTTP/1. form, 4 for
         * ICY and 12 for SOURCETABLE, with ICY mapped to HTTP 1.0 and SOURCETABLE to HTTP 1.1. The
         * code must be three characters that toIntOrNull accepts, and anything after them must
         * start with a space.
         */
        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): ParamKey {
            val protocol: net.Protocol
            val codeStart: Int
            when {
                kotlin.text.s_2.t(statusLine, "HTTP/1.", false) -> {
                    codeStart = 9
                    // In the HTTP/1. branch index 8 must be the space after the version digit; the
                    // length check runs first, so a line shorter than 9 characters is rejected
                    // before any indexing.
                    if (statusLine.length < 9 || statusLine[8] != ' ') {
                        throw ProtocolException("Unexpected status line: $statusLine")
                    }
                    // The character at index 7 minus '0' selects the version: '0' gives HTTP_1_0,
                    // '1' gives HTTP_1_1, and anything else, such as "HTTP/1.2 200", is rejected.
                    protocol = when (statusLine[7] - '0') {
                        0 -> net.Protocol.HTTP_1_0
                        1 -> net.Protocol.HTTP_1_1
                        else -> throw ProtocolException("Unexpected status line: $statusLine")
                    }
                }
                kotlin.text.s_2.t(statusLine, "ICY ", false) -> {
                    // ICY lines have no version field, so the code starts right after the four
                    // characters "ICY ", at index 4.
                    protocol = net.Protocol.HTTP_1_0; codeStart = 4
                }
                kotlin.text.s_2.t(statusLine, "SOURCETABLE ", false) -> {
                    // Twelve characters of "SOURCETABLE " precede the code, so codeStart is 12.
                    protocol = net.Protocol.HTTP_1_1; codeStart = 12
                }
                else -> throw ProtocolException("Unexpected status line: $statusLine")
            }

            // Needs room for three code characters after codeStart. Example: "HTTP/1.1 200 OK" has
            // length 15, codeStart 9, so 15 is not below 12 and parsing continues.
            if (statusLine.length < codeStart + 3) throw ProtocolException("Unexpected status line: $statusLine")
            // For the same example substring(9, 12) is "200"; a non-numeric slice such as "2xx"
            // makes toIntOrNull return null and the line is rejected.
            val code = statusLine.substring(codeStart, codeStart + 3).toIntOrNull()
                ?: throw ProtocolException("Unexpected status line: $statusLine")
            // Text after the code must start with one space and the message is the rest: "HTTP/1.1
            // 200 OK" gives "OK", "HTTP/1.1 204" with nothing after the code gives an empty
            // message, and "HTTP/1.1 200OK" is rejected.
            val message = if (statusLine.length > codeStart + 3) {
                when (statusLine[codeStart + 3]) {
                    ' ' -> statusLine.substring(codeStart + 4)
                    else -> throw ProtocolException("Unexpected status line: $statusLine")
                }
            } else ""

            // ParamKey is built positionally from the protocol, the parsed code and the message.
            return ParamKey(protocol, code, message)
        }

        /**
         * Same composed-factory route as withClearedClick, with a different
         * ComposedModifierFactory variant supplying the elements.
         */
        @JvmStatic
        fun UiModifier.withClearedFocus(): UiModifier =
            ModifierFactories.composed(this, ComposedModifierFactory(12))

        /**
         * Appends a semantics block whose content is a SemanticsAction built with the disabled
         * flag, so a different flag needs a new modifier.
         */
        @JvmStatic
        fun UiModifier.withClickDisabled(disabled: Boolean): UiModifier =
            SemanticsModifiers.semantics(this, false, SemanticsAction(4, disabled))

        /**
         * Passes the caller's property block to SemanticsModifiers.applyProperties as it is,
         * unlike the neighbouring helpers, which each supply a fixed block.
         */
        @JvmStatic
        fun UiModifier.applySemantics(properties: Function1<Any?, Unit>): UiModifier =
            SemanticsModifiers.applyProperties(this, properties)

        /**
         * Appends a semantics block produced by ValueMapper(0), with the receiver ahead of it.
         */
        @JvmStatic
        fun UiModifier.withClearedSemantics(): UiModifier =
            SemanticsModifiers.semantics(this, false, ValueMapper(0))

        /**
         * Builds background elements for a style and appends them after the receiver; a null style
         * adds nothing. A solid backgroundColor, resolved for the theme, becomes a rectangle
         * background, and a gradient, when present, comes after it in the chain, so it is drawn
         * over the solid color. Each gradient entry takes its dark or light value from the theme
         * flag: a two-entry gradient in dark theme gives a brush over the two dark colors in list
         * order.
         */
        @JvmStatic
        fun UiModifier.applyBackground(style: ComponentStyle?, isSystemInDarkTheme: Boolean): UiModifier {
            var elements: UiModifier = Modifier
            if (style != null) {
                val backgroundColor = style.backgroundColor
                // The solid background is built on the still-empty elements, so colorModifier
                // holds only that background, or is just the empty Modifier when backgroundColor
                // is null.
                val colorModifier = if (backgroundColor != null) {
                    Backgrounds.background(
                        elements,
                        Resolvers.resolveColor(backgroundColor, isSystemInDarkTheme),
                        ColorValues.RECTANGLE
                    )
                } else elements
                // Read after the solid color so the gradient can be chained behind it; a null
                // gradient leaves elements empty.
                val gradient = style.backgroundGradient
                if (gradient != null) {
                    val colors = gradient.map {
                        ColorBox(ColorValues.toColor(if (isSystemInDarkTheme) it.dark else it.light))
                    }
                    // elements is still the empty Modifier here, so after this step it holds only
                    // the gradient background.
                    elements = Backgrounds.gradientBackground(elements, BrushFactory.gradient(colors), null, 6)
                }
                // Joins the solid color in front of the gradient; with no gradient this is
                // colorModifier followed by the empty Modifier, which changes nothing.
                elements = colorModifier.then(elements)
            }
            return this.then(elements)
        }

        /**
         * Adds a border plus matching padding when the style has a borderWidth that is not within
         * 1e-6 of zero and a non-null borderColor; any other case appends nothing. The border uses
         * a rounded shape from a1_2.X(style), and padding of the same width on every side is
         * chained after it, so the content is pushed inward and does not sit under the stroke.
         * Example: borderWidth 2.0 gives a border of 2 and padding of 2 on all four sides.
         */
        @JvmStatic
        fun UiModifier.applyBorder(style: ComponentStyle?, isSystemInDarkTheme: Boolean): UiModifier {
            var elements: UiModifier = Modifier
            if (style?.borderWidth != null) {
                // The !! is covered by the check just above, because style?.borderWidth can only
                // be non-null when style itself is non-null.
                val width: Double = style.borderWidth!!
                val borderColor = style.borderColor
                // The tolerance treats widths such as 1e-9, which only rounding made non-zero, as
                // no border; a missing color also skips the border even when the width is set.
                if (Math.abs(width - 0.0) > 1e-06 && borderColor != null) {
                    elements = LayoutModifiers.paddingAll(
                        Backgrounds.border(
                            width.toFloat(),
                            Resolvers.resolveColor(borderColor, isSystemInDarkTheme),
                            Shapes.rounded(androidx.glance.appwidget.protobuf.a1_2.X(style)),
                            elements
                        ),
                        width.toFloat()
                    )
                }
            }
            // elements is either still empty or the border followed by its padding; both are
            // appended after the receiver.
            return this.then(elements)
        }

        /**
         * Clips to a rounded shape only when the radius from a1_2.X is not equal to 0 by
         * DpValues.isEqual; a zero radius appends the empty Modifier, so no clip layer is added.
         */
        @JvmStatic
        fun UiModifier.applyCornerRadius(style: ComponentStyle): UiModifier {
            val cornerRadius = androidx.glance.appwidget.protobuf.a1_2.X(style)
            val isZero = DpValues.isEqual(cornerRadius, 0f)
            val empty: UiModifier = Modifier
            return this.then(if (!isZero) DrawModifiers.clip(empty, Shapes.rounded(cornerRadius)) else empty)
        }

        /**
         * Appends a draw-behind shadow when the style has one and nothing otherwise. The color is
         * resolved for the theme, radius and both offsets become Float, and the corner radius
         * comes from a1_2.X(style), the same call applyBorder and applyCornerRadius use for their
         * shapes. All five values go into one DrawRoundedShadowBehind.
         */
        @JvmStatic
        fun UiModifier.applyShadow(style: ComponentStyle?, isSystemInDarkTheme: Boolean): UiModifier {
            val shadow = style?.shadow
            var elements: UiModifier = Modifier
            if (shadow != null) {
                val color = Resolvers.resolveColor(shadow.color, isSystemInDarkTheme)
                val radius = shadow.radius.toFloat()
                // style!! holds because shadow was read through style?., so a non-null shadow
                // implies a non-null style.
                val cornerRadius = androidx.glance.appwidget.protobuf.a1_2.X(style!!)
                val offsetX = shadow.offsetX.toFloat()
                val offsetY = shadow.offsetY.toFloat()
                elements = DrawModifiers.drawBehind(
                    elements,
                    DrawRoundedShadowBehind(radius, offsetX, offsetY, cornerRadius, color)
                )
            }
            return this.then(elements)
        }

        /**
         * Picks the size of a styled element. With a box scope it only matches the parent size and
         * ignores the style's width and height. Otherwise: width and height give a fixed size, or
         * a fixed height with full width in the -1 width case; width alone gives a fixed or full
         * width; height alone gives that height, plus full width in FILL mode; neither gives full
         * width in FILL mode and nothing in other modes. Example: width 120 and height 80 give
         * size(120, 80).
         */
        @JvmStatic
        fun UiModifier.applyContentScale(
            style: ComponentStyle,
            boxScope: ContainerScope?,
            contentMode: ContentMode
        ): UiModifier {
            var elements: UiModifier = Modifier
            if (boxScope != null) {
                // Inside a box the element takes the parent's size, so any width or height in the
                // style has no effect here.
                elements = boxScope.matchParentSize(elements)
            } else {
                val width = style.width
                val height = style.height
                if (width != null && height != null) {
                    // A width of -1 means "fill the available width".
                    elements = if (com.bumptech.glide.i_2.z(width, -1.0)) {
                        Sizes.fillMaxWidth(Sizes.height(elements, height.toFloat()), 1.0f)
                    } else {
                        // Both dimensions are converted from Double to Float as they are, with no
                        // clamping or rounding.
                        Sizes.size(elements, width.toFloat(), height.toFloat())
                    }
                } else if (width != null) {
                    elements = if (com.bumptech.glide.i_2.z(width, -1.0)) {
                        // Width -1 with no height stretches across the available width and leaves
                        // the height to the content.
                        Sizes.fillMaxWidth(elements, 1.0f)
                    } else {
                        Sizes.width(elements, width.toFloat())
                    }
                } else if (height != null) {
                    // The height modifier is built on the empty elements before the mode check and
                    // joined in front afterwards, so in FILL mode the result is height followed by
                    // fillMaxWidth; in other modes elements stays empty and only the height
                    // remains.
                    val heightModifier = Sizes.height(elements, height.toFloat())
                    when (contentMode) {
                        ContentMode.FILL -> elements = Sizes.fillMaxWidth(elements, 1.0f)
                        else -> {}
                    }
                    elements = heightModifier.then(elements)
                } else if (contentMode == ContentMode.FILL) {
                    // With no box scope, no width and no height, FILL mode on its own still
                    // stretches the element across the width.
                    elements = Sizes.fillMaxWidth(elements, 1.0f)
                }
            }
            return this.then(elements)
        }

        /**
         * Chains three steps in order: a semantics block from PropertyLambda, the test tag, and a
         * second semantics block that carries the tag string through TagSemantics, so the same
         * string reaches both the test-tag lookup and that block.
         */
        @JvmStatic
        fun UiModifier.withTag(tag: String): UiModifier {
            val tagged = TestTags.testTag(SemanticsModifiers.semantics(this, false, PropertyLambda(29)), tag)
            return SemanticsModifiers.semantics(tagged, false, TagSemantics(tag, 27))
        }

        /**
         * Rethrows only VirtualMachineError, which covers errors such as OutOfMemoryError and
         * StackOverflowError, plus ThreadDeath and LinkageError; any other throwable returns
         * normally, so a broad catch can call this first and then handle what remains.
         */
        @JvmStatic
        fun rethrowFatal(e: Throwable) {
            when (e) {
                is VirtualMachineError, is ThreadDeath, is LinkageError -> throw e
            }
        }

        /**
         * Maps a credential-creation error type string to an exception. Six known type strings
         * each give CreateCredentialException2 with a fixed integer and the message. Any other
         * string takes the public-key DOM branch when s_2.t accepts the DOM-exception literal, and
         * otherwise becomes CreateCredentialException2 built from the message and the raw type
         * string, so unrecognised types keep their type text.
         */
        @JvmStatic
        fun createCredentialException(message: CharSequence?, errorType: String): CreateCredentialBaseException =
            when (errorType) {
                "android.credentials.CreateCredentialException.TYPE_USER_CANCELED" ->
                    CreateCredentialException2(0, message)
                "androidx.credentials.TYPE_CREATE_CREDENTIAL_UNSUPPORTED_EXCEPTION" ->
                    CreateCredentialException2(6, message)
                "androidx.credentials.TYPE_CREATE_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION" ->
                    CreateCredentialException2(4, message)
                "android.credentials.CreateCredentialException.TYPE_UNKNOWN" ->
                    CreateCredentialException2(5, message)
                "android.credentials.CreateCredentialException.TYPE_INTERRUPTED" ->
                    CreateCredentialException2(2, message)
                "android.credentials.CreateCredentialException.TYPE_NO_CREATE_OPTIONS" ->
                    CreateCredentialException2(3, message)
                else -> {
                    if (kotlin.text.s_2.t(
                            errorType,
                            "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION",
                            false
                        )
                    ) {
                        // The message becomes a String once here, so a null message stays null on
                        // both the DOM path and the fallback path.
                        val text = message?.toString()
                        // Any DomTypeMismatchException raised in this block, including the one
                        // thrown by the else branch, leads to the fallback exception carrying the
                        // text and the original type string.
                        try {
                            if (kotlin.text.StringsKt.F(
                                    errorType,
                                    "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION",
                                    false
                                )
                            ) InteropUtils.createPublicKeyDomException(errorType, text)
                            else throw DomTypeMismatchException()
                        } catch (e: DomTypeMismatchException) {
                            CreateCredentialException2(text, errorType)
                        }
                    } else CreateCredentialException2(message, errorType)
                }
            }

        /**
         * Same scheme for credential retrieval: four type strings map to dedicated classes for
         * unknown, unsupported, user-cancelled and no-credential errors, and two map to
         * GetCredentialException2 with the integers 1 and 2. The DOM-exception literal goes
         * through AppUtils.createCredentialException with a fallback on DomTypeMismatchException,
         * and any other string becomes GetCredentialException2 from the message and the raw type.
         */
        @JvmStatic
        fun createGetCredentialException(message: CharSequence?, errorType: String): GetCredentialBaseException =
            when (errorType) {
                "android.credentials.GetCredentialException.TYPE_UNKNOWN" -> GetCredentialUnknownException(message)
                "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION" ->
                    GetCredentialUnsupportedException(message)
                "android.credentials.GetCredentialException.TYPE_INTERRUPTED" ->
                    GetCredentialException2(1, message)
                "android.credentials.GetCredentialException.TYPE_USER_CANCELED" ->
                    GetCredentialCancelledException(message)
                "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL" ->
                    NoCredentialException(message)
                "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION" ->
                    GetCredentialException2(2, message)
                else -> {
                    if (kotlin.text.s_2.t(
                            errorType,
                            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION",
                            false
                        )
                    ) {
                        // Converted once so both the DOM call and the fallback receive the same
                        // text, or null when no message was given.
                        val text = message?.toString()
                        try {
                            if (kotlin.text.s_2.t(
                                    errorType,
                                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION",
                                    false
                                )
                            ) AppUtils.createCredentialException(errorType, text)
                            else throw DomTypeMismatchException()
                        } catch (e: DomTypeMismatchException) {
                            // Fallback keeps the raw errorType string next to the text, so the
                            // original type is not lost when the DOM mapping fails.
                            GetCredentialException2(text, errorType)
                        }
                    } else GetCredentialException2(message, errorType)
                }
            }

        /**
         * Collects the actions whose trigger is LONG_PRESS, keeping list order, and wraps their
         * action payloads in an ActionInvoker for the delegate, interaction type and source. When
         * nothing matches it returns null, so callers can leave long-press handling off entirely.
         * Example: [TAP a, LONG_PRESS b, LONG_PRESS c] gives an invoker over [b, c]; [TAP a] gives
         * null.
         */
        @JvmStatic
        fun List<Action>.createLongPressAction(
            actionsDelegate: ActionsDelegate,
            interactionType: InteractionType,
            source: String?
        ): ActionInvoker? {
            var filteredActions: ArrayList<Action>? = ArrayList()
            this.forEach { if (it.trigger == ActionTrigger.LONG_PRESS) filteredActions?.add(it) }
            // The list was created non-null just above, so the !! holds; an empty list is turned
            // into null, and that null selects the return value below.
            if (filteredActions!!.isEmpty()) {
                filteredActions = null
            }
            return if (filteredActions != null) {
                // The last argument is 0 here and 1 in createTapAction; it is the only difference
                // in how the two builders construct ActionInvoker.
                ActionInvoker(actionsDelegate, filteredActions.map { it.action }, interactionType, source, 0)
            } else null
        }

        /**
         * Shows a two-button confirmation either through FlatDialogs.dialog or through a1_2.c,
         * chosen by the boolean a1_2.K0 returns for this composer. Each parameter fills its own
         * three-bit slot in dirty from changed or changedInstance. The caller's modifier is kept
         * only when an earlier pass already resolved defaults; on a fresh pass the empty Modifier
         * is used. The restart lambda receives every argument plus the resolved modifier, so
         * rerunning just this group reuses them.
         */
        @JvmStatic
        fun ConfirmationDialog(
            title: String,
            body: String,
            confirmButtonTitle: String,
            dismissButtonTitle: String,
            onConfirmClick: Function0<Unit>,
            onDismissClick: Function0<Unit>,
            modifier: UiModifier?,
            sheetState: ModalSheetState?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1625253381)
            // Each compared parameter adds one of two bits: title adds 4 when changed reports a
            // difference and 2 otherwise, body 32 or 16, and so on up the mask; 0xd80000 is ORed
            // in with no comparison, and sheetState fills the highest slot.
            val dirty = changed or (if (composerImpl.changed(title)) 4 else 2) or
                (if (composerImpl.changed(body)) 32 else 16) or
                (if (composerImpl.changed(confirmButtonTitle)) 256 else 128) or
                (if (composerImpl.changed(dismissButtonTitle)) 2048 else 1024) or
                (if (composerImpl.changedInstance(onConfirmClick)) 16384 else 8192) or
                (if (composerImpl.changedInstance(onDismissClick)) 131072 else 65536) or
                0xd80000 or (if (composerImpl.changed(sheetState)) 67108864 else 33554432)
            val resolvedModifier: UiModifier?
            if (composerImpl.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
                // Reached when shouldExecute returns true; its first argument is false only when
                // the masked slots equal the fixed pattern 38347922, in which case the body is
                // skipped through the else branch.
                composerImpl.startDefaults()
                // Bit 1 of changed together with valid defaults means a previous pass resolved
                // defaults already, so the rest of the defaults group is skipped and the passed
                // modifier kept.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    resolvedModifier = modifier
                } else {
                    resolvedModifier = Modifier
                }
                composerImpl.endDefaults()
                composerImpl.startReplaceGroup(-1499584145)
                // K0 is read inside its own replace group, so the lookup keeps a stable slot
                // position whichever dialog branch follows.
                val useFlatDialog = androidx.glance.appwidget.protobuf.a1_2.K0(composerImpl)
                composerImpl.endReplaceGroup()
                // The two branches open replace groups with different keys, so switching between
                // them drops one subtree's remembered state instead of matching it against the
                // other.
                if (useFlatDialog) {
                    composerImpl.startReplaceGroup(757575566)
                    FlatDialogs.dialog(
                        title, body, confirmButtonTitle, dismissButtonTitle, onConfirmClick, onDismissClick,
                        resolvedModifier, null, null, null, composerImpl, dirty and 0x3ffffe, 896
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(757916349)
                    // The shifted copies move each dirty slot to the position its argument takes
                    // in a1_2.c's parameter list, which orders the values differently from this
                    // function.
                    val shifted9 = dirty shl 9
                    val shifted12 = dirty shl 12
                    androidx.glance.appwidget.protobuf.a1_2.c(
                        resolvedModifier, sheetState, onDismissClick, title, body, confirmButtonTitle,
                        onConfirmClick, dismissButtonTitle, onDismissClick, composerImpl,
                        ((dirty shl 15) and 0xe000000) or
                            (((dirty shr 21) and 0x70) or 6 or ((dirty shr 9) and 0x380) or (shifted9 and 0x1c00) or
                                (0xe000 and shifted9) or (0x380000 and shifted12) or (shifted9 and 0x1c00000)) or
                            (0x70000000 and shifted12)
                    )
                    composerImpl.endReplaceGroup()
                }
            } else {
                // When skipped, the caller's modifier is carried into the restart lambda
                // unchanged, so the rerun sees the same value.
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            }
            // endRestartGroup returns null when nothing read in this group can invalidate it; then
            // no restart lambda is registered.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ConfirmDialogRestart(
                    title, body, confirmButtonTitle, dismissButtonTitle, onConfirmClick, onDismissClick,
                    resolvedModifier, sheetState, changed
                ))
            }
        }

        /**
         * Same filtering as createLongPressAction but for TAP triggers. When no tap action exists
         * it returns the shared NoOpAction instead of null, so the result can serve as an onClick
         * without a null check. Example: [LONG_PRESS b] gives NoOpAction.INSTANCE, while [TAP a,
         * TAP d] gives an invoker over [a, d].
         */
        @JvmStatic
        fun List<Action>.createTapAction(
            actionsDelegate: ActionsDelegate,
            interactionType: InteractionType,
            source: String?
        ): Function0<Unit> {
            var filteredActions: ArrayList<Action>? = ArrayList()
            this.forEach { if (it.trigger == ActionTrigger.TAP) filteredActions?.add(it) }
            if (filteredActions!!.isEmpty()) {
                filteredActions = null
            }
            return if (filteredActions != null) {
                ActionInvoker(actionsDelegate, filteredActions.map { it.action }, interactionType, source, 1)
            } else NoOpAction.INSTANCE
        }

        /**
         * Lays out a horizontally centered column: a divider, then, when StringsKt.N(actionTitle)
         * is false, a section spacer and a full-width link button tagged with actionTag, then the
         * icon after an item spacer when one is given, and a bottom spacer through
         * ColumnEnds.spacerThenEnd. The column's modifier gains ComposableModifierLambda(4) when
         * a1_2.K0 returns false. The column node is created on first insertion and reused later,
         * with measure policy, locals, key hash and modifier pushed through Updaters.
         */
        @JvmStatic
        fun ActionButton(
            modifier: UiModifier,
            actionTitle: String,
            onActionClick: Function0<Unit>,
            actionTag: String,
            isPrimary: Boolean,
            isOutlined: Boolean,
            shouldShowDivider: Boolean,
            icon: Function2<Composer, Int, Unit>?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-989843329)
            var dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            // Each comparison runs only when the caller left that parameter's bits in changed at
            // zero; otherwise the caller's bits are used as they are.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(actionTitle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onActionClick)) 256 else 128)
            }
            var dirty2 = dirty or 0x6000
            // Bit 0x20 of defaults marks isOutlined as omitted; its slot is then filled without
            // comparison, and outlined is set to false inside the body.
            val outlinedDefault = defaults and 0x20
            if (outlinedDefault != 0) {
                dirty2 = 0x36000 or dirty
            } else if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (composerImpl.changed(isOutlined)) 131072 else 65536)
            }
            // The remaining fixed bits are ORed in without comparing their parameters; only icon
            // is checked, by instance.
            var dirty3 = dirty2 or 0x180000
            if ((0xc00000 and changed) == 0) {
                dirty3 = dirty3 or (if (composerImpl.changedInstance(icon)) 8388608 else 4194304)
            }
            var primary = isPrimary
            var outlined = isOutlined
            var showDivider = shouldShowDivider
            // The body runs unless the masked slots equal 4793490 and the runtime allows skipping;
            // skipping jumps to the group end and leaves the local copies as passed.
            if (composerImpl.shouldExecute((0x492493 and dirty3) != 4793490, dirty3 and 1)) {
                if (outlinedDefault != 0) {
                    outlined = false
                }
                // The condition is the negation of a1_2.K0(composerImpl), the same call
                // ConfirmationDialog uses to pick its branch; dirty3 and 0xe hands the modifier's
                // slot to applyIfComposable.
                val columnModifier = modifier.applyIfComposable(
                    !androidx.glance.appwidget.protobuf.a1_2.K0(composerImpl),
                    ComposableModifierLambda(4),
                    composerImpl,
                    dirty3 and 0xe
                )
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                    Arrangements.TOP, Alignment.CenterHorizontally, composerImpl, 48
                )
                // The key hash, the current locals and the materialized modifier are all read
                // before the node starts, then written to it by the Updaters calls below.
                val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = ModifierFactories.materialize(composerImpl, columnModifier)
                val factory = NodeOps.FACTORY
                composerImpl.startReusableNode()
                // inserting is true on the first composition at this position, so the node is
                // created once and later passes reuse it, only updating its properties.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updaters.set(composerImpl, columnPolicy, NodeOps.SET_MEASURE_POLICY)
                Updaters.set(composerImpl, localMap, NodeOps.SET_LOCAL_MAP)
                Updaters.set(composerImpl, keyHash, NodeOps.SET_KEY_HASH)
                Updaters.reconcile(composerImpl, NodeOps.APPLY_KEY_HASH)
                Updaters.set(composerImpl, materialized, NodeOps.SET_MODIFIER)
                composerImpl.startReplaceGroup(983836702)
                // The divider sits in its own replace group, so it keeps a fixed slot position
                // ahead of the conditional title content.
                Dividers.divider(null, 0L, 0.0f, null, composerImpl, 0, 15)
                composerImpl.endReplaceGroup()
                // The blank check decides whether the spacer and link button are composed; both
                // outcomes open a replace group with a different key, so the slot layout stays
                // consistent when the title turns blank or non-blank.
                val titleBlank = kotlin.text.StringsKt.N(actionTitle)
                val empty = Modifier
                if (!titleBlank) {
                    composerImpl.startReplaceGroup(983934848)
                    val dimensKey = DimenLocals.LOCAL_DIMENS
                    LayoutModifiers.spacer(
                        composerImpl,
                        Sizes.height(empty, (composerImpl.consume(dimensKey) as Dimens).sectionSpacing)
                    )
                    // The link button gets true ahead of outlined, a full-width modifier with
                    // horizontal screen padding and the action tag; the shifts move the slots of
                    // actionTitle, onActionClick and isOutlined into the button's first, second
                    // and fourth positions.
                    LinkButtons.linkButton(
                        actionTitle, onActionClick, true, outlined,
                        LayoutModifiers.paddingSymmetric(
                            Sizes.fillMaxWidth(empty, 1.0f),
                            (composerImpl.consume(dimensKey) as Dimens).screenPadding,
                            0.0f,
                            2
                        ).withTag(actionTag),
                        null, null, composerImpl,
                        ((dirty3 shr 6) and 0x1c00) or (((dirty3 shr 3) and 0x7e) or 0x180),
                        96
                    )
                } else {
                    composerImpl.startReplaceGroup(982022861)
                }
                composerImpl.endReplaceGroup()
                // A null icon yields an empty group; otherwise an item spacer precedes the icon
                // lambda, which is called with 0 as its changed flags and so decides for itself
                // whether anything changed.
                if (icon == null) {
                    composerImpl.startReplaceGroup(984407969)
                } else {
                    composerImpl.startReplaceGroup(984407970)
                    LayoutModifiers.spacer(
                        composerImpl,
                        Sizes.height(empty, (composerImpl.consume(DimenLocals.LOCAL_DIMENS) as Dimens).itemSpacing)
                    )
                    icon.invoke(composerImpl, 0)
                }
                composerImpl.endReplaceGroup()
                // Dimens are read through composerImpl.consume each time they are needed, so a
                // change in the provided Dimens recomposes this group.
                ColumnEnds.spacerThenEnd(
                    empty,
                    (composerImpl.consume(DimenLocals.LOCAL_DIMENS) as Dimens).bottomSpacing,
                    composerImpl,
                    true
                )
                showDivider = true
                primary = true
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(actionbar.ActionButtonRestart(
                    modifier, actionTitle, onActionClick, actionTag, primary, outlined, showDivider, icon,
                    changed, defaults
                ))
            }
        }

        /**
         * Drives a confirmation-code flow for the given email. Without a view model from an
         * earlier pass, one is resolved from the local ViewModelStoreOwner's store with default
         * extras and a remembered scope keyed on ConfirmationCodeViewModel; a missing owner throws
         * IllegalStateException. When state.d() returns null it sets up the tracking call and the
         * code request, then collects vm.uiState(navigator) and renders the loaded view in a wide
         * or narrow layout, or a loading screen. Four callbacks are remembered per view-model
         * instance so children get stable lambdas across recompositions.
         */
        @JvmStatic
        fun ConfirmationCodeScreen(
            email: String,
            provider: String?,
            source: ConfirmationCodeSource,
            viewModel: ConfirmationCodeViewModel?,
            navigator: NavigationEffectHandler,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(182496078)
            // source is compared by ordinal, so two enum values count as equal exactly when their
            // ordinals match; 0x400 is ORed in for the view model slot without comparison.
            val dirty = changed or (if (composerImpl.changed(email)) 4 else 2) or
                (if (composerImpl.changed(provider)) 32 else 16) or
                (if (composerImpl.changed(source.ordinal)) 256 else 128) or 0x400 or
                (if (composerImpl.changedInstance(navigator)) 16384 else 8192)
            val resolvedViewModel: ConfirmationCodeViewModel?
            if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                composerImpl.startDefaults()
                // current ends up as either the passed view model, on a pass that keeps earlier
                // defaults, or the one resolved from the store.
                val current: ConfirmationCodeViewModel?
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    current = viewModel
                } else {
                    // The remembered scope, the owner's store and the default extras all go to
                    // ViewModelResolver.resolve, whose result is cast to
                    // ConfirmationCodeViewModel.
                    val scope = Resolvers.rememberScope(TypeQualifier(ConfirmationCodeViewModel::class), composerImpl)
                    val owner: ViewModelStoreOwner = LocalOwners.current(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras: ViewModelExtras = ViewModelFactories.defaultExtras(owner)
                    current = ViewModelResolver.resolve(
                        ConfirmationCodeViewModel::class, owner.viewModelStore, null, extras, scope, null
                    ) as ConfirmationCodeViewModel
                }
                composerImpl.endDefaults()
                // On a pass that keeps earlier defaults the caller's viewModel must be non-null,
                // or this !! throws.
                val vm = current!!
                resolvedViewModel = vm
                val state = vm.state
                val loading = LoadingState.INSTANCE
                // The code request only starts on the first composition with an empty state.
                if (state.d() == null) {
                    state.j(loading)
                    // Clearing the disposables before adding new ones means subscriptions from an
                    // earlier start are dropped rather than stacked next to the new ones.
                    val disposables = vm.disposables
                    disposables.clear()
                    // The tracker call runs as a completable from TrackingCallable; completion
                    // goes to EmptyAction, errors go to ErrorLogger, and the observer is kept in
                    // disposables so clearing them also disposes it.
                    val tracker: EventTracker = vm.trackers.tracker
                    val callable = TrackingCallable(28, tracker)
                    val completable: Completable = CompletableFromCallable(0, callable)
                    val onComplete = EmptyAction(1)
                    val onError = ConsumerAdapter(2, ErrorLogger(19))
                    val observer = CallbackObserver(0, onError, onComplete)
                    completable.subscribe(observer)
                    disposables.add(observer)
                    // requestCode(null) is bounded by timeout(5L, SchedulerHolder.DEFAULT);
                    // success and failure each get a ResultHandler with the view model, email,
                    // provider and source, the two differing only in their last argument.
                    val timed = vm.repository.requestCode(null).timeout(5L, SchedulerHolder.DEFAULT)
                    val onSuccess = ConsumerAdapter(3, ResultHandler(vm, email, provider, source, 0))
                    val onFailure = ConsumerAdapter(4, ResultHandler(vm, email, provider, source, 1))
                    // The request subscription is added to the same disposables, so the next clear
                    // drops it along with the tracker observer.
                    disposables.add(RxSubscribers.subscribe(timed, onSuccess, onFailure))
                }
                // collectAsState turns the view model's UI stream into Compose state, so every new
                // value recomposes this function.
                val uiState = stateflows.StateCollectors.collectAsState(vm.uiState(navigator), composerImpl)
                val empty = ComposerDefaults.EMPTY
                val backChanged = composerImpl.changed(vm)
                // Each callback is rebuilt when changed(vm) reports a different view model or the
                // slot is still EMPTY; the four rememberedValue calls must keep this order because
                // remembered slots are matched by position.
                var onBack = composerImpl.rememberedValue()
                if (backChanged || onBack === empty) {
                    onBack = ScreenActions(vm, 0)
                    composerImpl.updateRememberedValue(onBack)
                }
                val onBackAction = onBack as Function0<Unit>
                val codeChanged = composerImpl.changed(vm)
                var onCode = composerImpl.rememberedValue()
                if (codeChanged || onCode === empty) {
                    // The code handler is built around the view model, so typed code reaches the
                    // same instance the state comes from.
                    onCode = CodeChangedHandler(14, vm)
                    composerImpl.updateRememberedValue(onCode)
                }
                val onCodeChange = onCode as Function1<Any?, Unit>
                val resendChanged = composerImpl.changed(vm)
                var onResend = composerImpl.rememberedValue()
                if (resendChanged || onResend === empty) {
                    onResend = ScreenActions(vm, 1)
                    composerImpl.updateRememberedValue(onResend)
                }
                val onResendAction = onResend as Function0<Unit>
                val mailChanged = composerImpl.changed(vm)
                var onMail = composerImpl.rememberedValue()
                if (mailChanged || onMail === empty) {
                    onMail = ScreenActions(vm, 2)
                    composerImpl.updateRememberedValue(onMail)
                }
                val onMailAction = onMail as Function0<Unit>
                // The collected value is cast to the nullable UI state type; null is possible
                // before the first emission and goes to the loading branch.
                val value = uiState.value as ConfirmationUiState?
                if (value is ViewLoaded) {
                    composerImpl.startReplaceGroup(-686800855)
                    val viewState = value.viewState
                    // useWideLayout picks SharedComposables.confirmationScreen or a1_2.j; both get
                    // the same callbacks and the same viewState.
                    if (viewState.useWideLayout) {
                        composerImpl.startReplaceGroup(-686735631)
                        SharedComposables.confirmationScreen(
                            onBackAction, onCodeChange, onResendAction, onBackAction, onMailAction, viewState,
                            composerImpl, 0
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-686346085)
                        androidx.glance.appwidget.protobuf.a1_2.j(
                            onBackAction, onCodeChange, onResendAction, onBackAction, onMailAction, viewState,
                            composerImpl, 0
                        )
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    // LoadingState and null show the loading screen with the back callback; any
                    // other state ends composition with the exception from
                    // BasicsHelpers.unexpectedBranch.
                    if (value != loading && value != null) {
                        throw BasicsHelpers.unexpectedBranch(composerImpl, -714893821, false)
                    }
                    composerImpl.startReplaceGroup(-685796796)
                    LoadingScreens.loading(onBackAction, null, composerImpl, 0, 2)
                    composerImpl.endReplaceGroup()
                }
            } else {
                composerImpl.skipToGroupEnd()
                // When skipped, the caller's view model goes into the restart lambda unchanged.
                resolvedViewModel = viewModel
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ConfirmationScreenRestart(changed, 0, email, provider, source, resolvedViewModel, navigator))
            }
        }

        /**
         * Failure toast over a full box: a full-size spacer tagged "capture-failure-toast" calls
         * toast.onDismiss when clicked, and an animated container aligned to the bottom center
         * with padding 20 shows FailureToastContent while the holder has a toast. Title and
         * description text are looked up once and kept in the slot table.
         */
        @JvmStatic
        fun CaptureFailureToast(toast: FailureToast, debuggerState: DebuggerState, composer: Composer, changed: Int) {
            val boxScope = BoxScopeImpl.INSTANCE
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1329735649)
            // The Android context is read from composition locals and is only needed for the
            // string lookups below.
            val context = composerImpl.consume(AndroidLocals.LOCAL_CONTEXT) as Context
            var toastInfo = composerImpl.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            // Computed only while the slot is EMPTY, with no key compared, so a later toast with a
            // different errorType reuses the first result.
            if (toastInfo === empty) {
                val errorType = toast.errorType
                // An errorType of 0 becomes -1; otherwise its ordinal indexes
                // CaptureErrorMappings.TYPES. Only a mapped value of 1 loads the two ..._400
                // string resources; every other value stores null, which is remembered just the
                // same.
                if ((if (errorType == 0) -1 else CaptureErrorMappings.TYPES[EnumOrdinals.ordinal(errorType)]) == 1) {
                    val title = context.getString(R.string.seldevel_screen_capture_toast_error_400_title)
                    val description = context.getString(R.string.seldevel_screen_capture_toast_error_400_description)
                    toastInfo = ToastContent(title, description)
                } else {
                    toastInfo = null
                }
                composerImpl.updateRememberedValue(toastInfo)
            }
            val toastContent = toastInfo as ToastContent?
            val emptyModifier = Modifier
            val background = boxScope.matchParentSize(emptyModifier)
            // A stored interaction source is reused; while the slot is still EMPTY,
            // BasicsHelpers.rememberInteractionSource supplies one.
            val interactionSource = composerImpl.rememberedValue()
            LayoutModifiers.spacer(
                composerImpl,
                TestTags.testTag(
                    androidx.compose.foundation.b_2.b(
                        background,
                        (if (interactionSource === empty) BasicsHelpers.rememberInteractionSource(composerImpl)
                        else interactionSource) as InteractionSourceRef,
                        null, false, null, null, toast.onDismiss, 28
                    ),
                    "capture-failure-toast"
                )
            )
            // Visibility follows the holder's current toast rather than the toast argument, so the
            // content animates out as soon as the holder is cleared.
            Visibility.animated(
                debuggerState.toastHolder.toast.value != null,
                LayoutModifiers.paddingAll(boxScope.align(emptyModifier, Alignment.BottomCenter), 20f),
                null, null, null,
                ComposableLambdas.composableLambda(
                    composerImpl, 2080852551, FailureToastContent(debuggerState, toast, changed, toastContent)
                ),
                composerImpl, 196608, 28
            )
            // A null scope means nothing here can invalidate the group, so returning early skips
            // the restart lambda.
            val scope = composerImpl.endRestartGroup() ?: return
            scope.updateScope(ToastRestart(toast, debuggerState, changed, 2))
        }

        /**
         * Popup menu of items placed relative to an anchor. After defaults are resolved, a false
         * isVisible closes the restart group, registers the restart lambda and returns without
         * composing a popup. A visible menu gets a rounded shape and paddings from Dimens, a
         * remembered MenuPositionProvider and a remembered MenuContent lambda with the items, the
         * click handler, the color and the description. On a fresh defaults pass the color comes
         * from the palette background, bit 0x40 of defaults loads a localized description, and bit
         * 0x80 selects BelowAnchor.
         */
        @JvmStatic
        fun ItemsMenu(
            modifier: UiModifier?,
            items: List<*>,
            isVisible: Boolean,
            onDismiss: Function0<Unit>,
            onItemClick: Function1<Any?, Unit>,
            backgroundColor: Long,
            contentDescription: String?,
            position: MenuPosition?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(119002041)
            // The modifier slot is ORed in as 6 without comparison; each later check runs only
            // when the caller left that parameter's bits in changed at zero.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(items)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(isVisible)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onDismiss)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onItemClick)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                // backgroundColor is not compared; its slot is marked with 0x10000 whenever the
                // caller left it at zero.
                dirty = dirty or 0x10000
            }
            var description = contentDescription
            if ((0x180000 and changed) == 0) {
                dirty = dirty or
                    (if ((defaults and 0x40) == 0 && composerImpl.changed(contentDescription)) 1048576 else 524288)
            }
            val positionDefault = defaults and 0x80
            if (positionDefault == 0) {
                if ((0xc00000 and changed) == 0) {
                    // A null position is compared as -1 and any other value by its ordinal, so
                    // equal enum constants compare as equal.
                    dirty = dirty or (if (composerImpl.changed(position?.ordinal ?: -1)) 8388608 else 4194304)
                }
            } else {
                dirty = dirty or 12582912
            }
            var color = backgroundColor
            val resolvedModifier: UiModifier?
            val resolvedPosition: MenuPosition?
            if (composerImpl.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
                composerImpl.startDefaults()
                var dirtyWithDefaults: Int
                val menuModifier: UiModifier?
                val menuPosition: MenuPosition?
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    menuPosition = position
                    // Keeping earlier defaults clears the backgroundColor slot, and also the
                    // description slot when bit 0x40 of defaults is set.
                    dirtyWithDefaults = if ((defaults and 0x40) != 0) dirty and 0x3f0000.inv() else dirty and 0x70000.inv()
                    menuModifier = modifier
                } else {
                    color = (composerImpl.consume(PaletteLocals.LOCAL_PALETTE) as Palette).background()
                    dirtyWithDefaults = dirty and 0x70000.inv()
                    if ((defaults and 0x40) != 0) {
                        // The default description is read through the composer from the
                        // content_description_flyover_item resource, and its slot is cleared from
                        // the mask along with the color's.
                        description = com.bumptech.glide.f_2.a0(composerImpl, R.string.content_description_flyover_item)
                        dirtyWithDefaults = dirty and 0x3f0000.inv()
                    }
                    menuPosition = if (positionDefault != 0) MenuPosition.BelowAnchor else position
                    menuModifier = Modifier
                }
                composerImpl.endDefaults()
                // The early exit must end the restart group itself and register its own restart
                // lambda, since the shared code at the bottom is not reached; it passes 0 as the
                // last argument where the normal end passes 1.
                if (!isVisible) {
                    val scope = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(ItemsMenuRestart(
                            menuModifier, items, isVisible, onDismiss, onItemClick, color, description, menuPosition,
                            changed, defaults, 0
                        ))
                    }
                    return
                }
                val dimensKey = DimenLocals.LOCAL_DIMENS
                val shape = Shapes.rounded((composerImpl.consume(dimensKey) as Dimens).sectionSpacing)
                val horizontalPadding = (composerImpl.consume(dimensKey) as Dimens).screenPadding
                val density = composerImpl.consume(UiLocals.LOCAL_DENSITY) as UnitDensity
                composerImpl.startReplaceGroup(-1603132015)
                // The small spacing and the screen padding are turned into whole pixels, so the
                // provider's inputs are integers that changed compares exactly.
                val offsetPx = density.roundToPx((composerImpl.consume(dimensKey) as Dimens).smallSpacing)
                composerImpl.endReplaceGroup()
                val paddingPx = density.roundToPx(horizontalPadding)
                // True when the position slot holds 8388608, the value set above when changed
                // found a different position ordinal; the 12582912 set for an omitted position
                // does not match.
                val positionChanged = (0x1c00000 and dirtyWithDefaults) == 8388608
                // The non-short-circuit or evaluates both changed calls every time, so their slots
                // are always consumed in the same order; the provider is rebuilt when offset,
                // padding or position differ, or on first use.
                val invalid = composerImpl.changed(offsetPx) or positionChanged or composerImpl.changed(paddingPx)
                var provider = composerImpl.rememberedValue()
                if (invalid || provider === ComposerDefaults.EMPTY) {
                    provider = MenuPositionProvider(menuPosition, offsetPx, paddingPx)
                    composerImpl.updateRememberedValue(provider)
                }
                // The popup gets the remembered provider, onDismiss, properties from
                // PopupLambda(30) and the remembered content lambda; onDismiss's slot is shifted
                // into the popup's second position.
                Popups.popup(
                    provider as MenuPositionProvider, onDismiss, PopupLambda(30),
                    ComposableLambdas.rememberComposableLambda(
                        929277015,
                        MenuContent(density, menuModifier, horizontalPadding, shape, color, items, onItemClick, description),
                        composerImpl
                    ),
                    composerImpl, ((dirtyWithDefaults shr 6) and 0x70) or 0xd80, 0
                )
                // The resolved modifier and position, not the raw arguments, go into the restart
                // lambda below.
                resolvedModifier = menuModifier
                resolvedPosition = menuPosition
            } else {
                composerImpl.skipToGroupEnd()
                resolvedPosition = position
                resolvedModifier = modifier
            }
            val scope = composerImpl.endRestartGroup() ?: return
            scope.updateScope(ItemsMenuRestart(
                resolvedModifier, items, isVisible, onDismiss, onItemClick, color, description, resolvedPosition,
                changed, defaults, 1
            ))
        }

        /**
         * Builds a FontList from the given entries after the vararg array is passed through x_2.c.
         */
        @JvmStatic
        fun familyOf(vararg entries: FontEntry): FontList = FontList(kotlin.collections.x_2.c(entries))

        /**
         * Vertical pager that resolves defaults and forwards everything to PagerLayouts.pager.
         * Bits 4, 8, 0x20, 0x40 and 0x80 of defaults mark padding, page size, spacing, alignment
         * and fling as omitted. A fresh defaults pass fills those with zero padding,
         * PageSizes.FILL, spacing 0, Alignment.CenterVertically and
         * SharedComposables.flingBehavior(state), and sets snap to SnapPositions.START, the
         * connection to a remembered PagerScrollConnection for the state, overscroll to the
         * remembered default and scrolling to enabled.
         */
        @JvmStatic
        fun VerticalPager(
            pageSpacing: Float,
            changed: Int,
            defaults: Int,
            overscrollEffect: OverscrollEffect?,
            flingBehavior: SnapFlingBehavior?,
            snapPosition: SnapPosition?,
            contentPadding: InsetValues?,
            composer: Composer,
            pageSize: PageSize?,
            state: PagerState,
            content: ComposableLambda,
            nestedScrollConnection: ScrollConnection?,
            verticalAlignment: VerticalAlignment?,
            modifier: UiModifier?,
            userScrollEnabled: Boolean
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1860873769)
            // The state slot is compared only when the caller left it at zero; otherwise changed
            // is used as it is.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(state)) 4 else 2) or changed
            } else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            val paddingDefault = defaults and 4
            var padding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentPadding)) 256 else 128)
            }
            val pageSizeDefault = defaults and 8
            var size = pageSize
            if (pageSizeDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(pageSize)) 2048 else 1024)
            }
            var dirty2 = dirty or 0x6000
            val spacingDefault = defaults and 0x20
            if (spacingDefault != 0) {
                dirty2 = 0x36000 or dirty
            } else if ((changed and 0x30000) == 0) {
                dirty2 = dirty2 or (if (composerImpl.changed(pageSpacing)) 131072 else 65536)
            }
            val alignmentDefault = defaults and 0x40
            var alignment = verticalAlignment
            if (alignmentDefault != 0) {
                dirty2 = dirty2 or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (composerImpl.changed(verticalAlignment)) 1048576 else 524288)
            }
            var fling = flingBehavior
            if ((changed and 0xc00000) == 0) {
                dirty2 = dirty2 or
                    (if ((defaults and 0x80) == 0 && composerImpl.changed(flingBehavior)) 8388608 else 4194304)
            }
            // 0x36000000 is ORed in for the last slots without comparing their parameters.
            var dirty3 = dirty2 or 0x36000000
            var spacing = pageSpacing
            var enabled = userScrollEnabled
            val overscroll: OverscrollEffect?
            val snap: SnapPosition?
            val connection: ScrollConnection?
            if (composerImpl.shouldExecute((dirty3 and 0x12492493) != 306783378, dirty3 and 1)) {
                composerImpl.startDefaults()
                // Keeping earlier defaults still clears the fling slot when fling was omitted, and
                // takes overscroll, snap and connection as passed.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 0x80) != 0) {
                        dirty3 = dirty3 and 0x1c00000.inv()
                    }
                    overscroll = overscrollEffect
                    snap = snapPosition
                    connection = nestedScrollConnection
                } else {
                    if (paddingDefault != 0) {
                        val zero = 0f
                        padding = InsetValuesImpl(zero, zero, zero, zero)
                    }
                    size = if (pageSizeDefault != 0) PageSizes.FILL else size
                    spacing = if (spacingDefault != 0) 0f else spacing
                    alignment = if (alignmentDefault != 0) Alignment.CenterVertically else alignment
                    if ((defaults and 0x80) != 0) {
                        fling = SharedComposables.flingBehavior(state, null, composerImpl, (dirty3 and 0xe) or 0x30000, 30)
                        dirty3 = dirty3 and 0x1c00000.inv()
                    }
                    // groupDirty gives the state slot to the remembered connection. stateChanged
                    // is true when that slot holds 4, the value set when changed(state) reported a
                    // difference, or when it holds 0 and a fresh changed(state) call reports one.
                    val groupDirty = (dirty3 and 0xe) or 0x1b0
                    val stateChanged = ((groupDirty and 0xe) xor 6) > 4 && composerImpl.changed(state) ||
                        (groupDirty and 6) == 4
                    var remembered = composerImpl.rememberedValue()
                    if (stateChanged || remembered === ComposerDefaults.EMPTY) {
                        remembered = PagerScrollConnection(state)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    // The connection is rebuilt only for a new state or an EMPTY slot, so scroll
                    // handling stays attached to the same pager state between recompositions.
                    connection = remembered as PagerScrollConnection
                    snap = SnapPositions.START
                    overscroll = OverscrollDefaults.remember(composerImpl)
                    enabled = true
                }
                composerImpl.endDefaults()
                val shiftedRight = dirty3 shr 6
                val shiftedLeft = dirty3 shl 12
                // The two mask arguments move each dirty slot to the matching parameter position
                // of PagerLayouts.pager.
                PagerLayouts.pager(
                    spacing,
                    ((dirty3 shr 3) and 0xe) or 0x6000 or ((dirty3 shl 3) and 0x70) or (dirty3 and 0x380) or
                        ((dirty3 shr 18) and 0x1c00) or (0x70000 and shiftedRight) or (0x380000 and shiftedRight) or
                        (0xe000000 and shiftedLeft) or (shiftedLeft and 0x70000000),
                    ((dirty3 shr 9) and 0xe) or 0xd80 or (shiftedRight and 0xe000) or 0x1b0000,
                    overscroll, fling, snap, padding, composerImpl, size, state, content, connection, alignment,
                    modifier, enabled
                )
            } else {
                // When skipped, the passed snap, connection and overscroll are kept so the restart
                // lambda reruns with them.
                composerImpl.skipToGroupEnd()
                snap = snapPosition
                connection = nestedScrollConnection
                overscroll = overscrollEffect
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PagerRestart(
                    state, modifier, padding, size, spacing, alignment, fling, enabled, connection, snap, overscroll,
                    content, changed, defaults
                ))
            }
        }

        /**
         * Vertical lazy list that resolves defaults and delegates to a1_2.q with true in its fifth
         * position. Defaults bits: 1 modifier, 2 state, 4 padding, 8 reverse, 0x10 arrangement,
         * 0x20 alignment, 0x40 fling, 0x80 scrolling. On a fresh pass omitted values become the
         * empty Modifier, a remembered ListState, zero padding, no reversal, TOP or BOTTOM
         * arrangement from the reverse flag, Alignment.Start, a DefaultFling on a remembered decay
         * and enabled scrolling, and overscroll becomes the remembered default.
         */
        @JvmStatic
        fun VerticalLazyList(
            modifier: UiModifier?,
            state: ListState?,
            contentPadding: InsetValues?,
            reverseLayout: Boolean,
            verticalArrangement: VerticalArrangement?,
            horizontalAlignment: HorizontalAlignment?,
            flingBehavior: FlingBehavior?,
            userScrollEnabled: Boolean,
            overscrollEffect: OverscrollEffect?,
            content: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(53695811)
            val modifierDefault = defaults and 1
            // An omitted modifier gets the slot value 6 without comparison; otherwise it is
            // compared only when the caller left its bits at zero.
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else changed
            var listState = state
            if ((changed and 0x30) == 0) {
                // State is compared only when it was passed, because an omitted state is replaced
                // by a remembered one below.
                dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.changed(state)) 32 else 16)
            }
            val paddingDefault = defaults and 4
            var padding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentPadding)) 256 else 128)
            }
            val reverseDefault = defaults and 8
            if (reverseDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(reverseLayout)) 2048 else 1024)
            }
            var arrangement = verticalArrangement
            if ((changed and 0x6000) == 0) {
                dirty = dirty or
                    (if ((defaults and 0x10) == 0 && composerImpl.changed(verticalArrangement)) 16384 else 8192)
            }
            val alignmentDefault = defaults and 0x20
            var alignment = horizontalAlignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(horizontalAlignment)) 131072 else 65536)
            }
            var fling = flingBehavior
            if ((0x180000 and changed) == 0) {
                dirty = dirty or
                    (if ((defaults and 0x40) == 0 && composerImpl.changed(flingBehavior)) 1048576 else 524288)
            }
            val enabledDefault = defaults and 0x80
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changed(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                // The overscroll slot is marked with 0x2000000 without comparison.
                dirty = dirty or 0x2000000
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 536870912 else 268435456)
            }
            var reverse = reverseLayout
            var enabled = userScrollEnabled
            val resolvedModifier: UiModifier?
            val overscroll: OverscrollEffect?
            if (composerImpl.shouldExecute((dirty and 0x12492493) != 306783378, dirty and 1)) {
                composerImpl.startDefaults()
                val finalDirty: Int
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    // On the kept-defaults path the slots of omitted state, arrangement and fling
                    // are cleared, and the overscroll slot is cleared in every case.
                    finalDirty = (if ((defaults and 0x40) != 0) dirty and 0x380000.inv() else dirty) and 0xe000000.inv()
                    overscroll = overscrollEffect
                    resolvedModifier = modifier
                } else {
                    resolvedModifier = if (modifierDefault != 0) Modifier else modifier
                    if ((defaults and 2) != 0) {
                        // The remembered ListState keeps scroll position across recompositions
                        // when the caller supplies none.
                        listState = ListStates.rememberListState(composerImpl)
                        dirty = dirty and 0x70.inv()
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        padding = InsetValuesImpl(zero, zero, zero, zero)
                    }
                    // reverseValue stays false when reverse was omitted; the default arrangement
                    // follows it, false giving TOP and true giving BOTTOM.
                    var reverseValue = false
                    if (reverseDefault == 0) {
                        reverseValue = reverseLayout
                    }
                    if ((defaults and 0x10) != 0) {
                        arrangement = if (!reverseValue) Arrangements.TOP else Arrangements.BOTTOM
                        dirty = dirty and 0xe000.inv()
                    }
                    alignment = if (alignmentDefault != 0) Alignment.Start else alignment
                    if ((defaults and 0x40) != 0) {
                        val decay: DecaySpec = DecayAnimations.rememberDecay(composerImpl)
                        val decayChanged = composerImpl.changed(decay)
                        var remembered = composerImpl.rememberedValue()
                        // The DefaultFling is rebuilt only when changed(decay) reports a
                        // difference or the slot is EMPTY, so flings keep one behavior object
                        // across recompositions.
                        if (decayChanged || remembered === ComposerDefaults.EMPTY) {
                            remembered = DefaultFling(decay)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        fling = remembered as DefaultFling
                        dirty = dirty and 0x380000.inv()
                    }
                    enabled = if (enabledDefault == 0) enabled else true
                    overscroll = OverscrollDefaults.remember(composerImpl)
                    finalDirty = dirty and 0xe000000.inv()
                    reverse = reverseValue
                }
                composerImpl.endDefaults()
                val shifted = finalDirty shr 3
                // The last two mask arguments move the dirty slots into a1_2.q's parameter order;
                // the vertical arrangement and horizontal alignment take the positions the
                // horizontal list leaves as null.
                androidx.glance.appwidget.protobuf.a1_2.q(
                    resolvedModifier, listState, padding, reverse, true, fling, enabled, overscroll, alignment,
                    arrangement, null, null, content, composerImpl,
                    (finalDirty and 0xe) or 0x6000 or (finalDirty and 0x70) or (finalDirty and 0x380) or
                        (finalDirty and 0x1c00) or (0x70000 and shifted) or (shifted and 0x380000) or
                        ((finalDirty shl 12) and 0x70000000),
                    ((finalDirty shr 12) and 0xe) or ((finalDirty shr 18) and 0x1c00),
                    6400
                )
            } else {
                // When skipped, the passed modifier and overscroll effect are reused for the
                // restart lambda.
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
                overscroll = overscrollEffect
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ListRestart(
                    resolvedModifier, listState, padding, reverse, arrangement, alignment, fling, enabled, overscroll,
                    content, changed, defaults
                ))
            }
        }

        /**
         * Horizontal counterpart of VerticalLazyList with the same defaults bits for modifier,
         * state, padding and arrangement, where the default arrangement is START. On a fresh
         * defaults pass the vertical alignment is set to Alignment.Top, fling to a remembered
         * DefaultFling, overscroll to the remembered default and scrolling to enabled. a1_2.q
         * receives false in both boolean positions after padding.
         */
        @JvmStatic
        fun HorizontalLazyList(
            modifier: UiModifier?,
            state: ListState?,
            contentPadding: InsetValues?,
            horizontalArrangement: HorizontalArrangement?,
            verticalAlignment: VerticalAlignment?,
            flingBehavior: FlingBehavior?,
            userScrollEnabled: Boolean,
            overscrollEffect: OverscrollEffect?,
            content: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1884325601)
            val modifierDefault = defaults and 1
            var resolvedModifier = modifier
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else changed
            var listState = state
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.changed(state)) 32 else 16)
            }
            val paddingDefault = defaults and 4
            var padding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentPadding)) 256 else 128)
            }
            // After padding, fixed bits are ORed in instead of comparisons, except for arrangement
            // and content, which are checked against the caller's bits.
            val dirty2 = dirty or 0xc00
            var arrangementDirty = dirty2
            var arrangement = horizontalArrangement
            if ((changed and 0x6000) == 0) {
                arrangementDirty = arrangementDirty or
                    (if ((defaults and 0x10) == 0 && composerImpl.changed(horizontalArrangement)) 16384 else 8192)
            }
            var dirty3 = 0x30000 or arrangementDirty
            if ((0x180000 and changed) == 0) {
                // Which fixed pattern is used depends only on whether the caller left that slot's
                // bits at zero.
                dirty3 = 0xb0000 or arrangementDirty
            }
            var dirty4 = 0xc00000 or dirty3
            if ((0x6000000 and changed) == 0) {
                dirty4 = 0x2c00000 or dirty3
            }
            if ((0x30000000 and changed) == 0) {
                dirty4 = dirty4 or (if (composerImpl.changedInstance(content)) 536870912 else 268435456)
            }
            var enabled = userScrollEnabled
            val fling: FlingBehavior?
            val overscroll: OverscrollEffect?
            val alignment: VerticalAlignment?
            if (composerImpl.shouldExecute((0x12492493 and dirty4) != 306783378, dirty4 and 1)) {
                composerImpl.startDefaults()
                val finalDirty: Int
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 2) != 0) {
                        dirty4 = dirty4 and 0x70.inv()
                    }
                    // The kept-defaults path clears the arrangement slot when it was omitted and
                    // always clears the alignment and fling slots.
                    finalDirty = (if ((defaults and 0x10) != 0) dirty4 and 0xe000.inv() else dirty4) and 0xe380000.inv()
                    alignment = verticalAlignment
                    fling = flingBehavior
                    overscroll = overscrollEffect
                } else {
                    resolvedModifier = if (modifierDefault != 0) Modifier else resolvedModifier
                    if ((defaults and 2) != 0) {
                        listState = ListStates.rememberListState(composerImpl)
                        dirty4 = dirty4 and 0x70.inv()
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        padding = InsetValuesImpl(zero, zero, zero, zero)
                    }
                    if ((defaults and 0x10) != 0) {
                        val start = Arrangements.START
                        dirty4 = dirty4 and 0xe000.inv()
                        arrangement = start
                    }
                    // The alignment is assigned here on every fresh defaults pass, and the
                    // verticalAlignment argument is used only on the kept-defaults and skip paths.
                    alignment = Alignment.Top
                    val decay: DecaySpec = DecayAnimations.rememberDecay(composerImpl)
                    val decayChanged = composerImpl.changed(decay)
                    var remembered = composerImpl.rememberedValue()
                    // Same remembered DefaultFling as the vertical list, rebuilt only for a
                    // changed decay or an EMPTY slot.
                    if (decayChanged || remembered === ComposerDefaults.EMPTY) {
                        remembered = DefaultFling(decay)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    fling = remembered as DefaultFling
                    overscroll = OverscrollDefaults.remember(composerImpl)
                    finalDirty = dirty4 and 0xe380000.inv()
                    enabled = true
                }
                composerImpl.endDefaults()
                // verticalAlignment and arrangement take the last two layout positions, while the
                // vertical list fills the two before them.
                androidx.glance.appwidget.protobuf.a1_2.q(
                    resolvedModifier, listState, padding, false, false, fling, enabled, overscroll, null, null,
                    alignment, arrangement, content, composerImpl,
                    (finalDirty and 0xe) or 0x6000 or (finalDirty and 0x70) or (finalDirty and 0x380) or
                        (finalDirty and 0x1c00) or ((finalDirty shr 3) and 0x380000),
                    ((finalDirty shr 12) and 0x70) or ((finalDirty shr 6) and 0x380) or ((finalDirty shr 18) and 0x1c00),
                    1792
                )
            } else {
                // When skipped, the passed alignment, overscroll and fling are reused for the
                // restart lambda.
                composerImpl.skipToGroupEnd()
                alignment = verticalAlignment
                overscroll = overscrollEffect
                fling = flingBehavior
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(RowRestart(
                    resolvedModifier, listState, padding, arrangement, alignment, fling, enabled, overscroll, content,
                    changed, defaults, 0
                ))
            }
        }

        /**
         * Bottom-sheet title: a full-width column node holding a full-width row node padded from
         * Dimens and centered vertically. An optional icon sized by itemSpacing and tinted with
         * the palette content color is followed by a smallSpacing gap, then the title text in the
         * typography's title style, tagged "bottomSheetMenu.title" and carrying a remembered
         * TitleSemantics block.
         */
        @JvmStatic
        fun SheetTitle(title: String, modifier: UiModifier?, icon: VectorIcon?, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-927019590)
            val dirty = changed or (if (composerImpl.changed(title)) 4 else 2) or 0x30 or
                (if (composerImpl.changed(icon)) 256 else 128) or 0xc00
            val resolvedModifier: UiModifier?
            if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                // The column and row modifiers are built from the empty Modifier, not from the
                // modifier argument.
                val empty = Modifier
                val columnModifier = Sizes.fillMaxWidth(empty, 1.0f)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignment.Start, composerImpl, 0)
                val columnKeyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnMaterialized = ModifierFactories.materialize(composerImpl, columnModifier)
                val factory = NodeOps.FACTORY
                // The same NodeOps factory creates the column and, nested inside it, the row; each
                // node is created on insertion and reused afterwards.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
                Updaters.set(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.SET_LOCAL_MAP
                Updaters.set(composerImpl, columnLocals, setLocalMap)
                val setKeyHash = NodeOps.SET_KEY_HASH
                Updaters.set(composerImpl, columnKeyHash, setKeyHash)
                val applyKeyHash = NodeOps.APPLY_KEY_HASH
                Updaters.reconcile(composerImpl, applyKeyHash)
                val setModifier = NodeOps.SET_MODIFIER
                Updaters.set(composerImpl, columnMaterialized, setModifier)
                val rowBase = Sizes.fillMaxWidth(empty, 1.0f)
                val dimensKey = DimenLocals.LOCAL_DIMENS
                // Dimens are consumed separately for each padding side, so every read stays tied
                // to the current composition locals.
                val startPadding = (composerImpl.consume(dimensKey) as Dimens).screenPadding
                val endPadding = (composerImpl.consume(dimensKey) as Dimens).screenPadding
                val rowModifier = LayoutModifiers.paddingEach(
                    rowBase,
                    startPadding,
                    (composerImpl.consume(dimensKey) as Dimens).topPadding,
                    endPadding,
                    (composerImpl.consume(dimensKey) as Dimens).screenPadding
                )
                val rowPolicy = RowPolicies.rowMeasurePolicy(
                    Arrangements.START, Alignment.CenterVertically, composerImpl, 48
                )
                val rowKeyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowMaterialized = ModifierFactories.materialize(composerImpl, rowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updaters.set(composerImpl, rowPolicy, setMeasurePolicy)
                Updaters.set(composerImpl, rowLocals, setLocalMap)
                // BasicsHelpers.setKeyHash takes the place of the separate set and reconcile calls
                // used for the column.
                BasicsHelpers.setKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                Updaters.set(composerImpl, rowMaterialized, setModifier)
                // A null icon opens an empty group and a present icon a group with a different
                // key, so adding or removing the icon does not shift the title's slots.
                if (icon == null) {
                    composerImpl.startReplaceGroup(-1305829468)
                } else {
                    composerImpl.startReplaceGroup(-1305829467)
                    Icons.icon(
                        icon, null,
                        Sizes.sizeSquare(empty, (composerImpl.consume(dimensKey) as Dimens).itemSpacing),
                        (composerImpl.consume(PaletteLocals.LOCAL_PALETTE) as Palette).content(),
                        composerImpl, 48, 0
                    )
                    LayoutModifiers.spacer(
                        composerImpl,
                        Sizes.width(empty, (composerImpl.consume(dimensKey) as Dimens).smallSpacing)
                    )
                }
                composerImpl.endReplaceGroup()
                val titleStyle = (composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as Typography).titleStyle
                val textColor = (composerImpl.consume(PaletteLocals.LOCAL_PALETTE) as Palette).content()
                var semanticsBlock = composerImpl.rememberedValue()
                // Remembered without keys, so the semantics block is created once per position and
                // reused afterwards.
                if (semanticsBlock === ComposerDefaults.EMPTY) {
                    semanticsBlock = TitleSemantics(14)
                    composerImpl.updateRememberedValue(semanticsBlock)
                }
                Texts.text(
                    title,
                    SemanticsModifiers.semantics(empty, false, semanticsBlock as Function1<Any?, Unit>)
                        .withTag("bottomSheetMenu.title"),
                    textColor, null, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle,
                    composerImpl, dirty and 0xe, 24960, 110584
                )
                // The first endNode closes the row; an empty replace group follows, and the second
                // endNode closes the column. Each startReusableNode needs its endNode, or the
                // composition's node tree stays unbalanced.
                composerImpl.endNode()
                composerImpl.startReplaceGroup(-2103122254)
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                resolvedModifier = empty
            } else {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SheetTitleRestart(title, changed, resolvedModifier, icon, 5))
            }
        }

        /**
         * Thin wrapper that calls content inside its own restart group, passing dirty and 0xe as
         * content's changed flags; the body is skipped when the low bits of dirty equal 2 and the
         * runtime allows it.
         */
        @JvmStatic
        fun ContentWrapper(content: ComposableLambda, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1677843913)
            // content is compared by instance, so a new lambda object counts as changed even if it
            // does the same work.
            val dirty = (if (composerImpl.changedInstance(content)) 4 else 2) or changed
            if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                content.invoke(composerImpl, Integer.valueOf(dirty and 0xe))
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(WrapperRestart(changed, 1, content))
            }
        }

        /**
         * Resolves EventsViewModel the same way ConfirmationCodeScreen does, collects
         * uiState(navigator) and, for an EventsUiState value, passes its content and an event
         * handler to a1_2.s. The handler is a bound reference to the view model's handleEvent,
         * remembered and rebuilt only when the view model instance changes. A null state composes
         * an empty group.
         */
        @JvmStatic
        fun EventsScreen(viewModel: EventsViewModel?, navigator: EventsNavigator, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-81432311)
            // The view model slot is ORed in as 2 with no comparison; only navigator is compared,
            // by instance.
            val dirty = changed or 2 or (if (composerImpl.changedInstance(navigator)) 32 else 16)
            val resolvedViewModel: EventsViewModel?
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    resolvedViewModel = viewModel
                } else {
                    val scope = Resolvers.rememberScope(TypeQualifier(EventsViewModel::class), composerImpl)
                    val owner: ViewModelStoreOwner = LocalOwners.current(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras: ViewModelExtras = ViewModelFactories.defaultExtras(owner)
                    resolvedViewModel = ViewModelResolver.resolve(
                        EventsViewModel::class, owner.viewModelStore, null, extras, scope, null
                    ) as EventsViewModel
                }
                composerImpl.endDefaults()
                // The !! expects a view model on both paths; on the kept-defaults path that is the
                // caller's argument.
                val value = stateflows.StateCollectors.collectAsState(resolvedViewModel!!.uiState(navigator), composerImpl)
                    .value as EventsUiState?
                if (value is EventsUiState) {
                    composerImpl.startReplaceGroup(706903291)
                    val content: EventsContent = value.content
                    val viewModelChanged = composerImpl.changedInstance(resolvedViewModel)
                    // changedInstance compares by identity, so a different view model object
                    // rebuilds the bound reference even if it holds equal data.
                    var handler = composerImpl.rememberedValue()
                    if (viewModelChanged || handler === ComposerDefaults.EMPTY) {
                        val reference = BoundFunctionReference(
                            1, resolvedViewModel, EventsViewModel::class.java, "handleEvent",
                            "handleEvent(Lorg/quasania/presentation/common/arch/composebase/ComposableEvent;)V", 0, 2
                        )
                        composerImpl.updateRememberedValue(reference)
                        handler = reference
                    }
                    // The handler is cast to a one-argument function because the bound reference
                    // stands for handleEvent taking one event.
                    androidx.glance.appwidget.protobuf.a1_2.s(handler as Function1<Any?, Unit>, content, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    // An empty group with its own key keeps the slot layout stable while no state
                    // has arrived.
                    composerImpl.startReplaceGroup(707052215)
                    composerImpl.endReplaceGroup()
                }
            } else {
                composerImpl.skipToGroupEnd()
                resolvedViewModel = viewModel
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ScreenRestart(resolvedViewModel, navigator, changed, 3))
            }
        }

        /**
         * Success variant of CaptureFailureToast: the same full-size spacer that dismisses on
         * click, tagged "capture-success-toast", and the same bottom-centered animated container
         * with padding 20, but the content is SuccessToastContent and no strings are looked up.
         */
        @JvmStatic
        fun CaptureSuccessToast(toast: SuccessToast, debuggerState: DebuggerState, composer: Composer, changed: Int) {
            val boxScope = BoxScopeImpl.INSTANCE
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(214105553)
            val emptyModifier = Modifier
            val background = boxScope.matchParentSize(emptyModifier)
            // As in the failure toast, a stored interaction source is reused and a new one is
            // remembered only while the slot is EMPTY.
            val interactionSource = composerImpl.rememberedValue()
            LayoutModifiers.spacer(
                composerImpl,
                TestTags.testTag(
                    androidx.compose.foundation.b_2.b(
                        background,
                        (if (interactionSource === ComposerDefaults.EMPTY) BasicsHelpers.rememberInteractionSource(composerImpl)
                        else interactionSource) as InteractionSourceRef,
                        null, false, null, null, toast.onDismiss, 28
                    ),
                    "capture-success-toast"
                )
            )
            Visibility.animated(
                debuggerState.toastHolder.toast.value != null,
                LayoutModifiers.paddingAll(boxScope.align(emptyModifier, Alignment.BottomCenter), 20f),
                null, null, null,
                ComposableLambdas.composableLambda(composerImpl, -670273543, SuccessToastContent(debuggerState, toast, changed)),
                composerImpl, 196608, 28
            )
            val scope = composerImpl.endRestartGroup() ?: return
            scope.updateScope(ToastRestart(toast, debuggerState, changed, 3))
        }

        /**
         * Dispatches on the holder's current toast: a SuccessToast or FailureToast gets its own
         * composable, and null or any other message type composes an empty group. Each branch has
         * a distinct group key, so switching toast type discards the old subtree instead of
         * matching it against the new one. Both children get 518 as their changed flags.
         */
        @JvmStatic
        fun CaptureToast(debuggerState: DebuggerState, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(86645620)
            // The value is read from the holder's state, so a new toast recomposes this
            // dispatcher.
            val value = debuggerState.toastHolder.toast.value as ToastMessage?
            if (value is SuccessToast) {
                composerImpl.startReplaceableGroup(-282633944)
                CaptureSuccessToast(value, debuggerState, composerImpl, 518)
                composerImpl.endReplaceGroup()
            } else if (value is FailureToast) {
                composerImpl.startReplaceableGroup(-282633845)
                CaptureFailureToast(value, debuggerState, composerImpl, 518)
                composerImpl.endReplaceGroup()
            } else if (value == null) {
                composerImpl.startReplaceableGroup(-282633765)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceableGroup(-282633755)
                composerImpl.endReplaceGroup()
            }
            val scope = composerImpl.endRestartGroup() ?: return
            scope.updateScope(DebuggerRestart(debuggerState, changed, 10))
        }

        /**
         * Builds an ImageSizeModifier from the image's intrinsic size and pixel limits taken from
         * the style; with no size it appends nothing. Each limit subtracts twice the border width
         * and the paddings on that axis, converts to pixels with density.toPx and rounds. Example:
         * width 200, paddingLeading 8, paddingTrailing 8 and borderWidth 1 give 200 - (2 + 16) =
         * 182 before conversion. A width in the -1 case checked by i_2.z, or a missing width or
         * height, leaves that limit null.
         */
        @JvmStatic
        fun UiModifier.applyImageSize(
            contentMode: ContentMode,
            size: ComponentSize?,
            style: ComponentStyle,
            density: UnitDensity
        ): UiModifier {
            val width = style.width
            val sizeModifier: UiModifier
            if (size != null) {
                val intrinsicWidth = size.width.toFloat()
                val intrinsicHeight = size.height.toFloat()
                // A missing border counts as 0 on both axes.
                val borderWidth = style.borderWidth
                // The maximum size leaves out the paddings and the border on both sides.
                val maxWidth: Int?
                if (width == null || !com.bumptech.glide.i_2.z(width, -1.0)) {
                    val leading = style.paddingLeading
                    val leadingValue = leading ?: 0.0
                    val trailing = style.paddingTrailing
                    val horizontal = leadingValue + (trailing ?: 0.0)
                    // The width limit exists only when a width is set; missing paddings count as
                    // 0.
                    maxWidth = if (width != null) {
                        MathUtils.roundToInt(
                            density.toPx((width - ((borderWidth ?: 0.0) * 2 + horizontal)).toFloat())
                        )
                    } else null
                } else {
                    maxWidth = null
                }
                val top = style.paddingTop
                val topValue = top ?: 0.0
                val bottom = style.paddingBottom
                val vertical = topValue + (bottom ?: 0.0)
                val height: Number? = style.height
                // Example: height 100 with paddingTop 4, no bottom padding and no border gives 100
                // - (0 + 4) = 96 before pixel conversion.
                val maxHeight: Int? = if (height != null) {
                    Integer.valueOf(
                        MathUtils.roundToInt(
                            density.toPx((height.toDouble() - ((borderWidth ?: 0.0) * 2 + vertical)).toFloat())
                        )
                    )
                } else null
                // The intrinsic width and height come from size as Floats, while both limits are
                // whole pixels or null.
                sizeModifier = ImageSizeModifier(contentMode, intrinsicWidth, intrinsicHeight, maxWidth, maxHeight)
            } else {
                sizeModifier = Modifier
            }
            return this.then(sizeModifier)
        }

        /**
         * Suspends until a ListenableFuture finishes. A future that is already done is read at
         * once, and an ExecutionException is unwrapped so the caller sees the original cause.
         * Otherwise a CancellableTask wraps the intercepted continuation, a FutureResumer listener
         * is added on DirectExecutor.INSTANCE, and a FutureCancelHandler for the future is
         * registered for cancellation; the task's getResult value goes back to the caller.
         */
        @JvmStatic
        fun await(future: ListenableFuture<*>, frame: ContinuationFrame): Any? {
            try {
                if (future.isDone) {
                    return InteropUtils.getDone(future)
                }
            } catch (e: ExecutionException) {
                // The !! expects every ExecutionException from a done future to carry a cause.
                throw e.cause!!
            }
            val continuation = CancellableTask(1, ContinuationHelpers.intercepted(frame))
            // Cancellability is initialized before the listener and the cancellation handler are
            // attached to the task.
            continuation.initCancellability()
            // The listener gets both the future and the task, so it can read the result and resume
            // the waiting coroutine.
            future.addListener(FutureResumer(future, continuation, 1), DirectExecutor.INSTANCE)
            continuation.invokeOnCancellation(FutureCancelHandler(3, future))
            return continuation.getResult()
        }

        /**
         * Wraps the step in StepWrapper, appends it, and returns whatever builder.append returns.
         */
        @JvmStatic
        fun appendStep(builder: ChainBuilder, step: ChainStep): ChainBuilder = builder.append(StepWrapper(step))

        /**
         * Composed clickable carrying an id, an optional label, an indication and an interaction
         * source; ClickableFactory receives all of them and builds the elements when the modifier
         * is materialized.
         */
        @JvmStatic
        fun UiModifier.clickableWithId(
            id: String,
            label: String?,
            onClick: Function0<Unit>,
            indication: ClickIndication?,
            interactionSource: InteractionSourceRef?
        ): UiModifier = ModifierFactories.composed(this, ClickableFactory(interactionSource, onClick, label, id, indication, 6))

        /**
         * Default-argument bridge: mask bit 2 turns the label into null and mask bit 8 sets the
         * flag given to IdClickFactory; other bits have no effect. Example: mask 10 gives a null
         * label and a true flag.
         */
        @JvmStatic
        fun clickableWithIdComposed(
            modifier: UiModifier,
            id: String,
            label: String?,
            onClick: Function0<Unit>,
            mask: Int
        ): UiModifier {
            val resolvedLabel = if ((mask and 2) != 0) null else label
            val flag = (mask and 8) != 0
            return ModifierFactories.composed(modifier, IdClickFactory(id, resolvedLabel, onClick, flag))
        }

        /**
         * Default-argument bridge for clickableWithId: mask bits 2, 8 and 0x10 replace label,
         * indication and interactionSource with null. Example: mask 0x18 keeps the label and nulls
         * both indication and interaction source.
         */
        @JvmStatic
        fun clickableWithIdDefault(
            modifier: UiModifier,
            id: String,
            label: String?,
            onClick: Function0<Unit>,
            indication: ClickIndication?,
            interactionSource: InteractionSourceRef?,
            mask: Int
        ): UiModifier = modifier.clickableWithId(
            id,
            if ((mask and 2) != 0) null else label,
            onClick,
            if ((mask and 8) != 0) null else indication,
            if ((mask and 0x10) != 0) null else interactionSource
        )

        /**
         * Builds a clickable on a fresh Modifier through b_2.c, then adds a content description
         * and the id as tag, and appends that chain to the modifier argument. Mask bit 2 drops the
         * label.
         */
        @JvmStatic
        fun clickableId(modifier: UiModifier, id: String, label: String?, onClick: Function0<Unit>, mask: Int): UiModifier {
            var resolvedLabel = label
            if ((mask and 2) != 0) {
                resolvedLabel = null
            }
            // A null or dropped label becomes the empty string, so a content-description node is
            // added either way.
            return modifier.then(
                androidx.compose.foundation.b_2.c(null, false, onClick, Modifier, 11)
                    .withContentDescription(resolvedLabel ?: "")
                    .withTag(id)
            )
        }

        /**
         * The lambda receives a fresh Modifier, not the receiver, and its result is appended; when
         * condition is false the receiver comes back as it was and the lambda is never called.
         */
        @JvmStatic
        fun UiModifier.applyIf(condition: Boolean, modifier: Function1<UiModifier, UiModifier>): UiModifier =
            if (condition) this.then(modifier.invoke(Modifier)) else this

        /**
         * Composable form of applyIf. Each branch opens a replace group with its own key, so
         * flipping condition swaps groups instead of mismatching slots. The lambda gets a fresh
         * Modifier and a changed value where bits 7 to 9 of the caller's flags move to bits 4 to
         * 6, ORed with 6.
         */
        @JvmStatic
        fun UiModifier.applyIfComposable(
            condition: Boolean,
            modifier: ComposableModifierFn,
            composer: Composer,
            changed: Int
        ): UiModifier {
            if (condition) {
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(1345940970)
                // The lambda's result is cast to UiModifier and appended after the receiver.
                val result = this.then(
                    modifier.invoke(Modifier, composer, ((changed shr 3) and 0x70) or 6) as UiModifier
                )
                composerImpl.endReplaceGroup()
                return result
            }
            val composerImpl = composer as Composer
            // The false branch still opens and closes a group, so both branches occupy one group
            // at the same position.
            composerImpl.startReplaceGroup(1345978046)
            composerImpl.endReplaceGroup()
            return this
        }

        /**
         * Appends a separate semantics node that sets the description through
         * ContentDescriptionSetter; an empty string still adds the node.
         */
        @JvmStatic
        fun UiModifier.withContentDescription(contentDescription: String): UiModifier {
            val properties = ContentDescriptionSetter(contentDescription, 5)
            return this.then(SemanticsModifiers.semantics(Modifier, false, properties))
        }

        /**
         * Builds a TypeCheckerState from the given errorTypesEqualToAnything flag, true in the
         * next position, and the shared type-system context, preparator and refiner singletons.
         */
        @JvmStatic
        fun createTypeCheckerState(flags: Int, errorTypesEqualToAnything: Boolean): TypeCheckerState {
            val typeSystemContext = TypeSystemContextImpl.INSTANCE
            val typePreparator = TypePreparator.DEFAULT
            val typeRefiner = TypeRefiner.DEFAULT
            return TypeCheckerState(errorTypesEqualToAnything, true, typeSystemContext, typePreparator, typeRefiner)
        }

        /**
         * Finds a cursor column by name, retrying with the name wrapped in backticks, and throws
         * IllegalArgumentException naming the available columns when neither form exists. Example:
         * a cursor that only has "`id`" returns that index for name "id"; when both lookups fail,
         * the message lists c.columnNames as formatted by y_2.L.
         */
        @JvmStatic
        fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
            var columnIndex = c.getColumnIndex(name)
            if (columnIndex < 0) {
                // The backticked retry runs only when the plain lookup returned a negative index.
                columnIndex = c.getColumnIndex("`$name`")
                if (columnIndex < 0) {
                    // Any negative result is set to -1, so the check below only has to test for a
                    // non-negative index.
                    columnIndex = -1
                }
            }
            if (columnIndex >= 0) {
                return columnIndex
            }
            // Collecting the names only serves the error message; if it throws, the failure is
            // logged at debug level, "unknown" is used, and the IllegalArgumentException is still
            // thrown.
            val availableColumns: String = try {
                val columnNames = c.columnNames
                kotlin.collections.y_2.L(columnNames, null, null, null, null, 63)
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")
        }
    }
}
