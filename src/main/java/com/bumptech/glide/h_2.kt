/*
 * Gathers static helpers, several of them chained: query parsing runs L through m and the trimmers
 * V and U, cache header merging in q filters names with F, theme lookups run P through M to N, and
 * SQL column lookups run v through o to p. The UI functions a through k share one shape: open a
 * restart group, fold per-argument change checks into dirty bits, compose or skip, then register a
 * block that reruns the same function with bit 0 of changed set. Their remembered values are read
 * back by call order, so that order must stay fixed.
 */
package com.bumptech.glide

import actionsscreen.ActionsScreenState
import actionsscreen.ActionsScreenViewModel
import activity.BackDispatcherOwner
import alignment.HorizontalAlignment
import app.style.VerticalAlignment
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import backdispatch.CombinedBackDispatcher
import backhandler.BackCallbackHandler
import backhandler.BackHandlerInfo
import backhandler.LocalBackOwner
import builders.EntryListBuilder
import builders.HeaderList
import clipping.ClipModifiers
import composelambdas.ComposableLambdas
import composelambdas.LambdaHolder
import config.ConfigurationFactory
import contentnavigation.ContentNavigator
import contentscreen.ContentScreenState
import contentscreen.ContentScreenViewModel
import contentscreen.PrimaryContentState
import contentscreen.SecondaryContentState
import densityblocks.DensityBlockAdapter
import densityscope.ContextDensityScope
import descriptors.PackageFragmentSource
import dimensions.DpSizes
import drawscope.CanvasDrawScope
import drawscope.DrawScopeApi
import effects.CallbackUpdate
import errorhandling.ErrorReporter
import eventhandlers.StaticEventHandler
import eventscreen.EventScreenState
import eventscreen.EventScreenViewModel
import flagactions.FlagAction
import flowstate.FlowStates
import foundation.FoundationUi
import foundation.KeyHashes
import foundationlayout.Arrangements
import foundationlayout.BoxPolicies
import foundationlayout.LayoutModifiers
import foundationlayout.RowPolicies
import foundationlayout.Sizing
import geometry.Bounds
import graphics.ColorFilterSpec
import graphics.ColorValue
import graphics.DrawCanvas
import graphics.DrawPath
import graphics.NativeCanvases
import graphics.PathOutline
import graphics.Paths
import app.ui.compose9.Preconditions
import graphics.RectOutline
import graphics.RoundedOutline
import graphics.ShapeOutline
import graphics.SolidBrush
import graphics.ValuesCombiner
import hittest.TrackedNode
import icons.InfoIconCache
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Locale
import kotlin.jvm.internal.r_2
import layers.DrawLayer
import listicons.LeadingIconContent
import listitems.HitArea
import listitems.ItemSize
import listitems.ListItems
import material.IconComposables
import material.TextComposables
import names.QualifiedName
import navdispatch.NavigationDispatcherOwner
import navevents.LocalNavigationOwner
import navigation.AppNavigator
import operations.OperationStack
import org.quasania.presentation.analytics.NavigationSource
import palette.Palette
import palette.PaletteLocals
import plugins.PluginDefinition
import properties.FloatTarget
import qualifiers.ClassQualifier
import query.QueryParameters
import query.QueryParametersBuilder
import query.QueryParametersImpl
import reflection.JavaTypeComputer
import reflection.ReflectedFunction
import reflection.ReflectedProperty
import reflection.ReflectedType
import reflectionimpl.ReflectedTypeImpl
import reflectionimpl.ReflectionLookup
import registrations.DispatcherRegistration
import resources.PainterResources
import runtime.ComposeEffects
import runtime.ComposerDefaults
import runtime.UiComposer
import runtime.UiComposerImpl
import app.device.ObservableStream
import rxadapters.FunctionAdapter
import rxops.MappedStream
import rxsubscribe.Subscriptions
import scatter.ObjectSet
import scoping.ScopeResolver
import screenactions.NavigatorAction
import shapes.RoundedShapes
import sizes.SizeConversions
import sizes.TextSizes
import sourcemapping.SourceMapper
import sourcenavigation.SourceNavigator
import sourcescreen.SourceScreenState
import sourcescreen.SourceScreenViewModel
import spacing.SpacingLocals
import spacing.SpacingValues
import db.SqlStatement
import support.LazyValue
import support.UnmatchedBranchException
import theme.ThemeColors
import theme.ThemeLocals
import typenames.ClassNames
import typography.TextWeight
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import ui.UiModifier
import uilayout.LayoutBounds
import uilayout.LayoutPosition
import uinode.Coordinator
import uinode.NodeSetters
import uinode.Nodes
import vector.CurveTo
import vector.ReflectiveCurveTo
import vector.RelativeCurveTo
import vector.RelativeHorizontalLine
import vector.RelativeVerticalLine
import vector.VectorBuilder
import viewmodelextras.ExtrasFactory
import viewmodelextras.ViewModelResolver
import viewmodelowners.DefaultHandlerCallback
import viewmodelowners.LocalOwners
import weekchart.WeekChartItem
import weekchart.WeekCharts
import widget.WidgetTranslationContext
import widgetcontent.ListContent
import widgetlayout.HorizontalPlacement
import widgetlayout.ItemAlignment
import widgetnodes.ItemNodeFactory
import widgetnodes.ListNodeFactory
import widgetnodes.ListScope
import widgetnodes.NodeUpdaters
import widgetui.WidgetApplier
import widgetui.WidgetModifier

abstract class h_2 {

    companion object {
        /**
         * Returns the Java Type for a reflected type. It uses the value from the impl's
         * javaTypeProvider when that yields one, and otherwise falls back to
         * JavaTypeComputer.computeJavaType with false. The argument is cast to ReflectedTypeImpl,
         * so any other ReflectedType implementation fails with ClassCastException before either
         * path runs.
         */
        @JvmStatic
        fun A(type: ReflectedType): Type {
            val javaType = (type as ReflectedTypeImpl).javaTypeProvider?.invoke() as Type?
            if (javaType == null) {
                if (type is r_2) {
                    val baseJavaType = (type as ReflectedTypeImpl).javaTypeProvider?.invoke() as Type?
                    if (baseJavaType != null) {
                        return baseJavaType
                    }
                }
                return JavaTypeComputer.computeJavaType(type, false)
            }
            return javaType
        }

        /**
         * Builds a debug identity string: the full class name from ClassNames, an at sign, then
         * hashCode in decimal. A hash of 255 gives "...@255", not the hexadecimal form that
         * Object.toString uses.
         */
        @JvmStatic
        fun B(receiver: Any): String = ClassNames.fullName(receiver::class) + "@" + receiver.hashCode()

        /**
         * Configures a ViewStub inside RemoteViews, makes it visible and returns the view id the
         * inflated layout will carry. When inflatedId is null, the id comes from the shared
         * nextViewId counter of the translation context, so each call without an explicit id takes
         * a fresh one.
         */
        @JvmStatic
        fun D(
            views: RemoteViews,
            translationContext: WidgetTranslationContext,
            viewStubId: Int,
            layoutResId: Int,
            inflatedId: Int?
        ): Int {
            // A stub id is mandatory because every later call targets it; View.NO_ID fails here
            // with IllegalArgumentException.
            require(viewStubId != View.NO_ID) { "viewStubId must not be View.NO_ID" }
            val id = inflatedId ?: translationContext.nextViewId.incrementAndGet()
            // An explicit inflatedId of View.NO_ID skips setInflatedId and is returned as is.
            if (id != View.NO_ID) {
                views.setInt(viewStubId, "setInflatedId", id)
            }
            // A layout id of 0 leaves whatever layout resource the stub already has.
            if (layoutResId != 0) {
                views.setInt(viewStubId, "setLayoutResource", layoutResId)
            }
            // Visibility is set last because a ViewStub inflates when it is made visible, so the
            // inflated id and layout resource have to be in place before this call.
            views.setViewVisibility(viewStubId, View.VISIBLE)
            return id
        }

        /**
         * Reports whether the provider has no package fragments under fqName, delegating to the
         * provider's own isEmpty when a provider is present.
         */
        @JvmStatic
        fun E(provider: PackageFragmentSource?, fqName: QualifiedName): Boolean {
            if (provider != null) {
                return provider.isEmpty(fqName)
            }
            // With a null provider, K collects nothing, so this branch returns true.
            return K(provider, fqName).isEmpty()
        }

        /**
         * Returns true for any header name that is not one of these eight hop-by-hop names,
         * compared ignoring case. q uses it to keep connection-level headers from one response out
         * of the merged set. For example, "te" gives false and "ETag" gives true.
         */
        @JvmStatic
        fun F(header: String): Boolean {
            return !"Connection".equals(header, true /* ignoreCase */) &&
                    !"Keep-Alive".equals(header, true /* ignoreCase */) &&
                    !"Proxy-Authenticate".equals(header, true /* ignoreCase */) &&
                    !"Proxy-Authorization".equals(header, true /* ignoreCase */) &&
                    !"TE".equals(header, true /* ignoreCase */) &&
                    !"Trailers".equals(header, true /* ignoreCase */) &&
                    !"Transfer-Encoding".equals(header, true /* ignoreCase */) &&
                    !"Upgrade".equals(header, true /* ignoreCase */)
        }

        // True when the byte is not a UTF-8 continuation byte.
        @JvmStatic
        fun G(b: Byte): Boolean {
            // Worked values: 0x41 is 65 and gives true, 0xC3 is -61 and gives true, while 0x80 to
            // 0xBF are -128 to -65 as signed bytes and give false.
            return b > -65
        }

        /**
         * Maps the exact lowercase strings trailing, leading and center to HorizontalAlignment.
         * Matching is case-sensitive, so "Center", null or any other value yields null.
         */
        @JvmStatic
        fun H(value: String?) = when (value) {
            "trailing" -> HorizontalAlignment.TRAILING
            "leading" -> HorizontalAlignment.LEADING
            "center" -> HorizontalAlignment.CENTER
            else -> null
        }

        /**
         * Works like H for the vertical axis: top, center and bottom map to VerticalAlignment, and
         * anything else, including null, maps to null.
         */
        @JvmStatic
        fun I(value: String?) = when (value) {
            "top" -> VerticalAlignment.TOP
            "center" -> VerticalAlignment.CENTER
            "bottom" -> VerticalAlignment.BOTTOM
            else -> null
        }

        /**
         * Moves the WorkManager database and its companion files from the default databases
         * directory into noBackupFilesDir, keeping the same file name. Each file is renamed on its
         * own, so a failure on one is only logged and the others still move; nothing is thrown.
         */
        @JvmStatic
        fun J(context: Context) {
            val databaseFile = context.getDatabasePath("androidx.work.workdb")
            // Nothing to migrate when no database exists at the default location.
            if (databaseFile.exists()) {
                WorkLogger.get().debug(DatabaseMigration.TAG, "Migrating WorkDatabase to the no-backup directory")
                val sourceFile = context.getDatabasePath("androidx.work.workdb")
                // databasesDir holds the destination file for the main database,
                // noBackupFilesDir/androidx.work.workdb. Companion files append their suffix to
                // this same path.
                val databasesDir = File(context.noBackupFilesDir, "androidx.work.workdb")
                // associate builds an insertion-ordered map from each suffixed source to its
                // matching suffixed destination. The main file pair is appended last, so the
                // companion files are moved before the main database file.
                val paths = DatabaseMigration.EXTRA_FILE_SUFFIXES.associate {
                    File(sourceFile.path + it) to File(databasesDir.path + it)
                } + (sourceFile to databasesDir)
                // Sources that do not exist are skipped silently. An existing destination only
                // triggers a warning before renameTo is tried.
                paths.forEach { (original, destination) ->
                    if (original.exists()) {
                        if (destination.exists()) {
                            WorkLogger.get().warning(DatabaseMigration.TAG, "Over-writing contents of $destination")
                        }
                        // renameTo reports failure by returning false rather than throwing, so the
                        // outcome shows up only in the debug log.
                        val moved = original.renameTo(destination)
                        val logMsg =
                            if (moved) "Migrated $original to $destination" else "Renaming $original to $destination failed"
                        WorkLogger.get().debug(DatabaseMigration.TAG, logMsg)
                    }
                }
            }
        }

        /**
         * Collects the package fragments for fqName into a new list through n; with a null
         * provider the list comes back empty.
         */
        @JvmStatic
        fun K(provider: PackageFragmentSource?, fqName: QualifiedName): ArrayList<Any?> =
            ArrayList<Any?>().also { result -> n(provider, fqName, result) }

        /**
         * Parses a query string into parameters. Pairs split on '&', the first '=' in a pair ends
         * the name, and m trims whitespace around names and values. For "a=1& b =x=y&c" the result
         * holds a=1, b=x=y, and c with no values.
         */
        @JvmStatic
        fun L(query: String): QueryParameters {
            // An empty string has lastIndex -1 and returns the shared empty instance without
            // allocating a builder.
            if (query.lastIndex < 0) {
                return QueryParameters.Empty
            }
            val parameters = QueryParametersBuilder(11)
            var pairCount = 0
            var pairStart = 0
            // nameEnd stays -1 until the current pair's first '='; -1 tells m that the pair has a
            // name and no value.
            var nameEnd = -1
            // At most 1000 pairs are parsed.
            for (i in 0..query.lastIndex) {
                // pairCount counts the '&' separators handled so far. Once 1000 pairs are flushed,
                // the loop stops and the rest of the string is ignored.
                if (pairCount == 1000) break

                when (query[i]) {
                    '&' -> {
                        m(parameters, query, pairStart, nameEnd, i)
                        pairStart = i + 1
                        pairCount++
                        nameEnd = -1
                    }

                    '=' -> {
                        // Only the first '=' counts, so later ones become part of the value.
                        if (nameEnd == -1) nameEnd = i
                    }
                }
            }

            // The text after the last '&' is flushed here, except when the cap was reached, which
            // keeps the total at 1000 pairs.
            if (pairCount != 1000) {
                m(parameters, query, pairStart, nameEnd, query.length)
            }

            return QueryParametersImpl(parameters.values, true)
        }

        /**
         * Resolves a theme attribute against the context's current theme; see N.
         */
        @JvmStatic
        fun M(context: Context, attributeRes: Int): TypedValue? = N(context.theme, attributeRes)

        /**
         * Resolves attributeRes with reference resolution enabled and returns a fresh TypedValue,
         * or null when the theme does not define the attribute.
         */
        @JvmStatic
        fun N(theme: Resources.Theme, attributeRes: Int): TypedValue? {
            val typedValue = TypedValue()
            val resolved = theme.resolveAttribute(attributeRes, typedValue, true)
            return if (resolved) typedValue else null
        }

        /**
         * Reads a boolean theme attribute. Only a resolved value whose type code is 18 is read,
         * with nonzero data meaning true. An undefined attribute or any other type gives fallback.
         */
        @JvmStatic
        fun O(theme: Resources.Theme, attributeRes: Int, fallback: Boolean): Boolean {
            val typedValue = N(theme, attributeRes)
            return if (typedValue != null && typedValue.type == 18) typedValue.data != 0 else fallback
        }

        /**
         * Works like M, but a missing attribute is an error: it throws IllegalArgumentException
         * naming callingClassName and the attribute's resource name. If attributeResId is not a
         * valid resource id, Resources.getResourceName throws its own NotFoundException, and that
         * exception surfaces instead.
         */
        @JvmStatic
        fun P(attributeResId: Int, context: Context, callingClassName: String?): TypedValue = M(context, attributeResId)
            ?: throw IllegalArgumentException(
                String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    callingClassName,
                    context.resources.getResourceName(attributeResId)
                )
            )

        /**
         * Uses the view's context and its class's canonical name for the message. Anonymous and
         * local classes have no canonical name, so the message then shows null.
         */
        @JvmStatic
        fun Q(attributeResId: Int, view: View): TypedValue =
            P(attributeResId, view.context, view.javaClass.canonicalName)

        /**
         * Writes two object arguments of the topmost operation in one call. The indexes are
         * relative to that operation's block, as in R.
         */
        @JvmStatic
        fun S(stack: OperationStack, firstIndex: Int, firstValue: Any?, secondIndex: Int, secondValue: Any?) {
            // The object arguments of all queued operations sit end to end, so the top operation's
            // block starts objectCount slots before objectArgsSize. With objectArgsSize 10 and a
            // top objectCount of 3, base is 7 and index 1 writes slot 8. The ops list must not be
            // empty, and each index must be below the top objectCount to stay inside the block.
            val base = stack.objectArgsSize - stack.ops[stack.opsSize - 1].objectCount
            val args = stack.objectArgs
            args[firstIndex + base] = firstValue
            args[base + secondIndex] = secondValue
        }

        /**
         * Single-slot form of S: stores value at index within the top operation's object argument
         * block. It uses the same base computation and has the same requirement of a non-empty ops
         * list.
         */
        @JvmStatic
        fun R(stack: OperationStack, index: Int, value: Any?) {
            stack.objectArgs[stack.objectArgsSize - stack.ops[stack.opsSize - 1].objectCount + index] = value
        }

        /**
         * Moves end backwards past trailing whitespace and returns the exclusive end of the
         * trimmed range, never going below start. An all-whitespace range returns start.
         */
        @JvmStatic
        fun U(start: Int, text: String, end: Int): Int {
            var index = end
            while (index > start && text[index - 1].isWhitespace()) {
                index--
            }
            return index
        }

        /**
         * Moves start forward past leading whitespace and returns the first non-whitespace index,
         * or end when the range is all whitespace. Paired with U: for "  ab " over 0 to 5, V gives
         * 2 and U(2, text, 5) gives 4, which selects "ab".
         */
        @JvmStatic
        fun V(start: Int, text: String, end: Int): Int {
            var index = start
            while (index < end && text[index].isWhitespace()) {
                index++
            }
            return index
        }

        /**
         * Percent-encodes each listed reserved character, the double quote and the space as a
         * percent sign plus the uppercase hexadecimal of its char code. All other characters,
         * including non-ASCII ones, are copied unchanged.
         */
        @JvmStatic
        fun W(value: String): String {
            val encoded = StringBuilder()
            for (c in value) {
                // Every listed character has a code from 32 to 125, so the hexadecimal always has
                // two digits: ' ' becomes %20, '%' becomes %25 and '{' becomes %7B.
                if (c in "!#\$&'\"()*+,/:;=?@[]{}%" || c == ' ') {
                    val hex = Integer.toString(c.code, 16)
                    // Uppercasing with Locale.ROOT keeps the hex letters as A to F whatever the
                    // default locale is.
                    encoded.append("%$hex".uppercase(Locale.ROOT))
                } else {
                    encoded.append(c)
                }
            }
            return encoded.toString()
        }

        /**
         * Returns a Bounds in window coordinates. The top-left and bottom-right corners are
         * converted separately, so whatever mapping localToWindow applies reaches both corners.
         */
        @JvmStatic
        fun X(coordinates: LayoutPosition): Bounds {
            // The bounds are in the root's space, so the root maps them to the window.
            val root = LayoutBounds.findRootCoordinates(coordinates)
            val rootBounds = LayoutBounds.boundsInRoot(coordinates, true)
            val topLeft = root.localToWindow(rootBounds.topLeft())
            val right = rootBounds.right
            val bottom = rootBounds.bottom
            // An offset travels as one Long: the raw bits of x in the high 32 bits and of y in the
            // low 32. The low half is masked with 0xffffffff because toLong on a negative Int
            // would sign-extend into the x half, and a negative float's raw bits form a negative
            // Int. For a bottom of -5f, the mask keeps those bits confined to the low word.
            val bottomRight = root.localToWindow(
                (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
            )
            // Unpacking reverses the packing: shr 32 then toInt recovers the bits of x, and
            // masking then toInt recovers the bits of y. Each is turned back into a Float with
            // fromBits.
            return Bounds(
                Float.fromBits((topLeft shr 32).toInt()), Float.fromBits((topLeft and 0xffffffffL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()), Float.fromBits((bottomRight and 0xffffffffL).toInt())
            )
        }

        /**
         * Runs a density-dependent block against the view. The block is wrapped in
         * DensityBlockAdapter and invoked with a ContextDensityScope built from the view's
         * context, and its result is returned as is.
         */
        @JvmStatic
        fun Y(view: View, densityBlock: Function1<*, *>): Any? {
            val context = view.context
            val block = DensityBlockAdapter(densityBlock, 1)
            return block.invoke(ContextDensityScope(context))
        }

        /**
         * Screen entry for EventScreenViewModel. It resolves the view model when the caller relies
         * on defaults, collects its uiState for navigator, and renders the content only while the
         * state is an EventScreenState, routing events to the view model's handleEvent.
         */
        @JvmStatic
        fun a(viewModel: EventScreenViewModel, navigator: AppNavigator, composer: UiComposer, changed: Int) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(-260315255)
            // The view model slot is always flagged 2 whatever instance is passed. The navigator
            // slot gets 32 when changedInstance reports a change and 16 otherwise. With changed 0
            // and the same navigator, dirty is 18, so (dirty and 0x13) != 18 is false and
            // shouldExecute receives false as its second argument.
            val dirty = changed or 2 or (if (composerImpl.changedInstance(navigator)) 32 else 16)
            val resolvedViewModel: EventScreenViewModel
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                composerImpl.startDefaults()
                // Bit 0 of changed is set only by the restart block below. With valid defaults,
                // that path skips the defaults group and reuses the view model resolved on an
                // earlier pass instead of resolving again.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    resolvedViewModel = viewModel
                } else {
                    // Resolution needs a scope for EventScreenViewModel and a ViewModelStoreOwner
                    // from the composition. A missing owner throws IllegalStateException before
                    // ViewModelResolver is called.
                    val scope = ScopeResolver.currentScope(ClassQualifier(EventScreenViewModel::class), composerImpl)
                    val owner = LocalOwners.current(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = ExtrasFactory.defaultExtras(owner)
                    resolvedViewModel = ViewModelResolver.resolve(
                        EventScreenViewModel::class, owner.viewModelStore, null, extras, scope, null
                    ) as EventScreenViewModel
                }
                composerImpl.endDefaults()
                // The flow value may be null before any state arrives; null and any other type
                // fall to the empty replace group.
                val state = FlowStates.collectAsState(resolvedViewModel.uiState(navigator), composerImpl).value as EventScreenState?
                if (state is EventScreenState) {
                    composerImpl.startReplaceGroup(1659483013)
                    val content = state.content
                    val viewModelChanged = composerImpl.changedInstance(resolvedViewModel)
                    var eventHandler = composerImpl.rememberedValue()
                    // The method reference is remembered so that recompositions hand the same
                    // function object down. It is rebuilt only when a different view model
                    // instance arrives or the slot is still empty.
                    if (viewModelChanged || eventHandler === ComposerDefaults.EMPTY) {
                        val reference = resolvedViewModel::handleEvent
                        composerImpl.updateRememberedValue(reference)
                        eventHandler = reference
                    }
                    i_2.a((eventHandler as ReflectedFunction) as Function1<*, *>, content, composerImpl, 0)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(1659622327)
                    composerImpl.end(false)
                }
            } else {
                composerImpl.skipToGroupEnd()
                resolvedViewModel = viewModel
            }
            // The restart block captures resolvedViewModel, not the parameter, so a restarted call
            // keeps the instance resolved here and, with bit 0 set, skips resolution.
            composerImpl.endRestartGroup()?.block = { restartComposer, _ ->
                a(resolvedViewModel, navigator, restartComposer, changed or 1)
            }
        }

        /**
         * Screen for ContentScreenViewModel that chooses content by state type.
         * PrimaryContentState gets the view model's handleEvent, SecondaryContentState gets a
         * fixed handler, and anything else, including null, gets an empty group. Unlike a, this
         * screen must be given its view model and never resolves one.
         */
        @JvmStatic
        fun b(viewModel: ContentScreenViewModel, navigator: ContentNavigator, composer: UiComposer, changed: Int) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(-1453817143)
            // Both slots use changedInstance, giving 4 or 2 and 32 or 16. When neither changed and
            // changed is 0, dirty is 18 and the masked check below is false.
            val dirty = (if (composerImpl.changedInstance(viewModel)) 4 else 2) or changed or
                    (if (composerImpl.changedInstance(navigator)) 32 else 16)
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val state = FlowStates.collectAsState(viewModel.uiState(navigator), composerImpl).value as ContentScreenState?
                val empty = ComposerDefaults.EMPTY
                // Each branch opens its own replace group key, so moving between state types
                // replaces the previous branch's slots instead of reading them back in the wrong
                // shape.
                if (state is PrimaryContentState) {
                    composerImpl.startReplaceGroup(-216034901)
                    val viewModelChanged = composerImpl.changedInstance(viewModel)
                    var eventHandler = composerImpl.rememberedValue()
                    if (viewModelChanged || eventHandler === empty) {
                        val reference = viewModel::handleEvent
                        composerImpl.updateRememberedValue(reference)
                        eventHandler = reference
                    }
                    i_2.b((eventHandler as ReflectedFunction) as Function1<*, *>, state.content, composerImpl, 0)
                    composerImpl.end(false)
                } else if (state is SecondaryContentState) {
                    composerImpl.startReplaceGroup(-215857240)
                    var eventHandler = composerImpl.rememberedValue()
                    // This handler depends on no argument, so it is created once while the slot is
                    // empty and never rebuilt afterwards.
                    if (eventHandler === empty) {
                        eventHandler = StaticEventHandler(18)
                        composerImpl.updateRememberedValue(eventHandler)
                    }
                    i_2.b(eventHandler as Function1<*, *>, state.content, composerImpl, 6)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-215699977)
                    composerImpl.end(false)
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.block = { restartComposer, _ ->
                b(viewModel, navigator, restartComposer, changed or 1)
            }
        }

        /**
         * Registers a back handler that calls onBack while enabled. A CombinedBackDispatcher is
         * remembered per owner, and a BackCallbackHandler per dispatcher and compound key hash.
         * Three remembered actions keep the handler current: a side effect for onBack, g_2.f for
         * the enabled flag, and a disposable effect keyed on dispatcher and handler for
         * registration.
         */
        @JvmStatic
        fun c(enabled: Boolean, onBack: Function0<*>, composer: UiComposer, changed: Int, defaults: Int) {
            var isEnabled = enabled
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(-361453782)
            // Bit 0 of defaults means enabled was not supplied. The slot is then flagged 6, and
            // enabled becomes true inside the execute branch.
            val enabledDefault = defaults and 1
            var dirty: Int
            if (enabledDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changedBoolean(isEnabled)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Each slot is computed only when the caller left its bits in changed at zero;
            // otherwise the caller's bits are used as they are.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onBack)) 32 else 16)
            }
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                // The navigation owner local is tried first and the back-pressed owner local
                // second. Separate replace group keys for the two paths keep the extra local read
                // in the fallback from shifting later slots.
                var owner: Any? = LocalNavigationOwner.current(composerImpl)
                if (owner == null) {
                    composerImpl.startReplaceGroup(535274673)
                    owner = LocalBackOwner.current(composerImpl)
                } else {
                    composerImpl.startReplaceGroup(535271790)
                }
                composerImpl.end(false)
                // With neither owner there is nothing to register with, so composition fails here
                // with IllegalStateException.
                if (owner == null) {
                    throw IllegalStateException("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.")
                }
                val ownerChanged = composerImpl.changed(owner)
                var dispatcher = composerImpl.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (ownerChanged || dispatcher === empty) {
                    // The owner may implement either interface or both; the one it lacks
                    // contributes null to the combined dispatcher.
                    val navigationOwner = owner as? NavigationDispatcherOwner
                    val navigationDispatcher = navigationOwner?.navigationEventDispatcher
                    val backOwner = owner as? BackDispatcherOwner
                    val backDispatcher = backOwner?.onBackPressedDispatcher
                    dispatcher = CombinedBackDispatcher(navigationDispatcher, backDispatcher)
                    composerImpl.updateRememberedValue(dispatcher)
                }
                val combinedDispatcher = dispatcher as CombinedBackDispatcher
                val keyHash = composerImpl.compoundKeyHash
                // Including compoundKeyHash rebuilds the handler when the call's position in the
                // composition changes, not only when the dispatcher does.
                val handlerChanged = composerImpl.changed(combinedDispatcher) or composerImpl.changedLong(keyHash)
                var handler = composerImpl.rememberedValue()
                if (handlerChanged || handler === empty) {
                    val info = BackHandlerInfo(keyHash, owner)
                    val callbackHandler = BackCallbackHandler(info)
                    handler = callbackHandler
                    callbackHandler.callback = DefaultHandlerCallback(9)
                    composerImpl.updateRememberedValue(handler)
                }
                val backHandler = handler as BackCallbackHandler
                composerImpl.startReplaceGroup(-585307852)
                // (dirty and 0x70) == 32 holds only when the onBack slot reported a change. A new
                // lambda or a new handler therefore produces a fresh CallbackUpdate.
                val callbackChanged = composerImpl.changedInstance(backHandler) or ((dirty and 0x70) == 32)
                var callbackUpdate = composerImpl.rememberedValue()
                if (callbackChanged || callbackUpdate === empty) {
                    callbackUpdate = CallbackUpdate(21, backHandler, onBack)
                    composerImpl.updateRememberedValue(callbackUpdate)
                }
                ComposeEffects.sideEffect(callbackUpdate as Function0<*>, composerImpl)
                val backHandlerChanged = composerImpl.changedInstance(backHandler)
                // enabledBits equals 4 only when the enabled slot reported a change. A defaulted
                // enabled is flagged 6, so in that case only a new handler rebuilds the
                // FlagAction.
                val enabledBits = dirty and 0xe
                val enabledChanged = backHandlerChanged or (enabledBits == 4)
                var enabledUpdate = composerImpl.rememberedValue()
                if (enabledChanged || enabledUpdate === empty) {
                    enabledUpdate = FlagAction(backHandler, isEnabled, 1)
                    composerImpl.updateRememberedValue(enabledUpdate)
                }
                g_2.f(isEnabled, backHandler, null, enabledUpdate as Function1<*, *>, composerImpl, enabledBits)
                val registrationChanged = composerImpl.changedInstance(combinedDispatcher) or composerImpl.changedInstance(backHandler)
                var registration = composerImpl.rememberedValue()
                if (registrationChanged || registration === empty) {
                    registration = DispatcherRegistration(23, combinedDispatcher, backHandler)
                    composerImpl.updateRememberedValue(registration)
                }
                // The disposable effect is keyed on both the dispatcher and the handler, so a
                // change to either one restarts the registration.
                ComposeEffects.disposableEffect(combinedDispatcher, backHandler, registration as Function1<*, *>, composerImpl)
                composerImpl.end(false)
            } else {
                composerImpl.skipToGroupEnd()
            }
            // The restart block passes isEnabled after defaulting, together with the original
            // defaults bits, so a restarted call that had enabled defaulted still resolves to
            // true.
            composerImpl.endRestartGroup()?.block = { restartComposer, _ ->
                c(isEnabled, onBack, restartComposer, changed or 1, defaults)
            }
        }

        /**
         * Draws a leading icon. A supplied composable lambda wins and is invoked directly.
         * Otherwise a drawable resource id is painted at size, with the active or default tint
         * applied as a color filter. With neither, an empty group is emitted.
         */
        @JvmStatic
        fun d(
            function: Function2<UiComposer, Int, Unit>?,
            integer: Int?,
            active: Boolean,
            size: Long,
            defaultTint: Long,
            activeTint: Long,
            composer: UiComposer,
            changed: Int
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(1385865063)
            // Each argument has a three-bit slot from bit 1 upward: 4 or 2 for function, 32 or 16
            // for integer, 256 or 128 for active, and so on. In each pair, the higher value means
            // a reported change.
            val dirty = (changed or (if (composerImpl.changedInstance(function)) 4 else 2) or
                    (if (composerImpl.changed(integer)) 32 else 16) or
                    (if (composerImpl.changedBoolean(active)) 256 else 128) or
                    (if (composerImpl.changedLong(size)) 2048 else 1024) or
                    (if (composerImpl.changedLong(defaultTint)) 16384 else 8192) or
                    (if (composerImpl.changed(null)) 131072 else 65536) or
                    (if (composerImpl.changedLong(activeTint)) 1048576 else 524288))
            // When changed is 0 and every check reports no change, dirty is
            // 2+16+128+1024+8192+65536+524288 = 599186. That matches the masked bits exactly, so
            // shouldExecute receives false as its second argument.
            if (composerImpl.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                // Only one source is used per pass, function first and then the resource id, and
                // each case keeps its own replace group key.
                if (function != null) {
                    composerImpl.startReplaceGroup(376472527)
                    function.invoke(composerImpl, dirty and 0xe)
                    composerImpl.end(false)
                } else if (integer != null) {
                    composerImpl.startReplaceGroup(-1214202461)
                    // The tint switches on active alone; the other tint value is ignored for that
                    // pass.
                    val tint = if (active) activeTint else defaultTint
                    FoundationUi.image(
                        PainterResources.painterResource(integer, composerImpl, (dirty shr 3) and 0xe), null,
                        Sizing.size(size, BaseModifier.INSTANCE), null, null, 0.0f, ColorFilterSpec(tint, 5),
                        composerImpl, 56, 56
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-1213852874)
                    composerImpl.end(false)
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.block = { restartComposer, _ ->
                d(function, integer, active, size, defaultTint, activeTint, restartComposer, changed or 1)
            }
        }

        /**
         * Draws an info box: a row with 16 padding, clipped to 8 rounded corners, bordered 3 wide
         * in the theme's info color at half alpha and filled with the full info color. The row
         * holds a cached outlined info icon and the text at 14 sp in the theme's content color.
         */
        @JvmStatic
        fun e(changed: Int, composer: UiComposer, text: String, modifier: UiModifier?) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(405565182)
            // Slot 0 is always flagged 6, and only text is checked. With changed 0 and unchanged
            // text, dirty is 22, and 22 and 0x5b is 18, so a skipping composer skips. Changed text
            // gives 38, which masks to 2, so the box is recomposed.
            val dirty = changed or 6 or (if (composerImpl.changed(text)) 32 else 16)
            val finalModifier: UiModifier?
            if ((dirty and 0x5b) == 18 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                finalModifier = modifier
            } else {
                val colors = composerImpl.consume(ThemeLocals.COLORS) as ThemeColors
                val base = BaseModifier.INSTANCE
                val padded = LayoutModifiers.padding(base, 16f)
                val corner = 8f
                val clipped = ClipModifiers.clip(padded, RoundedShapes.rounded(corner))
                // The border takes the info color's packed value with alpha 0.5, while the
                // background below uses the same color unmodified.
                val borderColor = ColorValue.withAlpha(0.5f, (colors.infoColor.value as ColorValue).packed)
                val rectangle = ShapeOutline.RECTANGLE
                val boxModifier = FoundationUi.background(
                    FoundationUi.border(3f, borderColor, rectangle, clipped),
                    (colors.infoColor.value as ColorValue).packed,
                    rectangle
                )
                val verticalAlignment = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, verticalAlignment, composerImpl, 48)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentLocals()
                val materialized = ModifierMaterializer.materialize(composerImpl, boxModifier)
                val factory = NodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                // A new layout node is created only while inserting. On later passes the existing
                // node is reused, and the setters below update it.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeEffects.update(composerImpl, rowPolicy, NodeSetters.SET_MEASURE_POLICY)
                ComposeEffects.update(composerImpl, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The key hash is pushed to the node only on insertion or when the remembered
                // value differs, which avoids a redundant write on stable passes.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashes.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeEffects.update(composerImpl, materialized, NodeSetters.SET_MODIFIER)
                val iconModifier = LayoutModifiers.paddingDefaults(base, corner, 0.0f, 0.0f, 0.0f, 14)
                // The icon vector is built the first time InfoIconCache.cached is null and stored
                // there, and later calls reuse it.
                var infoIcon = InfoIconCache.cached
                if (infoIcon == null) {
                    // Builds a 24 by 24 viewport with black fill; contentColor is passed
                    // separately to the icon call below.
                    val builder = VectorBuilder("Outlined.Info", 24f, 24f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = SolidBrush(ColorValue.BLACK)
                    val pathBuilder = EntryListBuilder(8, 0.toByte())
                    val nodes = pathBuilder.nodes
                    // Two closed rectangles, each 2 wide, form the dot (x 11 to 13, y 7 to 9) and
                    // the stem (x 11 to 13, y 11 to 17).
                    pathBuilder.moveTo(11.0f, 7.0f)
                    nodes.add(RelativeHorizontalLine(2.0f))
                    nodes.add(RelativeVerticalLine(2.0f))
                    nodes.add(RelativeHorizontalLine(-2.0f))
                    pathBuilder.close()
                    pathBuilder.moveTo(11.0f, 11.0f)
                    nodes.add(RelativeHorizontalLine(2.0f))
                    nodes.add(RelativeVerticalLine(6.0f))
                    nodes.add(RelativeHorizontalLine(-2.0f))
                    pathBuilder.close()
                    // An outer circle of radius 10 around (12, 12) is followed by an inner circle
                    // of radius 8 around the same centre, drawn in the opposite direction.
                    pathBuilder.moveTo(12.0f, 2.0f)
                    nodes.add(CurveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f))
                    pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                    pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                    nodes.add(ReflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f))
                    pathBuilder.close()
                    pathBuilder.moveTo(12.0f, 20.0f)
                    nodes.add(RelativeCurveTo(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f))
                    pathBuilder.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f)
                    pathBuilder.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
                    pathBuilder.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f)
                    pathBuilder.close()
                    VectorBuilder.addPath(builder, nodes, fill)
                    infoIcon = builder.build()
                    InfoIconCache.cached = infoIcon
                }
                // The icon and the text are children of the row node opened above, and end(true)
                // closes that node after them.
                IconComposables.icon(infoIcon, "Info Box icon", iconModifier, colors.contentColor(), composerImpl, 432)
                TextComposables.text(
                    text, LayoutModifiers.padding(base, corner), colors.contentColor(), TextSizes.sp(14),
                    TextWeight.LABEL_WEIGHT, null, 0L, 0L, 0, false, 0, 0, null, composerImpl,
                    ((dirty shr 3) and 0xe) or 0x30c30, 0, 131024
                )
                composerImpl.end(true)
                finalModifier = base
            }
            composerImpl.endRestartGroup()?.block = { restartComposer, _ ->
                e(changed or 1, restartComposer, text, finalModifier)
            }
        }

        /**
         * Emits a list node for the widget applier. The content lambda runs against a ListScope
         * that appends to a fresh list, and those items go into a ListContent with an item
         * alignment, which is rendered inside the node.
         */
        @JvmStatic
        fun f(modifier: WidgetModifier?, content: Function1<Any?, Unit>, composer: UiComposer, changed: Int) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(1060451148)
            // Slot 1 is always flagged 16. With changed 0 and both modifier and content unchanged,
            // dirty is 2+16+128 = 146, which the (dirty and 0x93) == 146 check below treats as
            // skippable.
            val dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed or 0x10 or
                    (if (composerImpl.changed(content)) 256 else 128)
            if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startDefaults()
                // On a restart with valid defaults, only the defaults group is skipped; the body
                // below still runs.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                }
                composerImpl.endDefaults()
                val factory = ListNodeFactory.INSTANCE
                val alignment = ItemAlignment(0, 1)
                val items = ArrayList<Any?>()
                // content runs directly with no composer, once per executed pass, so the items are
                // rebuilt from scratch each time.
                content.invoke(ListScope(items))
                val listContent = ListContent(17, items, alignment)
                val contentLambda = LambdaHolder(listContent, true, 1748368075)
                composerImpl.startReplaceableGroup(578571862)
                composerImpl.startReplaceableGroup(-548224868)
                // This node kind can only be applied by a WidgetApplier; any other applier is
                // reported through invalidApplier before the node is started.
                if (composerImpl.applier !is WidgetApplier) {
                    ComposeEffects.invalidApplier()
                }
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeEffects.update(composerImpl, modifier, NodeUpdaters.SET_MODIFIER)
                ComposeEffects.update(composerImpl, HorizontalPlacement(0), NodeUpdaters.SET_PLACEMENT)
                contentLambda.invoke(composerImpl, 0)
                // The three ends close, in order, the node and the two replaceable groups opened
                // above. Changing the nesting requires changing this sequence too.
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
            }
            composerImpl.endRestartGroup()?.block = { restartComposer, _ ->
                f(modifier, content, restartComposer, changed or 1)
            }
        }

        /**
         * Renders one full-width list item by passing subHeadLineText and onClick to
         * ListItems.listItem, optionally with a leading icon from function or integer, and follows
         * it with a spacer of the theme's itemGap height. When the caller relies on defaults, size
         * becomes ItemSize.Small, the icon size becomes a square of the spacing iconSize, and both
         * tints come from the palette.
         */
        @JvmStatic
        fun g(
            modifier: UiModifier?,
            subHeadLineText: String,
            integer: Int?,
            active: Boolean,
            function: Function2<UiComposer, Int, Unit>?,
            onClick: Function0<Unit>,
            size: ItemSize?,
            iconSize: Long,
            defaultTint: Long,
            activeTint: Long,
            composer: UiComposer,
            changed: Int
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(-1407482216)
            val dirty = (changed or (if (composerImpl.changed(modifier)) 4 else 2) or
                    (if (composerImpl.changed(subHeadLineText)) 32 else 16) or
                    (if (composerImpl.changed(integer)) 256 else 128) or
                    (if (composerImpl.changedBoolean(active)) 2048 else 1024) or
                    (if (composerImpl.changedInstance(function)) 16384 else 8192) or 0x1b0000 or
                    (if (composerImpl.changedInstance(onClick)) 8388608 else 4194304) or 0x16000000)
            var itemSize = size
            var iconDpSize = iconSize
            var defaultIconTint = defaultTint
            var activeIconTint = activeTint
            if (composerImpl.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composerImpl.startDefaults()
                val flags: Int
                // On a restart with valid defaults, the incoming size, icon size and tints are
                // kept. Only the first pass, or a pass with invalid defaults, reads them from the
                // spacing and palette locals.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    // flags clears bits 28 to 30 of dirty before parts of it are forwarded to
                    // listItem.
                    flags = dirty and 0x8fffffff.toInt()
                    itemSize = size
                } else {
                    itemSize = ItemSize.Small
                    val spacingLocal = SpacingLocals.LOCAL
                    iconDpSize = DpSizes.of(
                        (composerImpl.consume(spacingLocal) as SpacingValues).iconSize,
                        (composerImpl.consume(spacingLocal) as SpacingValues).iconSize
                    )
                    flags = dirty and 0x8fffffff.toInt()
                    val paletteLocal = PaletteLocals.LOCAL
                    defaultIconTint = (composerImpl.consume(paletteLocal) as Palette).defaultTint()
                    activeIconTint = (composerImpl.consume(paletteLocal) as Palette).activeTint()
                }
                composerImpl.endDefaults()
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentLocals()
                val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
                val factory = NodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeEffects.update(composerImpl, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
                ComposeEffects.update(composerImpl, locals, NodeSetters.SET_LOCALS)
                ComposeEffects.update(composerImpl, keyHash, NodeSetters.SET_KEY_HASH)
                ComposeEffects.applyUpdate(composerImpl, NodeSetters.APPLY_KEY_HASH)
                ComposeEffects.update(composerImpl, materialized, NodeSetters.SET_MODIFIER)
                val base = BaseModifier.INSTANCE
                val rowModifier = Sizing.fillMaxWidth(base, 1.0f)
                val hitArea = HitArea.BoundingBox
                val leadingContent: LambdaHolder?
                if (function == null && integer == null) {
                    composerImpl.startReplaceGroup(123905036)
                    composerImpl.end(false)
                    leadingContent = null
                } else {
                    composerImpl.startReplaceGroup(123454947)
                    leadingContent = ComposableLambdas.rememberLambda(
                        -1710573126,
                        LeadingIconContent(function, integer, active, iconDpSize, defaultIconTint, activeIconTint),
                        composerImpl
                    )
                    composerImpl.end(false)
                }
                composerImpl.startReplaceGroup(124515116)
                composerImpl.end(false)
                ListItems.listItem(
                    rowModifier, onClick, subHeadLineText, null, null, null, leadingContent, null, 0.0f, 0.0f, null,
                    null, hitArea, null, 0L, 0.0f, itemSize, null, null, false, false, composerImpl,
                    ((flags shr 18) and 0x70) or 6 or ((flags shl 3) and 0x380), 100687872, 0, 8109304
                )
                composerImpl.end(true)
                // The spacer comes after the box node is closed, so it is a sibling of the item
                // rather than a child.
                LayoutModifiers.spacer(
                    composerImpl,
                    Sizing.height(base, (composerImpl.consume(SpacingLocals.LOCAL) as SpacingValues).itemGap)
                )
            } else {
                composerImpl.skipToGroupEnd()
                itemSize = size
            }
            // The restart block reuses itemSize, iconDpSize and both tints as resolved on this
            // pass, so values read from the locals carry over to restarts.
            composerImpl.endRestartGroup()?.block = { restartComposer, _ ->
                g(
                    modifier, subHeadLineText, integer, active, function, onClick, itemSize, iconDpSize,
                    defaultIconTint, activeIconTint, restartComposer, changed or 1
                )
            }
        }

        /**
         * Actions screen: collects the view model's uiState for navigator and, for an
         * ActionsScreenState, renders its content with six remembered navigation callbacks. Null
         * or any other value falls to the empty replace group.
         */
        @JvmStatic
        fun h(viewModel: ActionsScreenViewModel, navigator: AppNavigator, composer: UiComposer, changed: Int) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(1820358309)
            // When changed is 0 and both the view model and the navigator are unchanged, dirty is
            // 2+16 = 18, and (dirty and 0x13) != 18 is false.
            val dirty = (if (composerImpl.changedInstance(viewModel)) 4 else 2) or changed or
                    (if (composerImpl.changedInstance(navigator)) 32 else 16)
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val state = FlowStates.collectAsState(viewModel.uiState(navigator), composerImpl).value as ActionsScreenState?
                if (state is ActionsScreenState) {
                    composerImpl.startReplaceGroup(2037691284)
                    val content = state.content
                    // Six NavigatorAction callbacks with indexes 0 to 5 are remembered in this
                    // fixed order, and each is rebuilt only when the view model or navigator changes.
                    // rememberedValue takes no key, so inserting or reordering one shifts the
                    // cached values of the others.
                    val firstChanged = composerImpl.changed(viewModel) or composerImpl.changedInstance(navigator)
                    var firstAction = composerImpl.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    if (firstChanged || firstAction === empty) {
                        firstAction = NavigatorAction(navigator, 0)
                        composerImpl.updateRememberedValue(firstAction)
                    }
                    val onFirst = firstAction as Function0<*>
                    val secondChanged = composerImpl.changed(viewModel) or composerImpl.changedInstance(navigator)
                    var secondAction = composerImpl.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = NavigatorAction(navigator, 1)
                        composerImpl.updateRememberedValue(secondAction)
                    }
                    val onSecond = secondAction as Function0<*>
                    val thirdChanged = composerImpl.changed(viewModel) or composerImpl.changedInstance(navigator)
                    var thirdAction = composerImpl.rememberedValue()
                    if (thirdChanged || thirdAction === empty) {
                        thirdAction = NavigatorAction(navigator, 2)
                        composerImpl.updateRememberedValue(thirdAction)
                    }
                    val onThird = thirdAction as Function0<*>
                    val fourthChanged = composerImpl.changed(viewModel) or composerImpl.changedInstance(navigator)
                    var fourthAction = composerImpl.rememberedValue()
                    if (fourthChanged || fourthAction === empty) {
                        fourthAction = NavigatorAction(navigator, 3)
                        composerImpl.updateRememberedValue(fourthAction)
                    }
                    val onFourth = fourthAction as Function0<*>
                    val fifthChanged = composerImpl.changed(viewModel) or composerImpl.changedInstance(navigator)
                    var fifthAction = composerImpl.rememberedValue()
                    if (fifthChanged || fifthAction === empty) {
                        fifthAction = NavigatorAction(navigator, 4)
                        composerImpl.updateRememberedValue(fifthAction)
                    }
                    val onFifth = fifthAction as Function0<*>
                    val sixthChanged = composerImpl.changed(viewModel) or composerImpl.changedInstance(navigator)
                    var sixthAction = composerImpl.rememberedValue()
                    if (sixthChanged || sixthAction === empty) {
                        sixthAction = NavigatorAction(navigator, 5)
                        composerImpl.updateRememberedValue(sixthAction)
                    }
                    i_2.i(null, onFirst, onSecond, onThird, onFourth, onFifth, sixthAction as Function0<*>, content, composerImpl, 0)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(2039173115)
                    composerImpl.end(false)
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.block = { restartComposer, _ ->
                h(viewModel, navigator, restartComposer, changed or 1)
            }
        }

        /**
         * Source screen: on a pass where the view model's stateRelay has no latest value, it
         * starts loading by zipping four source streams, mapping the result through SourceMapper
         * and subscribing. It then renders the uiState content for navigator with the view model's
         * handleEvent.
         */
        @JvmStatic
        fun i(
            active: Boolean,
            source: NavigationSource,
            viewModel: SourceScreenViewModel,
            navigator: SourceNavigator,
            composer: UiComposer,
            changed: Int
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(1477074517)
            val dirty = changed or (if (composerImpl.changedBoolean(active)) 32 else 16) or
                    (if (composerImpl.changed(source)) 256 else 128) or
                    (if (composerImpl.changedInstance(viewModel)) 2048 else 1024) or
                    (if (composerImpl.changedInstance(navigator)) 16384 else 8192)
            // Slot 0 is never set by this method, so its flag comes only from changed. With
            // changed 0, dirty and 0x2493 is at most 9360 and never equals 9362, so the body is
            // executed on each call unless the caller passes bit 2.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // Loading starts only while the relay holds no value, so passes after the first
                // stored result skip it. Any pass that runs before then starts it again.
                if (viewModel.stateRelay.latest() == null) {
                    viewModel.loadingFlag.set(true)
                    val disposables = viewModel.disposables
                    // Clearing empties the disposables bag before the new subscription is added.
                    disposables.clear()
                    val first = viewModel.firstSource.observe(null)
                    val second = viewModel.secondSource.observe(null)
                    val third = viewModel.thirdSource.observe(null)
                    val fourth = viewModel.fourthSource.observe(null)
                    // zip emits only once all four sources have produced a value at the same
                    // position, and it combines those values with ValuesCombiner.
                    val combined = ObservableStream.zip(first, second, third, fourth, ValuesCombiner(15))
                    val sourceMapper = SourceMapper(active, viewModel, source, 4)
                    val mapper = FunctionAdapter(22, sourceMapper)
                    val mapped = MappedStream(combined, mapper, 0)
                    val flagAction = FlagAction(viewModel, active, 5)
                    val onNext = FunctionAdapter(20, flagAction)
                    val errorReporter = ErrorReporter(7)
                    // Results go to a FlagAction on the view model carrying active, errors go to
                    // an ErrorReporter, and the subscription is kept in disposables.
                    disposables.add(Subscriptions.subscribe(mapped, onNext, FunctionAdapter(21, errorReporter)))
                }
                val state = FlowStates.collectAsState(viewModel.uiState(navigator), composerImpl).value as SourceScreenState?
                if (state is SourceScreenState) {
                    composerImpl.startReplaceGroup(1587509291)
                    val content = state.content
                    // Here the handler is keyed with changed, which compares by equality, rather
                    // than with changedInstance as in a and b.
                    val viewModelChanged = composerImpl.changed(viewModel)
                    var eventHandler = composerImpl.rememberedValue()
                    if (viewModelChanged || eventHandler === ComposerDefaults.EMPTY) {
                        val reference = viewModel::handleEvent
                        composerImpl.updateRememberedValue(reference)
                        eventHandler = reference
                    }
                    i_2.o((eventHandler as ReflectedFunction) as Function1<*, *>, content, composerImpl, 6)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(1587723563)
                    composerImpl.end(false)
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.block = { restartComposer, _ ->
                i(active, source, viewModel, navigator, restartComposer, changed or 1)
            }
        }

        /**
         * Forwards to WeekCharts.weekChart, passing BaseModifier.INSTANCE as an implicit modifier
         * in slot 0 and remapping the dirty bits to the callee's slot layout.
         */
        @JvmStatic
        fun j(
            viewItem: WeekChartItem,
            onPreviousWeekClick: Function0<*>,
            onNextWeekClick: Function0<*>,
            onHideChart: Function0<*>,
            onChartAction: Function0<*>?,
            composer: UiComposer,
            changed: Int
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(-1957058421)
            var dirty: Int
            // Each of the six slots is computed only if the caller left its bits in changed at
            // zero; otherwise the caller's flags are used as they are.
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(BaseModifier.INSTANCE)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(viewItem)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onPreviousWeekClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onNextWeekClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onHideChart)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onChartAction)) 131072 else 65536)
            }
            // With changed 0 and all six checks unchanged, dirty is 2+16+128+1024+8192+65536 =
            // 74898, and the masked value matches.
            if (composerImpl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // In the forwarded flags, viewItem's bits move from slot 1 to slot 0 and the
                // modifier's bits move from slot 0 to slot 6. Slot 1 is fixed at 0x30, and slots 2
                // to 5 pass through in place.
                WeekCharts.weekChart(
                    viewItem, onPreviousWeekClick, onNextWeekClick, onHideChart, onChartAction, composerImpl,
                    ((dirty shl 18) and 0x380000) or (((dirty shr 3) and 0xe) or 0x30 or (dirty and 0x380) or
                            (dirty and 0x1c00) or (0xe000 and dirty) or (0x70000 and dirty))
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.block = { restartComposer, _ ->
                j(viewItem, onPreviousWeekClick, onNextWeekClick, onHideChart, onChartAction, restartComposer, changed or 1)
            }
        }

        /**
         * Emits one widget list item node inside a movable group keyed by itemId, sets the node's
         * id and alignment, and composes content inside it.
         */
        @JvmStatic
        fun k(itemId: Long, alignment: ItemAlignment, content: LambdaHolder, composer: UiComposer, changed: Int) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(-2015416678)
            var dirty: Int
            if ((changed and 6) == 0) {
                // itemId is compared with changedLong, while the other two arguments use changed,
                // which compares by equality.
                dirty = (if (composerImpl.changedLong(itemId)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(alignment)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(content)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // Keying the movable group by itemId lets an item's node and state follow its id
                // when items are reordered, instead of staying at a position.
                composerImpl.startMovableGroup(1110757559, itemId)
                val factory = ItemNodeFactory.INSTANCE
                composerImpl.startReplaceableGroup(578571862)
                val contentFlags = dirty and 0x380
                composerImpl.startReplaceableGroup(-548224868)
                if (composerImpl.applier !is WidgetApplier) {
                    ComposeEffects.invalidApplier()
                }
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeEffects.update(composerImpl, itemId, NodeUpdaters.SET_ITEM_ID)
                ComposeEffects.update(composerImpl, alignment, NodeUpdaters.SET_ITEM_ALIGNMENT)
                // contentFlags isolates the content slot in bits 7 to 9, and shifting right by 6
                // moves those bits to bits 1 to 3, the lambda's own first slot. A changed content
                // flag of 256 becomes 4, and an unchanged 128 becomes 2.
                content.invoke(composerImpl, (contentFlags shr 6) and 0xe)
                // The four ends close, in order, the node, the two replaceable groups and the
                // movable group.
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
                composerImpl.end(false)
            }
            composerImpl.endRestartGroup()?.block = { restartComposer, _ ->
                k(itemId, alignment, content, restartComposer, changed or 1)
            }
        }

        /**
         * Hit test: returns true when position, in root coordinates, falls inside the target's
         * rectangle, edges included. Both the element and the inner coordinator's tail must be
         * attached; otherwise the answer is false without any coordinate work.
         */
        @JvmStatic
        fun l(target: TrackedNode, position: Long): Boolean {
            if (target.element.attached) {
                val coordinator = Nodes.requireLayoutNode(target).nodeChain.innerCoordinator as Coordinator
                if (coordinator.tail.attached) {
                    // 0L packs the local origin (0, 0). The result is the node's top-left in root
                    // space as float bits, with x in the high half and y in the low half.
                    val origin = coordinator.localToRoot(0L)
                    val left = Float.fromBits((origin shr 32).toInt())
                    val top = Float.fromBits((origin and 0xffffffffL).toInt())
                    // size packs an integer width in the high half and an integer height in the
                    // low half, unlike the float-bit offsets. With origin (10, 20) and size 30 by
                    // 40, x from 10 to 40 and y from 20 to 60 return true.
                    val size = target.size
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = Float.fromBits((position shr 32).toInt())
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = Float.fromBits((position and 0xffffffffL).toInt())
                        if (top <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Adds one pair, the text from start to end, to the builder. Without '=', the trimmed text
         * becomes a name with an empty value list. With '=', the trimmed text before nameEnd is
         * the name and the trimmed text after it is the value. A name that trims to empty drops
         * the whole pair, so "=x" and "  " add nothing, while "a=" adds a with an empty string
         * value.
         */
        @JvmStatic
        fun m(builder: QueryParametersBuilder, query: String, start: Int, nameEnd: Int, end: Int) {
            if (nameEnd == -1) {
                val nameStart = V(start, query, end)
                val nameStop = U(nameStart, query, end)
                if (nameStop > nameStart) {
                    val name = query.substring(nameStart, nameStop)
                    builder.appendAll(name, emptyList<String>())
                    return
                }
            } else {
                val nameStart = V(start, query, nameEnd)
                val nameStop = U(nameStart, query, nameEnd)
                if (nameStop > nameStart) {
                    val name = query.substring(nameStart, nameStop)
                    // The value search starts after the '=', so the value may be empty and may
                    // itself contain '='.
                    val valueStart = V(nameEnd + 1, query, end)
                    val value = query.substring(valueStart, U(valueStart, query, end))
                    builder.append(name, value)
                }
            }
        }

        /**
         * Appends the provider's package fragments for fqName to packageFragments; with a null
         * provider the list is left unchanged.
         */
        @JvmStatic
        fun n(provider: PackageFragmentSource?, fqName: QualifiedName, packageFragments: ArrayList<Any?>) {
            if (provider != null) {
                provider.collectPackageFragments(fqName, packageFragments)
                return
            }
            provider?.getPackageFragments(fqName)?.let { packageFragments.addAll(it) }
        }

        /**
         * Returns the index of the first column whose name equals name exactly, compared
         * case-sensitively in column order, or -1 when none does.
         */
        @JvmStatic
        fun p(statement: SqlStatement, name: String): Int {
            for (i in 0..<statement.columnCount) {
                if (name == statement.getColumnName(i)) {
                    return i
                }
            }
            return -1
        }

        /**
         * Looks up a column by its plain name and, failing that, by the name wrapped in backticks:
         * "order" is tried first, then "`order`". Returns -1 only when both lookups miss.
         */
        @JvmStatic
        fun o(statement: SqlStatement, name: String): Int {
            val index = p(statement, name)
            if (index >= 0) return index
            return p(statement, "`$name`")
        }

        /**
         * Gives the same result as o, including -1 for a missing column.
         */
        @JvmStatic
        fun u(stmt: SqlStatement, name: String): Int {
            return o(stmt, name)
        }

        /**
         * Works like o, but a missing column is an error. The IllegalArgumentException lists every
         * column name in order, for example "[id, name]", to show what the statement does return.
         */
        @JvmStatic
        fun v(stmt: SqlStatement, name: String): Int {
            val index = o(stmt, name)
            if (index >= 0) return index
            throw IllegalArgumentException("Column '$name' does not exist. Available columns: ${(0..<stmt.columnCount).map(stmt::getColumnName).joinToString(", ", "[", "]")}")
        }

        /**
         * Merges cached response headers with those from a network revalidation. Cached headers
         * keep their order, minus Warning values starting with "1". The three content headers and
         * hop-by-hop names always survive from the cache, and other names survive only when the
         * network lacks them. Network headers are then appended, except content headers and
         * hop-by-hop names. Cached ETag a and Content-Type x, with network ETag b and Content-Type
         * y, give Content-Type x then ETag b.
         */
        @JvmStatic
        fun q(cachedHeaders: HeaderList, networkHeaders: HeaderList): HeaderList {
            val aPrime = EntryListBuilder(0, 0.toByte())
            for (i in 0 until cachedHeaders.size()) {
                val fieldName = cachedHeaders.nameAt(i)
                val value = cachedHeaders.valueAt(i)
                // The value test looks only at the first character, so "110 x" is dropped while
                // "299 x" stays.
                if ("Warning".equals(fieldName, true) && value.startsWith("1", false)) {
                    continue // drop 100-level warnings
                }

                if (("Content-Length".equals(fieldName, true) ||
                            "Content-Encoding".equals(fieldName, true) ||
                            "Content-Type".equals(fieldName, true) ||
                            !F(fieldName) ||
                            networkHeaders.headerValue(fieldName) == null)
                ) {
                    aPrime.addLenient(fieldName, value)
                }
            }

            for (i in 0 until networkHeaders.size()) {
                val fieldName = networkHeaders.nameAt(i)
                // Skipping the network's content headers leaves one copy of each, the cached one
                // kept above.
                if (!"Content-Length".equals(fieldName, true) &&
                    !"Content-Encoding".equals(fieldName, true) &&
                    !"Content-Type".equals(fieldName, true) &&
                    F(fieldName)
                ) {
                    aPrime.addLenient(fieldName, networkHeaders.valueAt(i))
                }
            }

            return aPrime.build()
        }

        /**
         * Wraps its arguments in a PluginDefinition with no further checks.
         */
        @JvmStatic
        fun r(
            name: String,
            createConfiguration: Function0<*>,
            body: Function1<*, *>
        ): PluginDefinition {
            return PluginDefinition(name, createConfiguration, body)
        }

        /**
         * Convenience form of r whose configuration factory is ConfigurationFactory(8).
         */
        @JvmStatic
        fun s(name: String, body: Function1<*, *>): PluginDefinition = r(name, ConfigurationFactory(8), body)

        /**
         * Draws layer onto the scope's canvas. On a software canvas, it applies the layer's alpha,
         * blend mode, color filter, position and matrix by hand and clips to the outline itself.
         * The layer is then recorded as a dependency of the layer currently being drawn into and
         * drawn, and every save is undone in reverse order.
         */
        @JvmStatic
        fun t(scope: DrawScopeApi, layer: DrawLayer) {
            val canvas = scope.drawContext().canvas()
            // The layer held by the current draw context, if any, is the parent whose dependency
            // tracker gains this layer below.
            val parentLayer = scope.drawContext().layer as DrawLayer?
            val impl = layer.impl
            // A released layer draws nothing and leaves the canvas untouched.
            if (!layer.released) {
                layer.prepareOutline()
                if (!impl.hasDisplayList()) {
                    // Any Throwable during recording is swallowed, so drawing goes on with
                    // whatever the implementation holds.
                    try {
                        layer.impl.record(layer.density, layer.layoutDirection, layer, layer.drawBlock)
                    } catch (e: Throwable) {
                        // Recording errors are ignored.
                    }
                }
                // Z ordering is turned on only for a positive shadow elevation and turned off
                // again at the end.
                val useZ = impl.shadowElevation() > 0.0f
                if (useZ) {
                    canvas.enableZ()
                }
                val nativeCanvas = NativeCanvases.nativeCanvas(canvas)
                val hardwareAccelerated = nativeCanvas.isHardwareAccelerated
                // Only a software canvas gets the manual transform, save layer and clip below; a
                // hardware canvas goes straight to impl.draw.
                if (!hardwareAccelerated) {
                    val topLeft = layer.topLeft
                    // topLeft and size pack integers, with x or width in the high half and y or
                    // height in the low half, so they are read with toInt, not Float.fromBits. A
                    // topLeft of (5, 8) with a size of 20 by 10 gives the save-layer rectangle 5,
                    // 8, 25, 18.
                    val left = (topLeft shr 32).toInt().toFloat()
                    val top = (topLeft and 0xffffffffL).toInt().toFloat()
                    val layerSize = layer.size
                    val right = (layerSize shr 32).toInt() + left
                    val bottom = (layerSize and 0xffffffffL).toInt() + top
                    val alpha = impl.alpha()
                    val colorFilter = impl.colorFilter()
                    val blendMode = impl.blendMode()
                    // An offscreen layer is needed only if alpha is below 1, the blend mode
                    // differs from 3, a color filter is set or the compositing strategy is 1;
                    // otherwise a plain save is enough. The paint is created once and kept on the
                    // layer.
                    if (!(alpha < 1.0f) && blendMode == 3 && colorFilter == null && impl.compositingStrategy() != 1) {
                        nativeCanvas.save()
                    } else {
                        var paint = layer.paint
                        if (paint == null) {
                            paint = ShapeOutline.newPaint()
                            layer.paint = paint
                        }
                        paint.setAlpha(alpha)
                        paint.setBlendMode(blendMode)
                        paint.setColorFilter(colorFilter)
                        nativeCanvas.saveLayer(left, top, right, bottom, ShapeOutline.nativePaint(paint))
                    }
                    // The translate and the matrix are applied after the save, so the matching
                    // native restore at the end removes them.
                    nativeCanvas.translate(left, top)
                    nativeCanvas.concat(impl.matrix())
                }
                // Clipping by hand happens only on a software canvas, and only when the layer asks
                // for it.
                val clip = !hardwareAccelerated && layer.clip
                if (clip) {
                    canvas.save()
                    val outline = layer.outline()
                    if (outline is RectOutline) {
                        DrawCanvas.clipRect(canvas, outline.rect)
                    } else if (outline is RoundedOutline) {
                        // A rounded outline reuses the layer's clipPath after resetting it, so
                        // repeated draws do not allocate a new path.
                        var path = layer.clipPath
                        if (path != null) {
                            path.reset()
                        } else {
                            path = Paths.create()
                            layer.clipPath = path
                        }
                        DrawPath.addRoundRect(path, outline.roundRect)
                        canvas.clipPath(path)
                    } else {
                        // An outline that is neither a rect, a rounded rect nor a path throws
                        // UnmatchedBranchException.
                        if (outline !is PathOutline) {
                            throw UnmatchedBranchException(0)
                        }
                        canvas.clipPath(outline.path)
                    }
                }
                // The parent's tracker must be active; otherwise Preconditions.fail is called. A
                // single dependency is held in dependency and promoted to a set when a second one
                // arrives.
                if (parentLayer != null) {
                    val tracker = parentLayer.childTracker
                    if (!tracker.trackingActive) {
                        Preconditions.fail("Only add dependencies during a tracking")
                    }
                    val dependencies = tracker.dependencies as ObjectSet?
                    if (dependencies != null) {
                        dependencies.add(layer)
                    } else if (tracker.dependency != null) {
                        val set = ObjectSet()
                        val single = tracker.dependency
                        set.add(single)
                        set.add(layer)
                        tracker.dependencies = set
                        tracker.dependency = null
                    } else {
                        tracker.dependency = layer
                    }
                    // previousDependencies or previousDependency hold what the parent drew last
                    // time, and finding this layer there consumes the entry. A layer that is not
                    // found counts as newly added and increments parentUsages once.
                    val previousDependencies = tracker.previousDependencies as ObjectSet?
                    val newlyAdded: Boolean
                    if (previousDependencies != null) {
                        newlyAdded = !previousDependencies.remove(layer)
                    } else if (tracker.previousDependency !== layer) {
                        newlyAdded = true
                    } else {
                        tracker.previousDependency = null
                        newlyAdded = false
                    }
                    if (newlyAdded) {
                        layer.parentUsages++
                    }
                }
                if (!NativeCanvases.nativeCanvas(canvas).isHardwareAccelerated) {
                    // A software canvas draws the content through a CanvasDrawScope kept on the
                    // layer, so the scope is allocated only once.
                    var drawScope = layer.drawScope
                    if (drawScope == null) {
                        drawScope = CanvasDrawScope()
                        layer.drawScope = drawScope
                    }
                    val context = drawScope.drawContext
                    val density = layer.density
                    val direction = layer.layoutDirection
                    val drawSize = SizeConversions.toSize(layer.size)
                    // The context's density, direction, canvas, size and layer are saved here and
                    // restored in the finally block, so the shared scope is left as it was even if
                    // drawContent throws.
                    val previousDensity = context.density()
                    val previousDirection = context.layoutDirection()
                    val previousCanvas = context.canvas()
                    val previousSize = context.size()
                    val previousLayer = context.layer as DrawLayer?
                    context.setDensity(density)
                    context.setLayoutDirection(direction)
                    context.setCanvas(canvas)
                    context.setSize(drawSize)
                    context.layer = layer
                    canvas.save()
                    try {
                        layer.drawContent(drawScope)
                    } finally {
                        canvas.restore()
                        context.setDensity(previousDensity)
                        context.setLayoutDirection(previousDirection)
                        context.setCanvas(previousCanvas)
                        context.setSize(previousSize)
                        context.layer = previousLayer
                    }
                } else {
                    impl.draw(canvas)
                }
                // The restores run in reverse order of the saves: first the clip save, then Z,
                // then the native save or saveLayer from the transform step.
                if (clip) {
                    canvas.restore()
                }
                if (useZ) {
                    canvas.disableZ()
                }
                if (!hardwareAccelerated) {
                    nativeCanvas.restore()
                }
            }
        }

        /**
         * Returns the Java field behind a reflected property through the impl's lazily computed
         * javaFieldValue. A property with no impl, or whose lazy value is null, gives null.
         */
        @JvmStatic
        fun y(property: ReflectedProperty): Field? {
            val propertyImpl = ReflectionLookup.asPropertyImpl(property)
            if (propertyImpl != null) {
                return (propertyImpl.javaFieldValue as LazyValue).value as Field?
            }
            return null
        }

        /**
         * Returns the Java Method behind a reflected function through the impl's caller member. It
         * gives null when there is no impl, no caller or member, or when the member is not a
         * Method, such as a constructor.
         */
        @JvmStatic
        fun z(function: ReflectedFunction): Method? {
            val functionImpl = ReflectionLookup.asFunctionImpl(function)
            val caller = functionImpl?.caller()
            val member = caller?.member()
            return member as? Method
        }
    }

    abstract fun C(target: FloatTarget): Float

    abstract fun T(target: FloatTarget, value: Float)

    abstract fun w(): NavigationSource

    abstract fun x(): String
}
