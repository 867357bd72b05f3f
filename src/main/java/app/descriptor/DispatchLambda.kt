/*
 * Implements many unrelated one-argument callbacks in a single class, selecting the behaviour by
 * an integer kind fixed at construction and pairing it with one captured object. `invoke` casts
 * its argument and the captured value to the types that branch expects. It then either returns a
 * derived value (a parameter type, a built-in type, a package view, a counter value, a filter
 * decision) or performs a side effect, such as filling a list layout, copying layer properties,
 * clipping a draw or cancelling work. The largest branch reflects over a class's methods,
 * constructors and fields, feeding signature strings and annotations into a visitor whose maps
 * become the returned annotation data.
 */
package app.descriptor

import android.content.Context
import android.os.CancellationSignal
import annotationprocessing.AnnotationReader
import builtins.BuiltInTypes
import builtins.PrimitiveKind
import cache.DiskCache
import canvascontext.CanvasDrawContext
import classmapping.ClassMappings
import com.amplitude.core.platform.Plugin
import composition.ComposableLambdaWrapper
import customcomponents.CustomComponentContext
import app.debugger.DebuggerCustomComponentItem
import app.debugger.DebuggerEventItem
import app.debugger.DebuggerEventItemPropertySection
import app.debugger.DebuggerEventType
import debuggerui.ComposableItemLambda
import app.ui2.ViewModelActionLambda
import descriptorimpl.DefaultPackageViewFactory
import descriptorimpl.ModuleImpl
import descriptorimpl.PackageViewImpl
import descriptorimpl.ValueParameterImpl
import descriptors.CallableDescriptor
import descriptors.ModuleInfo
import drawhelpers.CanvasState
import drawing.DrawingScope
import eventlist.EventDetailItems
import eventlist.PropertyRowLambda
import graphics.LayerPropertiesModifier
import graphics.LayerPropertiesScope
import identities.IdentityStore
import java.io.IOException
import java.lang.reflect.Method
import java.util.AbstractCollection
import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger
import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Lambda
import layers.DrawLayer
import lazylist.ListContentScope
import lazylist.ListIntervalContent
import listkeys.IndexedListLambda
import names.Identifier
import names.QualifiedName
import names.SpecialIdentifiers
import navigation.Route
import navigation.RouteHandler
import lazy.ParamsCursor
import reflection.ClassSignatures
import reflection.JavaClassModel
import requests.PendingCall
import runtime.RuntimeAnnotationSource
import runtime.RuntimeClass
import scopes.ActivityScope
import sdk.SdkScope
import semantics.SemanticsAssignments
import semantics.SemanticsReceiver
import semantics.SemanticsValueHolder
import settings.SdkConfig
import signatures.ClassAnnotationData
import signatures.MemberSignatureKey
import state.FloatSource
import suspending.ResumableContinuation
import targeting.TargetHolder
import tasks.PendingRequest
import threading.NamedThreadFactory
import transforms.CanvasTransform
import types.TypeContext
import upload.EventUploader
import utilcollections.TypeSet
import app.tracking.viewtarget.ViewTarget
import viewtree.ViewCollector
import visitors.MemberAnnotationVisitor
import app.quavevia.QuaveViaItem2

/**
 * The kind and captured values must match: each branch casts captured to its own type, so an
 * instance built with a kind whose branch expects a different captured type fails with
 * ClassCastException when invoked, not when constructed.
 */
public final class DispatchLambda public constructor(
    val kind: Int,
    val captured: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Ignores the context argument and stores the component under kind 12.
     */
    public constructor(component: DebuggerCustomComponentItem?, context: CustomComponentContext?) : this(12, component)

    /**
     * Dispatches on kind; any value outside 0 to 28, negative ones included, falls to the final
     * branch, which cancels a pending call.
     */
    public override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0
             -> {
                // Looks up the parameter at the captured parameter's index in the given callable,
                // so an index beyond that callable's parameter count throws.
                val it = p1 as CallableDescriptor
                val capture = captured as ValueParameterImpl
                return (it.valueParameters[capture.index] as ValueParameterImpl).type
            }

            1
             -> {
                // Sections whose property list is null or empty add nothing, not even a divider.
                // For example, sections with 2, 0 and 3 properties yield header, spacer and event
                // item, then section one's header, 2 rows and a divider, then section three's
                // header, 3 rows and a divider.
                val lazyColumn = p1 as ListContentScope
                ListContentScope.addItem(lazyColumn, null, EventDetailItems.header, 3)
                ListContentScope.addItem(lazyColumn, null, EventDetailItems.spacer, 3)
                val dbgEvent = captured as DebuggerEventItem
                val eventContent = ComposableItemLambda(4, dbgEvent)
                ListContentScope.addItem(lazyColumn, null, ComposableLambdaWrapper(eventContent, true, -1798672164), 3)
                for (section in dbgEvent.propertySections as List<DebuggerEventItemPropertySection>) {
                    val properties = section.properties
                    if (properties != null && !properties.isEmpty()) {
                        val sectionContent = ComposableItemLambda(3, section)
                        ListContentScope.addItem(lazyColumn, null, ComposableLambdaWrapper(sectionContent, true, 940154926), 3)
                        val list = CollectionsKt.B0(section.properties)
                        val size = list.size
                        val contentType = IndexedListLambda(list, 6)
                        val rowContent = PropertyRowLambda(list, 0)
                        val itemContent = ComposableLambdaWrapper(rowContent, true, 802480018)
                        // Row items are added through the interval-content view of the same scope,
                        // so the scope object must also be a ListIntervalContent.
                        val intervalContent = lazyColumn as ListIntervalContent
                        intervalContent.addItems(size, null, contentType, itemContent)
                        ListContentScope.addItem(intervalContent, null, EventDetailItems.divider, 3)
                    }
                }
                return Unit
            }

            2
             -> {
                val kotlinClass = p1 as RuntimeClass
                val store = captured as IdentityStore
                // The annotation and constant maps are filled through the visitor while members
                // are walked, and all three maps are returned together.
                val memberAnnotations = HashMap<Any?, Any?>()
                val memberConstants = HashMap<Any?, Any?>()
                val parameterDefaults = HashMap<Any?, Any?>()
                val visitor = MemberAnnotationVisitor(store, memberAnnotations, memberConstants)
                val klass = kotlinClass.klass
                for (method in klass.declaredMethods) {
                    val methodName = Identifier.identifier(method.name)
                    // Builds a signature of the form "(" plus each parameter type's descriptor
                    // plus ")" plus the return type's descriptor. For example, two parameters with
                    // descriptors P1 and P2 and return descriptor R give "(P1P2)R".
                    val builder = StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        builder.append(ClassSignatures.descriptor(parameterType))
                    }
                    val desc = builder.append(")").append(ClassSignatures.descriptor(method.returnType)).toString()
                    val methodVisitor = visitor.visitMethod(methodName, desc)
                    for (annotation in method.declaredAnnotations) {
                        AnnotationReader.visitAnnotation(methodVisitor, annotation)
                    }
                    val parameterAnnotations = method.parameterAnnotations
                    // Each annotation is reported with the zero-based position of the parameter
                    // that carries it.
                    for (index in parameterAnnotations.indices) {
                        for (annotation in parameterAnnotations[index]) {
                            val annotationType = ClassMappings.javaClassOf(ClassMappings.annotationClassOf(annotation))
                            val classReference = ClassSignatures.classReference(annotationType)
                            val argumentVisitor = methodVisitor.H(index, classReference, RuntimeAnnotationSource(annotation))
                            if (argumentVisitor != null) {
                                AnnotationReader.visitArguments(argumentVisitor, annotation, annotationType)
                            }
                        }
                    }
                    methodVisitor.a()
                }
                for (constructor in klass.declaredConstructors) {
                    val constructorName = SpecialIdentifiers.CONSTRUCTOR
                    // Constructors are keyed under the special constructor identifier, and their
                    // signature always ends with ")V" whatever the parameter types.
                    val builder = StringBuilder("(")
                    for (parameterType in constructor.parameterTypes) {
                        builder.append(ClassSignatures.descriptor(parameterType))
                    }
                    val desc = builder.append(")V").toString()
                    val constructorVisitor = visitor.visitMethod(constructorName, desc)
                    for (annotation in constructor.declaredAnnotations) {
                        AnnotationReader.visitAnnotation(constructorVisitor, annotation)
                    }
                    val parameterAnnotations = constructor.parameterAnnotations
                    // Constructors with no parameter annotations skip the loop entirely, so the
                    // shift is only computed when there is something to report.
                    if (parameterAnnotations.size != 0) {
                        // Leading parameters without annotation entries shift the indices
                        val shift = constructor.parameterTypes.size - parameterAnnotations.size
                        for (index in parameterAnnotations.indices) {
                            for (annotation in parameterAnnotations[index]) {
                                val annotationType = ClassMappings.javaClassOf(ClassMappings.annotationClassOf(annotation))
                                val classReference = ClassSignatures.classReference(annotationType)
                                // For example, with 3 parameter types but only 2 annotation
                                // arrays, the shift is 1, so the annotations in array 0 are
                                // reported for parameter 1.
                                val argumentVisitor = constructorVisitor.H(index + shift, classReference, RuntimeAnnotationSource(annotation))
                                if (argumentVisitor != null) {
                                    AnnotationReader.visitArguments(argumentVisitor, annotation, annotationType)
                                }
                            }
                        }
                    }
                    constructorVisitor.a()
                }
                for (field in klass.declaredFields) {
                    val fieldName = Identifier.identifier(field.name)
                    val desc = ClassSignatures.descriptor(field.type)
                    // Field signatures are keyed as name#descriptor
                    val signature = MemberSignatureKey(fieldName.asString() + "#" + desc)
                    // The annotations collected for one field go into a fresh list, which is
                    // stored under the field's signature only when non-empty, so unannotated
                    // fields leave no entry.
                    val annotations = ArrayList<Any?>()
                    for (annotation in field.declaredAnnotations) {
                        val annotationType = ClassMappings.javaClassOf(ClassMappings.annotationClassOf(annotation))
                        val classReference = ClassSignatures.classReference(annotationType)
                        val source = RuntimeAnnotationSource(annotation)
                        val argumentVisitor = (visitor.store as IdentityStore).loadAnnotation(classReference, source, annotations)
                        if (argumentVisitor != null) {
                            AnnotationReader.visitArguments(argumentVisitor, annotation, annotationType)
                        }
                    }
                    if (!annotations.isEmpty()) {
                        (visitor.fieldAnnotations as HashMap<Any?, Any?>).put(signature, annotations)
                    }
                }
                return ClassAnnotationData(memberAnnotations, memberConstants, parameterDefaults)
            }

            3
             -> {
                val receiver = p1 as LayerPropertiesScope
                val scope = captured as LayerPropertiesModifier
                // Translation is always reset to zero and the render effect to null, whatever the
                // modifier holds; the other transform values are copied across.
                receiver.setScaleX(scope.scaleX)
                receiver.setScaleY(scope.scaleY)
                receiver.setAlpha(scope.alpha)
                receiver.setTranslationX(0f)
                receiver.setTranslationY(0f)
                receiver.setShadowElevation(scope.shadowElevation)
                val shadow = scope.shadow
                // Shadow, clip, compositing strategy and colour space are assigned directly, and
                // each ORs its own bit into dirtyFlags only when the new value differs, so an
                // unchanged value leaves the flags as they were.
                if (receiver.shadow != shadow) {
                    receiver.dirtyFlags = receiver.dirtyFlags or 1024
                    receiver.shadow = shadow
                }
                val clip = scope.clip
                if (receiver.clip != clip) {
                    receiver.dirtyFlags = receiver.dirtyFlags or 2048
                    receiver.clip = clip
                }
                receiver.setRotationY(scope.rotationY)
                receiver.setRotationZ(scope.rotationZ)
                receiver.setCameraDistance(scope.cameraDistance)
                receiver.setRenderEffect(null)
                receiver.setRotationX(scope.rotationX)
                receiver.setTransformOrigin(scope.transformOrigin)
                val compositingStrategy = scope.compositingStrategy
                if (receiver.compositingStrategy != compositingStrategy) {
                    receiver.dirtyFlags = receiver.dirtyFlags or 32768
                    receiver.compositingStrategy = compositingStrategy
                }
                val colorSpace = scope.colorSpace
                if (receiver.colorSpace != colorSpace) {
                    receiver.dirtyFlags = receiver.dirtyFlags or 524288
                    receiver.colorSpace = colorSpace
                }
                return Unit
            }

            4
             -> {
                // Only a non-null throwable cancels the signal; completing with null leaves it
                // untouched.
                if ((p1 as Throwable?) != null) {
                    (captured as CancellationSignal).cancel()
                }
                return Unit
            }

            5
             -> {
                // Copies the holder's current value onto the semantics receiver each time this is
                // invoked.
                SemanticsAssignments.assign(p1 as SemanticsReceiver, (captured as SemanticsValueHolder).value)
                return Unit
            }

            6
             -> {
                val it = p1 as MutableList<Any?>
                // Appends the float source's current value to the list and always reports true.
                it.add((captured as FloatSource).invoke() as Float)
                return true
            }

            7
             -> {
                val it = p1 as ViewTarget
                (captured as TargetHolder).target = it
                return Unit
            }

            8
             -> {
                // Returns the hash of the key of the item at the given index as a Long; an
                // out-of-range index throws.
                val index = (p1 as Number).toInt()
                val list = captured as List<*>
                return (list[index] as QuaveViaItem2).key.hashCode().toLong()
            }

            9
             -> {
                val drawScope = p1 as DrawingScope
                val contentSizeObserveLayerWrapper = captured as DrawLayer
                val path = contentSizeObserveLayerWrapper.outlinePath
                // Clipping happens only when all three conditions hold; otherwise the content is
                // drawn without a clip.
                if (contentSizeObserveLayerWrapper.clip && contentSizeObserveLayerWrapper.hasOutline && path != null) {
                    val drawContext = drawScope.drawContext()
                    val previousSize = drawContext.size()
                    // The canvas is saved before clipping and restored in finally, so the clip and
                    // size are undone even if drawing the content throws.
                    drawContext.canvas().save()
                    try {
                        ((drawContext.transform as CanvasTransform).drawContext as CanvasDrawContext).canvas().clipPath(path)
                        contentSizeObserveLayerWrapper.drawContent(drawScope)
                    } finally {
                        CanvasState.restoreCanvas(drawContext, previousSize)
                    }
                } else {
                    contentSizeObserveLayerWrapper.drawContent(drawScope)
                }
                return Unit
            }

            10
             -> {
                val type = p1 as DebuggerEventType
                (captured as ViewModelActionLambda).invoke(type)
                return Unit
            }

            11
             -> {
                p1 as String
                // The thread name is ignored; getAndIncrement returns the counter's value before
                // the increment, so a counter starting at 0 gives 0 on the first call and 1 on the
                // second.
                return ((captured as NamedThreadFactory).threadCount as AtomicInteger).getAndIncrement()
            }

            12  -> {
                p1 as Context
                captured as DebuggerCustomComponentItem
                throw NullPointerException()
            }

            13
             -> {
                val route = p1 as Route
                val it = captured as RouteHandler
                // The handler processes the route first, and its optional listener is notified
                // afterwards with the same route.
                it.handle(route)
                val listener = it.onRoute
                if (listener != null) {
                    listener.invoke(route)
                }
                return Unit
            }

            14
             -> {
                p1 as Throwable?
                (captured as ActivityScope).finish(null)
                return Unit
            }

            15
             -> {
                p1 as ParamsCursor
                // The cursor is ignored; this always returns the same captured config.
                return (captured as SdkConfig)
            }

            16
             -> {
                p1 as ParamsCursor
                // The cursor is ignored; this always returns the same captured scope.
                return (captured as SdkScope)
            }

            17
             -> {
                val module = p1 as ModuleInfo
                // Builds the array-of-string type from the given module's own built-ins, using the
                // captured built-ins only for the string element type.
                return module.builtIns.arrayTypeOf((captured as BuiltInTypes).stringType)
            }

            18
             -> {
                val set = captured as TypeSet
                // Adds the argument to the captured type set as-is, without a cast.
                set.add(p1)
                return Unit
            }

            19
             -> {
                val fqName = p1 as QualifiedName
                val module = captured as ModuleImpl
                // The package view is created directly from the module, the qualified name and the
                // module's storage manager.
                val factory = module.packageViewFactory
                val storageManager = module.storageManager
                factory as DefaultPackageViewFactory
                return PackageViewImpl(module, fqName, storageManager)
            }

            20
             -> {
                val collection = p1 as ArrayList<Any?>
                val views = (captured as ViewCollector).views as AbstractCollection<Any?>
                // Appends every collected element to the collector's views and returns that same
                // views collection, not a copy.
                views.addAll(collection)
                return views
            }

            21
             -> {
                val it = p1 as ModuleInfo
                // Resolves the captured primitive kind against the given module's built-ins.
                return it.builtIns.primitiveTypeOf(captured as PrimitiveKind)
            }

            22
             -> {
                p1 as ModuleInfo
                // The module is ignored; this returns the captured type context.
                return (captured as TypeContext)
            }

            23
             -> {
                (captured as ResumableContinuation<Any?>).resumeWith(Result.success(p1))
                return Unit
            }

            24
             -> {
                val it = p1 as Method
                val classModel = captured as JavaClassModel
                val include: Boolean
                // Synthetic methods are always excluded. For enum classes, values() with no
                // parameters and valueOf with exactly one String parameter are excluded too. For
                // example, valueOf(String) gives false, while valueOf(Int) or values(Int) gives
                // true.
                if (!it.isSynthetic) {
                    if (classModel.klass.isEnum) {
                        val name = it.name
                        // Skip the enum's values() and valueOf(String) methods
                        val isEnumAccessor: Boolean
                        if (name == "values") {
                            val parameterTypes = it.parameterTypes
                            isEnumAccessor = parameterTypes.size == 0
                        } else if (name == "valueOf") {
                            isEnumAccessor = Arrays.equals(it.parameterTypes, arrayOf<Class<*>>(String::class.java))
                        } else {
                            isEnumAccessor = false
                        }
                        include = !isEnumAccessor
                    } else {
                        include = true
                    }
                } else {
                    include = false
                }
                return include
            }

            25
             -> {
                val it = p1 as Throwable?
                val request = captured as PendingRequest
                // Fails the waiting continuation with the given throwable, possibly null, and then
                // clears it, so a second invocation finds no continuation and does nothing.
                val continuation = request.continuation
                if (continuation != null) {
                    continuation.fail(it)
                }
                request.continuation = null
                return Unit
            }

            26   -> {
                p1 as IOException?
                (captured as DiskCache).hasErrors = true
                return Unit
            }

            27
             -> {
                // True reports the upload tag and false reports the retry-limit tag to the
                // uploader's status listener.
                val tag = if (p1 as Boolean) "#!upload" else "#!maxRetryAttemptReached"
                (captured as EventUploader).statusListener.onStatus(tag)
                return Unit
            }

            28
             -> {
                // Compares by identity, so only the very same plugin instance matches, and two
                // nulls also match.
                return ((p1 as Plugin?) === (captured as Plugin?))
            }

            else
             -> {
                p1 as Throwable?
                (captured as PendingCall).cancel()
                return Unit
            }
        }
    }
}
