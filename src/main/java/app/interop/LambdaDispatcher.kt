/*
 * Implements one shared one-argument lambda whose integer kind, fixed at construction, picks among
 * 29 numbered branches and a fallback; each branch casts the call's argument and the captured
 * value to the types it needs. Kinds 0 to 28 have their own branches, and every other kind,
 * including negative ones, runs the fallback that derives qualified type arguments. A mismatch
 * between kind, captured value and argument surfaces as a ClassCastException at the cast. Branches
 * that only cause effects return Unit, while the rest return a looked-up value, a boolean, a
 * traversal action or a type. Kind 16 creates further kind-16 dispatchers to walk a focus tree
 * recursively.
 */
package app.interop

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size
import android.view.View

import androidx.compose.ui.platform.AndroidComposeView
import androidx.glance.appwidget.protobuf.TypeMarkers

import com.google.common.util.concurrent.ListenableFuture

import analytics.AnalyticsSettings
import analytics.TrackedFeature
import analytics.TrackingOptions
import anchors.AnchorBuilder
import callbacks.PassCallback
import channels.UnitSink
import checker.TypeRefiner
import collection.ValueCache
import components.ComponentTask
import components.LayoutCallback
import components.OffsetHolder
import coroutines.CompletableValue
import coroutines.CoroutineBuilders
import descriptors.ClassDescriptorRef
import descriptors.TypeParameterRef
import descriptorutils.DescriptorLookup
import drawscope.DrawingScope
import drawscope.StrokeStyle
import enhancement.EnhancementContext
import enhancement.TypeWithQualifiers
import erasure.UpperBoundEraser
import events.NodeEvent
import focus.FocusTarget
import graphics.LayerScope
import javacontext.ResolutionComponents
import javatypes.JavaTypeAttributes
import javatypes.JavaTypeContext
import javatypes.RawFlexibleType
import kotlin.jvm.internal.Lambda
import layout.CoordinatesRef
import layout.InsetValues
import layout.RectRulers
import layout.SideInsetType
import layout.WindowInsetsRulers
import lazyvalues.ValueBox
import locals.LocalKeyHolder
import locals.LocalReader
import node.PassScope
import node.RulerScope
import node.TraversalAction
import node.Traversals
import node.TreeNode
import projections.ProjectionFactory
import quality.QualityController
import quality.QualityOptions
import runtime.MutableIntHolder
import runtime.MutableValueHolder
import runtime.ValueHolder
import shadows.ShadowSpec
import shapes.ShapePaths
import sheet.SheetAnchor
import sheetcontrol.SheetController
import sizing.DensityScope
import tasks.SuspendTask
import text.TextRequest
import theme.Palette
import typeutils.TypeParameterCollector
import types.ErasureRequest
import types.MapSubstitution
import types.SimpleTypeRef
import types.StarProjections
import types.Substitutor
import types.TypeExpr
import types.TypeIntersection
import unit.PackedOffset
import unit.ScreenDensity
import viewinterop.ViewObserver
import widgets.WidgetNode

/**
 * One lambda class shared by many call sites: [kind] selects the behaviour of [invoke] and
 * [captured] holds the value that call site closed over.
 */
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Only the descriptor is kept, as the captured value of a kind-15 dispatcher; the type
     * context, type and attributes are accepted but not stored.
     */
    constructor(
        descriptor: ClassDescriptorRef,
        typeContext: JavaTypeContext,
        type: SimpleTypeRef,
        attributes: JavaTypeAttributes,
    ) : this(15, descriptor)

    /**
     * Each branch casts scopeAny and captured independently, so an argument of the wrong type for
     * the chosen kind throws before any effect of that branch happens.
     */
    override fun invoke(scopeAny: Any?): Any? {
        when (kind) {
            0 -> {
                val handler = scopeAny as LocalReader
                val state = captured as LocalKeyHolder
                // The key comes from the captured holder at each call, so the reader sees whatever
                // key the holder has at that moment.
                return handler.read(state.key)
            }

            1 -> {
                val scope = scopeAny as RulerScope
                val androidView = (captured as ComposeViewHost).composeView
                val listeners = androidView.insetsListener
                // With no active inset listeners nothing is provided and the branch still returns
                // Unit.
                if (listeners.activeCount.current() > 0) {
                    val packedSize = scope.coordinates().packedSize()
                    val sdkInsets = listeners.insetValues
                    // The high 32 bits of the packed size become stableLeft and the low 32 bits
                    // become stableBottom; for example 0x0000_0438_0000_0960 gives 1080 and 2400,
                    // and both are passed to every provideRulers call below.
                    val stableLeft = (packedSize shr 32).toInt()
                    val stableBottom = (packedSize and 0xFFFF_FFFFL).toInt()

                    for (type in WindowInsetsRulers.insetTypes) {
                        // Every inset type in WindowInsetsRulers.insetTypes must have an entry in
                        // insetValues, otherwise the non-null assertion throws a
                        // NullPointerException.
                        val sdkInset = sdkInsets.get(type)!!
                        sdkInset as InsetValues
                        type as SideInsetType

                        // For each type the current rulers are provided first, then source and
                        // target only while animating, then the maximum rulers.
                        WindowInsetsRulers.provideRulers(
                            scope,
                            type.currentRulers,
                            sdkInset.currentInsets,
                            stableLeft,
                            stableBottom
                        )
                        // While animating, the source and target rulers are provided as well.
                        if (sdkInset.isAnimating.value as Boolean) {
                            WindowInsetsRulers.provideRulers(
                                scope,
                                sdkInset.sourceRulers,
                                sdkInset.sourceInsets,
                                stableLeft,
                                stableBottom
                            )
                            WindowInsetsRulers.provideRulers(
                                scope,
                                sdkInset.targetRulers,
                                sdkInset.targetInsets,
                                stableLeft,
                                stableBottom
                            )
                        }

                        WindowInsetsRulers.provideRulers(
                            scope,
                            type.maximumRulers,
                            sdkInset.maximumInsets,
                            stableLeft,
                            stableBottom
                        )
                    }

                    // sideStates items and sideRulers are paired by index, so sideRulers needs at
                    // least count entries or the lookup at index i fails.
                    val insetsNode = listeners.sideStates
                    if (insetsNode.hasItems()) {
                        val animationsList = listeners.sideRulers
                        val animationsArray = insetsNode.items
                        var i = 0
                        val e = insetsNode.count
                        while (i < e) {
                            val insetAnimation: ValueHolder = animationsArray[i] as MutableValueHolder
                            val insets
                                    = animationsList[i] as RectRulers
                            // Each rectangle's four edges go to the matching ruler of the same
                            // index.
                            val insetValue = insetAnimation.value as Rect
                            scope.provide(insets.left(), insetValue.left)
                            scope.provide(insets.top(), insetValue.top)
                            scope.provide(insets.right(), insetValue.right)
                            scope.provide(insets.bottom(), insetValue.bottom)

                            i += 1
                        }
                    }
                }
                return Unit
            }

            2 -> {
                val request = scopeAny as TextRequest
                val state = captured as ValueCache
                // The cached value is returned as is, including null if the cache holds none for
                // that key.
                return state.lookup(request.key)
            }

            3 -> {
                val request = scopeAny as TextRequest
                val resources = captured as Resources
                // Loading is delegated with the captured Resources; the argument must be a
                // TextRequest.
                return ResourceLoader.load(request, resources)
            }

            4 -> {
                val host = captured as EffectHost
                // The argument is ignored and each call returns a new EffectDisposer of kind 0
                // bound to the captured host.
                return EffectDisposer(0, host)
            }

            5 -> {
                // The flag lives on OneShotSignal and is shared by every kind-5 dispatcher, so
                // only the call that flips it from false to true offers Unit; once it is true,
                // later calls skip the offer.
                if (OneShotSignal.fired.compareAndSet(false, true)) {
                    val continuation = captured as UnitSink
                    continuation.offer(Unit)
                }
                return Unit
            }

            6 -> {
                val contentDrawScope = scopeAny as DrawingScope
                val state = captured as DrawCallbackHolder
                val canvas = contentDrawScope.drawContext().canvas()
                // When no onDraw callback is set nothing is drawn; the callback gets both the
                // canvas and the current graphics layer.
                state.onDraw?.invoke(canvas, contentDrawScope.drawContext().graphicsLayer)
                return Unit
            }

            7 -> {
                val observer = scopeAny as ViewObserver
                val handle = observer.handle
                if (handle != null) {
                    // The handle is cleared right after release so a later call for the same
                    // observer does not release it twice.
                    observer.release(handle)
                    observer.handle = null
                }
                val state = captured as ObserverRegistry
                val observers = state.observers
                val items = observers.content
                val size = observers.size
                var removedIdx = -1
                // Only the first entry equal to the observer is removed; if none matches the list
                // is unchanged.
                for (i in 0 until size) {
                    if (items[i] == observer) {
                        removedIdx = i
                        break
                    }
                }
                if (removedIdx >= 0) observers.removeAt(removedIdx)
                // onEmpty runs whenever the list is empty after this step, even when the observer
                // was not found, for example when the list was already empty.
                if (observers.size == 0) state.onEmpty.invoke()
                return Unit
            }

            8 -> {
                val inputEvent = scopeAny as ScreenDensity
                val registry = captured as TreeNode
                // The density value is forwarded unchanged to the captured node.
                registry.applyDensity(inputEvent)
                return Unit
            }

            9 -> {
                val eventData = scopeAny as NodeEvent
                val cellView = captured as WidgetNode
                // Events arriving while the node is detached are dropped; otherwise a SuspendTask
                // of kind 7 carrying the node and event is launched in the node's coroutine scope.
                if (cellView.isAttached) {
                    CoroutineBuilders.launch(
                        cellView.coroutineScope(),
                        null,
                        null,
                        SuspendTask(7, cellView, eventData, null),
                        3
                    )
                }
                return Unit
            }

            10 -> {
                val bitmap = scopeAny as Bitmap
                val channel = captured as CompletableValue
                channel.complete(bitmap)
                return Unit
            }

            11 -> {
                val measureValue = scopeAny as DensityScope
                val rootView = captured as View
                val resolved = Size(rootView.width, rootView.height)
                return Size(
                    measureValue.scale(resolved.width),
                    measureValue.scale(resolved.height)
                )
            }

            12 -> {
                // The argument may be any Number and is truncated to Int before comparison.
                val quality = (scopeAny as Number).toInt()
                val sheet = captured as QualityController
                val current = sheet.uiState.value
                // A launch happens only when the state holds options and the index differs; with
                // selectedIndex 2 and quality 2 nothing happens.
                if (current is QualityOptions && current.selectedIndex != quality) {
                    CoroutineBuilders.launch(
                        sheet.scope,
                        null,
                        null,
                        ComponentTask(sheet, quality, current, null, 1),
                        3,
                    )
                }
                return Unit
            }

            13 -> {
                val layoutValue = scopeAny as CoordinatesRef
                val inputs = captured as MutableIntHolder
                // The low 32 bits of the packed size hold the height.
                val height = layoutValue.packedSize().toInt()
                // For example a packed size of 0x0000_0438_0000_0960 stores 2400.
                inputs.setIntValue(height)
                return Unit
            }

            14 -> {
                val entry = scopeAny as Map.Entry<*, *>
                // The argument must be a map entry whose value is a View, otherwise the cast
                // throws.
                val targets = captured as Collection<Any?>
                val value = entry.value as View
                // Returns true when the captured collection contains the view's transition name,
                // compared by the collection's own contains.
                return targets.contains(value.transitionName)
            }

            15 -> {
                // A null captured descriptor returns at once.
                val byView = captured as ClassDescriptorRef?
                byView ?: return null
                DescriptorLookup.classIdOf(byView)
                // Every path returns null; the lookup is only called when a descriptor is present.
                return null
            }

            16 -> {
                val node = scopeAny as FocusTarget
                if (!node.modifierNode.isAttached) {
                    // A detached node is skipped together with its subtree while the walk goes on.
                    return TraversalAction.SkipSubtreeAndContinueTraversal
                }

                val child = node.linkedChild
                if (child != null) {
                    // The child is first visited by a new kind-16 dispatcher with the same
                    // captured value, and its descendants are walked only if that visit answers
                    // ContinueTraversal.
                    val dispatcher = LambdaDispatcher(16, captured)
                    if (dispatcher(child) == TraversalAction.ContinueTraversal) {
                        Traversals.visitDescendants(child, dispatcher)
                    }
                }
                // The links are cleared whether or not a child existed or was walked.
                node.linkedChild = null
                node.linkedOwner = null
                return TraversalAction.ContinueTraversal
            }

            17 -> {
                val analyticsConfig = scopeAny as TrackingOptions
                val logger = captured as AnalyticsSettings
                // A fresh set is built on each call, so a flag that is false removes its feature
                // from any earlier selection; sessions and deepLinks true give SESSIONS and
                // DEEP_LINKS only.
                val enabled = mutableSetOf<TrackedFeature>()

                if (analyticsConfig.sessions) enabled += TrackedFeature.SESSIONS
                if (analyticsConfig.appLifecycles) enabled += TrackedFeature.APP_LIFECYCLES
                if (analyticsConfig.deepLinks) enabled += TrackedFeature.DEEP_LINKS
                if (analyticsConfig.screenViews) enabled += TrackedFeature.SCREEN_VIEWS

                logger.enabledFeatures = enabled

                return Unit
            }

            18 -> {
                val context = scopeAny as TypeRefiner
                val predefinedType = captured as TypeIntersection

                var hasChanges = false
                val newArguments = (predefinedType.members as Iterable<TypeExpr>).map {
                    // hasChanges becomes true as soon as any member is refined, so only an empty
                    // member list keeps the original intersection.
                    it.refine(context).also { hasChanges = true }
                }

                val refined = if (hasChanges) {
                    val alternative = predefinedType.alternative?.refine(context)
                    // The refined members go into a LinkedHashSet, which keeps their order and
                    // drops duplicates, and the refined alternative, possibly null, is carried
                    // over.
                    TypeIntersection(LinkedHashSet(newArguments)).also { it.alternative = alternative }
                } else {
                    null
                }

                // Either the new or the original intersection is turned into a type.
                return (refined ?: predefinedType).toType()
            }

            19 -> {
                val request = scopeAny as ErasureRequest
                val engine = captured as UpperBoundEraser

                val typeParameter = request.typeParameter
                val typeParameterIndexed = request.attributes
                val visitedParameters = typeParameterIndexed.visitedParameters
                val conversionResult =
                    if ((visitedParameters != null) && visitedParameters.contains(typeParameter.original())) {
                        engine.defaultType(typeParameterIndexed)
                    } else {
                        val parentContext = typeParameter.defaultType()
                        val parameters = LinkedHashSet<TypeParameterRef>().apply {
                            // Collects the type parameters reachable from this parameter's default
                            // type, taking the visited set into account.
                            TypeParameterCollector.collect(parentContext, parentContext, this, visitedParameters)
                        }

                        val substitutionMap = parameters.associate { parameter ->
                            val projection =
                                if (visitedParameters != null && visitedParameters.contains(parameter)) {
                                    // Parameters already on the visited path become star
                                    // projections instead of being erased again.
                                    StarProjections.starProjection(parameter, typeParameterIndexed)
                                } else {
                                    // The current parameter is added to the visited set passed to
                                    // nested erasure, so meeting it again inside its own bounds
                                    // takes the default-type branch.
                                    val visited = typeParameterIndexed.visitedParameters
                                    ProjectionFactory.projectionFor(
                                        parameter,
                                        typeParameterIndexed,
                                        engine,
                                        engine.eraseUpperBound(
                                            parameter,
                                            JavaTypeAttributes.copyDefault(
                                                typeParameterIndexed,
                                                null,
                                                false,
                                                if (visited != null) visited + typeParameter else setOf(typeParameter),
                                                null,
                                                47
                                            )
                                        )
                                    )
                                }
                            // Projections are keyed by each parameter's type constructor to form
                            // the substitution.
                            parameter.typeConstructor() to projection
                        }

                        val typeSubstitutor = Substitutor.create(MapSubstitution(1, substitutionMap))
                        val upperBounds = typeParameter.upperBounds
                        // The bounds are substituted with the projections and then combined for
                        // approximation.
                        val upperBoundForApproximation = engine.substituteBounds(
                            typeSubstitutor, upperBounds, typeParameterIndexed
                        )

                        // No computed bound falls back to the default type, exactly one is
                        // returned, and any other count throws IllegalArgumentException.
                        if (!upperBoundForApproximation.items.isEmpty()) {
                            if (upperBoundForApproximation.items.count != 1) {
                                throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                            }
                            upperBoundForApproximation.single() as TypeExpr
                        } else {
                            engine.defaultType(typeParameterIndexed)
                        }
                    }
                return conversionResult
            }

            20 -> {
                val node = scopeAny as PassScope
                val onReset = captured as PassCallback
                // The callback sees the scope before finish is called on it.
                onReset.invoke(node)
                node.finish()
                return Unit
            }

            21 -> {
                val sink = scopeAny as LayerScope
                val config = captured as ShadowSpec
                val elevation = config.elevation
                // Elevation is scaled by the scope's density, so elevation 4 at density 2.5
                // applies 10.
                sink.applyElevation(sink.density * elevation)
                sink.applyShape(config.shape)
                sink.applyClip(config.clip)
                sink.applyAmbientColor(config.ambientColor)
                sink.applySpotColor(config.spotColor)
                return Unit
            }

            22 -> {
                // cancel(false) asks the future to cancel without interrupting a task that is
                // already running; the argument is ignored.
                val cast = captured as ListenableFuture<*>
                cast.cancel(false)
                return Unit
            }

            23 -> {
                val subscription = captured as KeyboardController?
                subscription?.let { (it as DefaultKeyboardController).hide() }
                return Unit
            }

            24 -> {
                val drawScope = scopeAny as DrawingScope
                val path = ShapePaths.outline(drawScope, 16)
                val color = (captured as Palette).outlineColor()
                // The 1.5 stroke width goes through toPixels before being used to stroke the
                // outline in the palette's outline color.
                val strokeWidth = drawScope.toPixels(1.5f)
                DrawingScope.drawPathDefault(
                    drawScope,
                    path,
                    color,
                    0f,
                    StrokeStyle(strokeWidth, 0f, 0, 0, 30),
                    null,
                    52
                )
                return Unit
            }

            25 -> {
                val data = captured as OffsetHolder
                // The argument is ignored and a new PackedOffset is built from the holder's
                // current packed value.
                return PackedOffset(data.packed)
            }

            26 -> {
                val inputs = scopeAny as CoordinatesRef
                val applicable = captured as LayoutCallback
                // The coordinates are forwarded unchanged to the captured callback.
                applicable.invoke(inputs)
                return Unit
            }

            27 -> {
                val status = scopeAny as SheetAnchor
                val target = captured as SheetController

                // Any anchor other than Dismissed is accepted; Dismissed is accepted only if
                // canDismiss is true, and then the dismiss handler runs before true is returned;
                // otherwise the answer is false.
                return when {
                    status == SheetAnchor.Dismissed && target.canDismiss() ->
                        target.dismissHandler.dismiss().let { true }

                    status != SheetAnchor.Dismissed -> true
                    else -> false
                }
            }

            28 -> {
                val anchorsSheet = scopeAny as AnchorBuilder
                val screenHeight = captured as Float
                // The sheet is presented at offset 0 and dismissed at the captured height, so a
                // height of 1920 places Dismissed at 1920.
                anchorsSheet.at(SheetAnchor.Presenting, 0f)
                anchorsSheet.at(SheetAnchor.Dismissed, screenHeight)
                return Unit
            }

            else -> {
                // Runs for every kind outside 0 to 28 and yields one qualified entry per type
                // argument, or null when there is no usable type.
                val superType = scopeAny as TypeWithQualifiers
                val type = captured as EnhancementContext

                // Raw flexible types are skipped when the context asks for it.
                if (type.skipRawTypes) {
                    val marker = superType.type
                    val rawType = if (marker != null) {
                        TypeMarkers.asFlexibleType(marker) as? RawFlexibleType
                    } else {
                        null
                    }
                    if (rawType != null) return null
                }

                val classifier = superType.type
                val typeOwnership = superType.qualifiers
                if (classifier == null) return null

                // A type that is not simple falls back to the lower bound of its flexible form,
                // and the non-null assertions throw if neither form yields a simple type.
                var simpleType = TypeMarkers.asSimpleType(classifier)
                if (simpleType == null) {
                    val flexibleType = TypeMarkers.asFlexibleType(classifier)
                    simpleType = if (flexibleType != null) {
                        TypeMarkers.lowerBound(flexibleType) ?: TypeMarkers.asSimpleType(classifier)!!
                    } else {
                        TypeMarkers.asSimpleType(classifier)!!
                    }
                }

                // Without a type constructor there are no parameters to pair, so null is returned.
                val typeConstructor = TypeMarkers.typeConstructorOf(simpleType) ?: return null
                val typeParameters = typeConstructor.parameters
                if (classifier !is TypeExpr) {
                    throw IllegalArgumentException(
                        "ClassicTypeSystemContext couldn't handle: $classifier, ${classifier::class}"
                    )
                }
                val arguments = classifier.arguments()

                // zip stops at the shorter of the parameter and argument lists, so surplus entries
                // on either side are dropped.
                return typeParameters.zip(arguments) { typeParameter, typeArgument ->
                    if (TypeMarkers.isStarProjection(typeArgument)) {
                        // A star projection keeps the outer qualifiers but carries no type.
                        TypeWithQualifiers(null, typeOwnership, typeParameter)
                    } else {
                        val kotlinType = TypeMarkers.projectedType(typeArgument)
                        val resolver =
                            ((type.components as ValueBox).value as ResolutionComponents).qualifierResolver
                        val qualifiers = resolver.extract(typeOwnership, kotlinType.annotations)
                        TypeWithQualifiers(kotlinType, qualifiers, typeParameter)
                    }
                }
            }
        }
    }
}
