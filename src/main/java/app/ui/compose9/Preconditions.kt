/*
 * Gathers static helpers in a companion object: precondition checks that throw
 * IllegalArgumentException, IllegalStateException, IndexOutOfBoundsException or
 * NullPointerException and format their message only on failure, reflection helpers, Kotlin and
 * Java class mapping, enum mapping, text-unit packing, Task awaiting and several composable
 * screens. Reflection runs invokeComposable, then findMethodByArguments, then findMatchingMethod,
 * then invokeComposableMethod, which pads the call with the Composer and trailing Int and Long
 * parameters. Each composable opens a restart group, folds per-argument change bits into dirty,
 * skips its body when nothing changed and registers a restart lambda that calls it again with bit
 * 0 of changed set.
 */
package app.ui.compose9

import android.util.Log
import app.richtext.FlowTextContent
import clickabletext.LabelClickListener
import app.theme.AppColors
import colors.ColorLocals
import com.bumptech.glide.f_2
import com.google.common.util.concurrent.ListenableFuture
import composables.ComposableLambdas
import config.SharedConfig
import content.PickerContent
import core.SharedHolder
import data.CheckedValue
import descriptors.DescriptorVisibilities
import descriptors.DescriptorVisibility
import descriptors.MemberKind
import app.activity.Module
import draw.Clipping
import effects.SuspendBlocks
import fields.CountedTextFields
import fields.FocusEffects
import focus.FocusManager
import focus.FocusModifiers
import androidx.compose.ui.focus.FocusRequester
import foundation.FoundationModifiers
import headers.SectionHeaders
import images.RemoteImages
import insets.KeyboardInsets
import app.ui.compose6.KeyboardState
import androidx.compose.foundation.layout.Arrangement
import layout.BoxScopeInstance
import layout.Boxes
import layout.Columns
import layout.Layouts
import layout.SizeModifiers
import material.Texts
import measure.ContentScales
import metadata.MemberKindProto
import metadata.VisibilityProto
import modifiers.ClickModifiers
import node.NodeOps
import platform.CompositionLocals
import profile.UserImageItem
import review.ReviewManager
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import androidx.compose.runtime.MutableState
import runtime.RuntimeOps
import search.SearchHeaderItem
import searchui.SearchActionContent
import service.SharedService
import shape.Shapes
import sheet.BottomSheets
import style.TextDecoration
import tasks.Task
import text.AnnotatedStringBuilder
import text.ClickableLink
import text.LinkListener
import text.MutableRange
import di.factories.SpanStyle
import text.StringAnnotation
import text.TextLinkStyles
import app.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import textinput.KeyboardOptions
import theme.DimensionLocals
import theme.Dimensions
import theme.Typography
import theme.TypographyLocals
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.Materializer
import units.TextUnitTypes
import units.TextUnits
import units.UnitChecks
import java.io.Closeable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.ceil
import kotlin.reflect.KClass
import kotlinx.coroutines.suspendCancellableCoroutine
import org.quasania.android.R

// Util functions
abstract class Preconditions {

    abstract fun isReady(): Boolean

    abstract fun setPrimaryFlag(value: Boolean)

    abstract fun setSecondaryFlag(value: Boolean)

    companion object {
        // With @JvmField this and the two fields below are plain mutable static fields that Java
        // callers read and write directly; they start null and nothing in this class assigns them.
        @JvmField
        var holder: SharedHolder? = null

        @JvmField
        var config: SharedConfig? = null

        @JvmField
        var service: SharedService? = null

        @JvmStatic
        fun checkState(value: Boolean) {
            if (!value) throw IllegalStateException()
        }

        @JvmStatic
        fun Closeable?.closeWithSuppressed(cause: Throwable?) {
            if (this == null) return
            // With no earlier failure, an exception from close() propagates to the caller
            // unchanged.
            if (cause == null) {
                close()
            } else {
                try {
                    close()
                } catch (closeException: Throwable) {
                    // With an earlier failure, the close exception is attached to cause as
                    // suppressed and swallowed, so the caller still sees the first error rather
                    // than the one raised while cleaning up.
                    cause.addSuppressed(closeException)
                }
            }
        }

        @JvmStatic
        fun logDebug(tag: String, message: String) {
            if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, message)
            }
        }

        @JvmStatic
        fun VisibilityProto?.toVisibility(): DescriptorVisibility {
            // Maps each proto visibility onto the descriptor visibility of the same name; null and
            // any value not listed fall into else and become PRIVATE.
            return when (this) {
                VisibilityProto.INTERNAL -> DescriptorVisibilities.INTERNAL
                VisibilityProto.PRIVATE -> DescriptorVisibilities.PRIVATE
                VisibilityProto.PRIVATE_TO_THIS -> DescriptorVisibilities.PRIVATE_TO_THIS
                VisibilityProto.PROTECTED -> DescriptorVisibilities.PROTECTED
                VisibilityProto.PUBLIC -> DescriptorVisibilities.PUBLIC
                VisibilityProto.LOCAL -> DescriptorVisibilities.LOCAL
                else -> DescriptorVisibilities.PRIVATE
            }
        }

        @JvmStatic
        fun logServiceConnectionError(message: String) {
            if (Log.isLoggable("ServiceConnection", Log.ERROR)) {
                Log.e("ServiceConnection", message)
            }
        }

        @JvmStatic
        fun logServiceConnectionException(message: String, throwable: Exception) {
            if (Log.isLoggable("ServiceConnection", Log.ERROR)) {
                Log.e("ServiceConnection", message, throwable)
            }
        }

        // Scans methods in array order and returns the first whose name matches and whose
        // parameter list lines up one to one with argTypes; a parameter matches when both sides
        // give the same Kotlin class or the declared type is assignable from the given one. Throws
        // NoSuchMethodException when nothing qualifies. When methods comes from
        // getDeclaredMethods, that array has no set order, so with several candidates the one
        // picked is not fixed.
        @Suppress("NullableProblems")
        @Throws(NoSuchMethodException::class)
        @JvmStatic
        fun findMatchingMethod(
            methods: Array<Method>,
            name: String,
            vararg argTypes: Class<*>
        ): Method {
            var method: Method? = null

            for (m1 in methods) {
                // The "$name-" prefix also accepts JVM names that carry a dash and suffix after
                // the Kotlin name, as mangled Kotlin functions do.
                if (name == m1.name || m1.name.startsWith("$name-")) { // check name
                    // name matches, check parameters
                    val clzParams = m1.parameterTypes
                    val inputParams = Arrays.copyOf(argTypes, argTypes.size)
                    // A differing parameter count skips the candidate at once, so a method with
                    // default or vararg parameters matches only when argTypes spells out the full
                    // list.
                    if (clzParams.size == inputParams.size) {
                        val result: MutableList<Boolean> = ArrayList(clzParams.size)
                        for (i in clzParams.indices) {
                            val expected = clzParams[i]
                            val actual = inputParams[i]
                            result.add(
                                expected.getKClass() == actual.getKClass() || expected.isAssignableFrom(actual)
                            )
                        }
                        when {
                            // Only a zero-parameter candidate leaves result empty, so with no
                            // argTypes the first zero-parameter method of that name wins.
                            result.isEmpty() -> {
                                method = m1
                                break
                            }
                            else -> {
                                // Every position must match; one false is enough to reject the
                                // candidate and move on to the next method.
                                var methodFound = true
                                for (matches in result) {
                                    if (!matches) {
                                        methodFound = false
                                        break
                                    }
                                }
                                if (methodFound) {
                                    method = m1
                                    break
                                }
                            }
                        }
                    }
                }
                // go to the next method
            }

            // Reached only when the loop ran out without a break.
            if (method == null) {
                throw NoSuchMethodException("$name not found")
            }
            return method
        }

        // Derives argument types from runtime values, appends Composer and the trailing Int flags
        // a composable method takes, and searches clazz's declared methods. Example: args ("a", 1)
        // give [String, Integer], one Int flag, so the search is for (String, Integer, Composer,
        // int).
        @JvmStatic
        fun findMethodByArguments(
            clazz: Class<*>,
            name: String,
            vararg argTypes: Any?
        ): Method? { // returns null if the method cannot be found.
            val types: MutableList<Class<*>> = ArrayList()
            for (arg in argTypes) {
                // A null argument has no class and is dropped, so the searched signature is
                // shorter than the call; that search then usually fails and the name-only fallback
                // below decides.
                val type = arg?.javaClass
                if (type != null) {
                    types.add(type)
                }
            }

            val inputParams = types.toTypedArray()
            try {
                // one Int parameter follows the composer for every 10 arguments
                val itemCount = inputParams.size
                // Zero arguments still need one flag Int; otherwise ceil(n / 10): 3 arguments give
                // 1 Int, 10 give 1, 11 give 2.
                val intsCount = when (itemCount) {
                    0 -> 1
                    else -> ceil(itemCount / 10.0).toInt()
                }
                val primTypes: MutableList<Class<*>> = ArrayList()
                for (i in 0 until intsCount) {
                    primTypes.add(Int::class.javaPrimitiveType!!)
                }
                val methodsToSearch = clazz.declaredMethods
                // Order matters: argument types first, then Composer, then the Int flags,
                // mirroring the parameter layout findMatchingMethod compares against.
                val allTypes = types.also { it.add(
                    Composer::class.java) }
                    .also { it.addAll(primTypes) }
                return findMatchingMethod(
                    methodsToSearch,
                    name,
                    *allTypes.toTypedArray()
                )
            } catch (e: ReflectiveOperationException) {
                // NoSuchMethodException from the typed search lands here; the fallback returns the
                // first declared method with a matching name, ignoring parameters entirely.
                try {
                    for (m1 in clazz.declaredMethods) {
                        // look for it by name
                        if (m1.name == name || m1.name.startsWith("$name-")) {
                            return m1
                        }
                    }
                } catch (ignored: ReflectiveOperationException) {
                }
            }
            // Reached when neither the typed search nor the name search found anything.
            return null
        }

        // Wraps a Java class as a KClass; findMatchingMethod compares parameter types through
        // this.
        @JvmStatic
        fun Class<*>.getKClass(): KClass<*> = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(this)

        // Asks the annotation instance for its annotation type through the Java interface and
        // returns it as a KClass.
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        @JvmStatic
        fun Annotation.annotationKClass(): KClass<*> =
            (this as java.lang.annotation.Annotation).annotationType().getKClass()

        // Casts the receiver to ClassBasedDeclarationContainer, so a KClass implementation that is
        // not one fails with ClassCastException.
        @JvmStatic
        public val <T : Any> KClass<T>.javaClass: Class<T>
            @Suppress("UNCHECKED_CAST")
            get() = (this as ClassBasedDeclarationContainer).jClass as Class<T>

        // Returns the boxed class for a primitive KClass, e.g. a KClass whose Java class is int
        // yields java.lang.Integer; a non-primitive class is returned as is.
        @JvmStatic
        public val <T : Any> KClass<T>.javaObjectType: Class<T>
            @Suppress("UNCHECKED_CAST")
            get() {
                val jClass = (this as ClassBasedDeclarationContainer).jClass
                // The switch goes by the primitive's Java name; a primitive with a name not listed
                // falls through to the unchanged class on the last line.
                if (jClass.isPrimitive) {
                    when (jClass.name) {
                        "boolean" -> return java.lang.Boolean::class.java as Class<T>
                        "byte" -> return java.lang.Byte::class.java as Class<T>
                        "char" -> return java.lang.Character::class.java as Class<T>
                        "short" -> return java.lang.Short::class.java as Class<T>
                        "int" -> return java.lang.Integer::class.java as Class<T>
                        "float" -> return java.lang.Float::class.java as Class<T>
                        "long" -> return java.lang.Long::class.java as Class<T>
                        "double" -> return java.lang.Double::class.java as Class<T>
                        "void" -> return java.lang.Void::class.java as Class<T>
                    }
                }
                return jClass as Class<T>
            }

        // Inverse of javaObjectType: a primitive class is returned unchanged, each wrapper maps to
        // its primitive, and every other class, such as String, gives null.
        @JvmStatic
        val <T : Any> KClass<T>.primitiveType: Class<T>?
            @Suppress("UNCHECKED_CAST")
            get() {
                val jClass = (this as ClassBasedDeclarationContainer).jClass
                if (jClass.isPrimitive) return jClass as Class<T>
                return when (jClass.name) {
                    "java.lang.Boolean" -> Boolean::class.javaPrimitiveType as Class<T>
                    "java.lang.Byte"    -> Byte::class.javaPrimitiveType as Class<T>
                    "java.lang.Character" -> Char::class.javaPrimitiveType as Class<T>
                    "java.lang.Short" -> Short::class.javaPrimitiveType as Class<T>
                    "java.lang.Integer" -> Int::class.javaPrimitiveType as Class<T>
                    "java.lang.Float" -> Float::class.javaPrimitiveType as Class<T>
                    "java.lang.Long" -> Long::class.javaPrimitiveType as Class<T>
                    "java.lang.Double" -> Double::class.javaPrimitiveType as Class<T>
                    "java.lang.Void" -> Void.TYPE as Class<T>
                    else -> null
                }
            }

        // Packs value into a Long: unitType supplies the high 32 bits and the float's raw bits
        // fill the low 32, which is the layout checkSpecified and checkSameType read back.
        @JvmStatic
        fun packFloatToLong(value: Float, unitType: Long): Long {
            // The 0xffffffff mask stops sign extension: -1.0f has raw bits 0xBF800000, a negative
            // Int, and without the mask its widening would set every high bit and overwrite
            // unitType.
            return unitType or (value.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun packInt(value: Int): Long {
            return packFloatToLong(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun packDouble(value: Double): Long {
            return packFloatToLong(value.toFloat(), 4294967296L)
        }

        // Loads path by name, resolves name through findMethodByArguments and calls it with
        // composer; any exception is logged as a warning and then rethrown unchanged to the
        // caller.
        @JvmStatic
        fun invokeComposable(
            path: String,
            name: String,
            composer: Composer?,
            vararg invokeParams: Any?
        ) {
            var composableClass: Class<*>? = null
            var method: Method? = null
            var isStatic = false
            try {
                composableClass = Class.forName(path)
                method = findMethodByArguments(composableClass, name, *invokeParams)
                    ?: throw NoSuchMethodException("Composable $path.$name not found")
                // Lifts Java access checks so private or internal methods can be invoked too.
                method.setAccessible(true)
                isStatic = java.lang.reflect.Modifier.isStatic(method.modifiers)
                if (isStatic) {
                    invokeComposableMethod(method, null, composer, *invokeParams)
                } else {
                    // A non-static method needs a receiver, built here through the public
                    // no-argument constructor; a class without one fails with
                    // NoSuchMethodException.
                    val instance: Any? = composableClass.getConstructor().newInstance()
                    invokeComposableMethod(method, instance, composer, *invokeParams)
                }
            } catch (e: Exception) {
                // The throwable argument is null, so this log line carries only the text; the
                // stack trace travels with the rethrown exception.
                Log.w("PreviewLogger", "Failed to invoke Composable Method '$path.$name'", null)
                throw e
            }
        }

        // Lays out the full argument array for a composable method: the caller's values, then
        // composer at the last Composer parameter, then Int flags set to 0 and Long flags set to a
        // fixed value. Throws IllegalStateException when the counts do not add up to the method's
        // total parameters.
        @JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun invokeComposableMethod(
            method: Method,
            instance: Any?,
            composer: Composer?,
            vararg invokeParams: Any?
        ) {
            val javaParamTypes = method.parameterTypes
            // indexOfLast returns -1 when no parameter is Composer; then the computed counts total
            // 0, so only a method with no parameters passes the check below.
            val composerParamIdx =
                javaParamTypes.indexOfLast { javaParamType -> javaParamType == Composer::class.java }

            // after the composer: one Int per 10 parameters, then one Int per 31 parameters
            val intParamCount =
                if (composerParamIdx != 0) ceil((composerParamIdx + (if (instance != null) 1 else 0)) / 10.0).toInt()
                else 1

            // Example: static (String, Int, Composer, int) has the composer at 2, intParamCount
            // ceil(2 / 10) = 1, ints at 3, longs start at 4, which equals the size, so
            // longParamCount is 0.
            val intParamIndex = composerParamIdx + 1
            val longParamIndex = intParamIndex + intParamCount
            // With 12 parameters before the composer on a static method: 2 Ints at 13 and 14,
            // longs start at 15, and a 16-parameter method gets ceil(12 / 31) = 1 Long.
            val longParamCount =
                if (javaParamTypes.size != longParamIndex) ceil(composerParamIdx / 31.0).toInt() else 0
            // Guards against signatures the layout rule above cannot describe, rather than
            // invoking with misplaced arguments.
            if (longParamIndex + longParamCount != javaParamTypes.size) {
                throw IllegalStateException("params don't add up to total params")
            }

            // Each index gets its value by which range it falls in; the ranges cover 0 until size
            // without gaps, so the error branch is there only for the compiler's exhaustiveness.
            val allParams: Array<Any?> = Array(javaParamTypes.size) {
                when (it) {
                    in 0 until composerParamIdx -> {
                        // Values fill the leading slots by position; slots beyond invokeParams get
                        // a zero of the right primitive type or null, since invoke rejects null
                        // for primitive parameters.
                        if (it < invokeParams.size) invokeParams[it] else when (
                            method.parameterTypes[it].name) {
                            "double" -> 0.0
                            "float" -> 0.0f
                            "long" -> 0L
                            "int" -> 0
                            "boolean" -> false
                            "char" -> '\u0000'
                            "byte" -> 0.toByte()
                            "short" -> 0.toShort()
                            else -> null
                        }
                    }
                    // Only the last Composer parameter receives composer; any earlier one falls in
                    // the range above and takes a value from invokeParams.
                    composerParamIdx -> {
                        composer
                    }
                    in intParamIndex until longParamIndex -> {
                        // Every change-flag Int is 0.
                        0
                    }
                    in longParamIndex until longParamIndex + longParamCount -> {
                        // Every Long flag slot receives this same constant.
                        2097151
                    }
                    else -> error("Unexpected index")
                }
            }
            // A static method ignores instance, which invokeComposable passes as null for statics.
            method.invoke(instance, *allParams)
        }

        // Null maps to DECLARATION; each listed proto kind maps to the kind of the same name, and
        // any other value also becomes DECLARATION.
        @JvmStatic
        fun MemberKindProto?.toCallableKind(): MemberKind {
            return if (this == null) MemberKind.DECLARATION
            else when (this) {
                MemberKindProto.DECLARATION -> MemberKind.DECLARATION
                MemberKindProto.FAKE_OVERRIDE -> MemberKind.FAKE_OVERRIDE
                MemberKindProto.DELEGATION -> MemberKind.DELEGATION
                MemberKindProto.SYNTHESIZED -> MemberKind.SYNTHESIZED
                else -> MemberKind.DECLARATION
            }
        }

        // Creates a fresh Module, runs the declaration block with it as receiver, then returns
        // that same instance.
        @JvmStatic
        fun buildModule(moduleDeclaration: Module.() -> Unit): Module {
            val module = Module()
            moduleDeclaration(module)
            return module
        }

        // Suspends until the review flow task finishes; a null result throws NullPointerException
        // through !! and a failed task rethrows its exception here.
        @JvmStatic
        suspend fun ReviewManager.requestReviewInfo(): Any {
            val task = requestReviewFlow()
            return awaitTask(task)!!
        }

        // Bridges a Task to a coroutine; cancelling the waiting coroutine leaves the task running,
        // since the cancellation handler does nothing.
        @JvmStatic
        suspend fun <T> awaitTask(task: Task<T>): T = suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { }
            // A task that has already finished resumes at once, because listeners added later are
            // not relied on here.
            if (task.isComplete) {
                if (task.isSuccessful) {
                    continuation.resume(task.result)
                } else {
                    // The failure path assumes a failed task carries an exception; !! throws
                    // NullPointerException if it does not.
                    continuation.resumeWithException(task.exception!!)
                }
            } else {
                // For a running task, whichever listener fires first resumes the continuation with
                // the result or the exception.
                task.addOnSuccessListener { continuation.resume(it) }
                task.addOnFailureListener { continuation.resumeWithException(it) }
            }
        }

        // Third ServiceConnection logger: writes at WARN with the stack trace, gated on WARN being
        // loggable for that tag.
        @JvmStatic
        fun logServiceConnectionWarning(
            message: String,
            throwable: Exception
        ) {
            if (Log.isLoggable(
                    "ServiceConnection",
                    Log.WARN
                )
            ) {
                Log.w("ServiceConnection", message, throwable)
            }
        }

        // Shows a bottom sheet headed by the profile_pick_head string whose body is a remembered
        // PickerContent over avatars; onCancel goes to the sheet and onAvatarSelected to the
        // picker.
        @JvmStatic
        fun AvatarPickerSheet(
            onCancel: () -> Unit,
            onAvatarSelected: (Any?) -> Unit,
            avatars: List<Any>,
            composer: Composer?,
            changed: Int
        ) {
            composer as Composer

            composer.startRestartGroup(-1481762270)

            // Unlike the screens below, every argument is compared on each call regardless of the
            // caller's changed bits: a changed argument sets 4, 32 or 256 in its slot, an
            // unchanged one 2, 16 or 128.
            val dirty = (if (composer.changedInstance(onCancel)) 4 else 2) or changed or
                (if (composer.changedInstance(onAvatarSelected)) 32 else 16) or
                (if (composer.changedInstance(avatars)) 256 else 128)

            // Mask 0x93 keeps bit 0 and the low bit of each slot. When all three arguments are
            // unchanged (2, 16, 128) and bit 0 is clear the result is 146 and the body is skipped;
            // if onCancel changed its slot holds 4, bit 1 is clear, giving 0x90, so the body runs.
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)
            ) {
                // (dirty shl 12) and 0xe000 moves onCancel's bits 1-3 to bits 13-15, the slot of
                // the fifth argument, which is where onCancel is passed; 0x180000 sets bits in the
                // slot of the seventh argument, the remembered lambda.
                BottomSheets.bottomSheet(
                    null,
                    f_2.a0(composer, R.string.profile_pick_head),
                    0L,
                    null,
                    onCancel,
                    null,
                    ComposableLambdas.rememberComposableLambda(
                        -410696053,
                        PickerContent(20, avatars, onAvatarSelected),
                        composer
                    ),
                    composer,
                    ((dirty shl 12) and 0xe000) or 0x180000,
                    45
                )
            } else {
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when nothing read in this group can trigger a restart,
            // and then no restart lambda is registered.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart call reuses the captured arguments and sets bit 0 of changed.
                scope.updateScope { restartComposer: Composer?, _: Int ->
                    AvatarPickerSheet(onCancel, onAvatarSelected, avatars, restartComposer, changed or 1)
                }
            }
        }

        // Draws the avatar as two nested Box nodes: an outer one centred with a bare Modifier, and
        // an inner one carrying clip, click, border and padding that holds the remote image, which
        // is sized and centred.
        @JvmStatic
        fun UserAvatar(
            onClick: () -> Unit,
            item: UserImageItem,
            composer: Composer?,
            changed: Int
        ) {
            composer as Composer

            composer.startRestartGroup(-742117576)

            // Arguments are compared every call; onClick by instance and item by instance, so a
            // new but equal item still counts as changed.
            val dirty = changed or (if (composer.changedInstance(onClick)) 4 else 2) or
                (if (composer.changedInstance(item)) 32 else 16)

            // Mask 0x13 keeps bit 0 and the low bits of both slots; 18 means both unchanged (2 and
            // 16) with bit 0 clear, so only then is the body skipped.
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)
            ) {
                // outer box, centred
                val center = Alignment.Center
                // The policy, locals, key hash and modifier are gathered before the node opens,
                // because the setters below write them into the node just created or reused.
                val outerPolicy = Boxes.boxMeasurePolicy(center, false)
                val outerKeyHash = composer.compoundKeyHash.hashCode()
                val outerLocals = composer.currentCompositionLocalMap
                val modifier = Modifier
                val outerModifier = Materializer.materialize(composer, modifier)
                val factory = NodeOps.CONSTRUCTOR
                // On first composition a new layout node is created; on later passes the existing
                // one is reused, so the same setters run in both cases.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Fixed order: measure policy, composition locals, key hash, reuse reconciliation,
                // then modifier; the inner box repeats exactly this sequence.
                val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
                RuntimeOps.set(composer, outerPolicy, setMeasurePolicy)
                val setLocals = NodeOps.SET_COMPOSITION_LOCALS
                RuntimeOps.set(composer, outerLocals, setLocals)
                val setKeyHash = NodeOps.SET_COMPOSITE_KEY_HASH
                RuntimeOps.set(composer, outerKeyHash, setKeyHash)
                val applyOnReuse = NodeOps.APPLY_ON_REUSE
                RuntimeOps.reconcile(composer, applyOnReuse)
                val setModifier = NodeOps.SET_MODIFIER
                RuntimeOps.set(composer, outerModifier, setModifier)

                val dimensions = DimensionLocals.LOCAL_DIMENSIONS
                // The chain starts from the bare Modifier: clip to the rounded avatar corner, then
                // clickable, then border, then padding, so clicks and border follow the clipped
                // shape and the padding sits outside the border.
                val clipped = Clipping.clip(
                    modifier,
                    Shapes.roundedCorner((composer.consume(dimensions) as Dimensions).avatarCornerRadius)
                )
                val name = item.name
                // The click tag embeds the item name, e.g. a name "Ann" gives "User Image Ann";
                // the same formatted description string is used for the click target and the
                // image.
                val clickTag = "User Image $name"
                val clickable = ClickModifiers.clickableWithTag(
                    clipped,
                    clickTag,
                    f_2.Z(R.string.content_description_user_image, arrayOf<Any?>(name), composer),
                    onClick,
                    4
                )
                val borderWidth = (composer.consume(dimensions) as Dimensions).avatarBorderWidth
                val borderColor: Long
                // Each border-colour branch has its own replace group key so switching isSelected
                // swaps groups cleanly instead of mismatching slot contents.
                if (item.isSelected) {
                    composer.startReplaceGroup(1756609238)
                    borderColor = (composer.consume(ColorLocals.LOCAL_COLORS) as AppColors).selectedOutline()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1756692628)
                    borderColor = (composer.consume(ColorLocals.LOCAL_COLORS) as AppColors).outline()
                    composer.endReplaceGroup()
                }
                val innerModifier = Layouts.padding(
                    FoundationModifiers.border(
                        borderWidth,
                        borderColor,
                        Shapes.roundedCorner((composer.consume(dimensions) as Dimensions).avatarCornerRadius),
                        clickable
                    ),
                    (composer.consume(dimensions) as Dimensions).avatarPadding
                )

                // inner box holding the image
                val innerPolicy = Boxes.boxMeasurePolicy(Alignment.TopStart, false)
                val innerKeyHash = composer.compoundKeyHash.hashCode()
                val innerLocals = composer.currentCompositionLocalMap
                val innerMaterialized = Materializer.materialize(composer, innerModifier)
                // The inner node reuses the factory and setters already looked up for the outer
                // box.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeOps.set(composer, innerPolicy, setMeasurePolicy)
                RuntimeOps.set(composer, innerLocals, setLocals)
                RuntimeOps.set(composer, innerKeyHash, setKeyHash)
                RuntimeOps.reconcile(composer, applyOnReuse)
                RuntimeOps.set(composer, innerMaterialized, setModifier)

                val imageUri = item.imageUri
                val imageDescription = f_2.Z(R.string.content_description_user_image, arrayOf<Any?>(name), composer)
                val imageModifier = SizeModifiers.size(
                    modifier,
                    (composer.consume(dimensions) as Dimensions).avatarImageSize
                )
                // The image is aligned to the centre through the box scope even though the inner
                // box's policy is TopStart, and ContentScales.CROP fills the square avatar size.
                RemoteImages.remoteImage(
                    BoxScopeInstance.INSTANCE.align(imageModifier, center),
                    imageUri,
                    null,
                    null,
                    null,
                    ContentScales.CROP,
                    false,
                    imageDescription,
                    null,
                    composer,
                    196608,
                    348
                )
                // First endNode closes the inner box, the second the outer box, matching the two
                // startReusableNode calls.
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { restartComposer: Composer?, _: Int ->
                    UserAvatar(onClick, item, restartComposer, changed or 1)
                }
            }
        }

        // Lays out a scrolling column with a focused title field and a multi-line subtitle field,
        // each showing a characters-used count against its max length, then attaches focus,
        // text-field and keyboard-visibility effects.
        @JvmStatic
        fun TitleSubtitleFields(
            title: TextFieldValue,
            titleHint: String,
            onTitleChange: (TextFieldValue) -> Unit,
            titleMaxLength: Int,
            subtitle: TextFieldValue,
            subtitleHint: String,
            onSubtitleChange: (TextFieldValue) -> Unit,
            subtitleMaxLength: Int,
            keyboardState: KeyboardState,
            composer: Composer?,
            changed: Int
        ) {
            composer as Composer

            composer.startRestartGroup(714928455)

            // Each argument is compared only when its slot in changed is still zero; a slot the
            // caller already filled is trusted as given.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(title)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(titleHint)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTitleChange)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(titleMaxLength)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(subtitle)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(subtitleHint)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSubtitleChange)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(subtitleMaxLength)) 8388608 else 4194304)
            }
            // For keyboardState, when bit 0x8000000 is clear the value is compared with equals,
            // otherwise by instance identity.
            if ((changed and 0x6000000) == 0) {
                val stateChanged = if ((changed and 0x8000000) == 0) {
                    composer.changed(keyboardState)
                } else {
                    composer.changedInstance(keyboardState)
                }
                dirty = dirty or (if (stateChanged) 67108864 else 33554432)
            }

            // 0x2492493 keeps bit 0 and the low bit of all nine slots; 38347922 (0x2492492) is
            // every slot reading unchanged with bit 0 clear, the only case that skips.
            if (composer.shouldExecute((dirty and 0x2492493) != 38347922, dirty and 1)) {
                // The first remembered slot holds one FocusRequester for the lifetime of this
                // group, so the same requester reaches both the title field and the focus effect.
                var remembered = composer.rememberedValue()
                if (remembered === ComposerCompanion.EMPTY) {
                    remembered = FocusRequester()
                    composer.updateRememberedValue(remembered)
                }
                val focusRequester = remembered as FocusRequester
                // The column fills the width, scrolls vertically, pads for the IME and adds a
                // bottom padding derived from keyboardState.
                val columnModifier = Layouts.paddingDefault(
                    Layouts.imePadding(
                        FoundationModifiers.verticalScroll(
                            SizeModifiers.FILL_WHOLE_MAX_WIDTH,
                            FoundationModifiers.rememberScrollState(composer),
                            true
                        )
                    ),
                    0.0f,
                    0.0f,
                    0.0f,
                    KeyboardInsets.bottomPadding(keyboardState, composer),
                    7
                )
                val columnPolicy = Columns.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = Materializer.materialize(composer, columnModifier)
                val factory = NodeOps.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeOps.set(composer, columnPolicy, NodeOps.SET_MEASURE_POLICY)
                RuntimeOps.set(composer, locals, NodeOps.SET_COMPOSITION_LOCALS)
                RuntimeOps.set(composer, keyHash, NodeOps.SET_COMPOSITE_KEY_HASH)
                RuntimeOps.reconcile(composer, NodeOps.APPLY_ON_REUSE)
                RuntimeOps.set(composer, materialized, NodeOps.SET_MODIFIER)

                val modifier = Modifier
                // Only the title field gets the focus requester, so the focus effect at the end
                // targets the title.
                val titleModifier = FocusModifiers.focusRequester(
                    SizeModifiers.fillMaxWidth(modifier, 1.0f),
                    focusRequester
                )
                val titleText = title.annotatedString
                // Counts are recomputed from the current text each pass, e.g. 12 characters with
                // max 50 format the strings with 12 and 50.
                val titleSupport = f_2.Z(
                    R.string.text_field_max_length,
                    arrayOf<Any?>(titleText.text.length, titleMaxLength),
                    composer
                )
                val titleCount = f_2.Z(
                    R.string.content_description_bottom_sheet_support_message_of_characters_used,
                    arrayOf<Any?>(titleText.text.length, titleMaxLength),
                    composer
                )
                val titleKeyboardOptions = KeyboardOptions(0, 6, 119)
                // (dirty shl 6) and 0x380 moves title's slot to the third argument's slot and
                // (dirty shl 3) and 0x1c00 moves onTitleChange to the fourth; in the second Int,
                // dirty and 0x70 keeps titleHint's slot, which lands on the argument after the
                // first ten, where titleHint is passed.
                CountedTextFields.countedTextField(
                    titleModifier, null, title, onTitleChange, false, false, null, titleSupport, titleCount,
                    null, null, titleHint, null, null, titleKeyboardOptions, null,
                    f_2.Z(
                        R.string.content_description_bottom_sheet_text_field_characters_used_on,
                        arrayOf<Any?>(titleText.text.length, titleMaxLength, titleHint),
                        composer
                    ),
                    1, 0.0f, null, null, titleMaxLength, null, null, composer,
                    ((dirty shl 6) and 0x380) or ((dirty shl 3) and 0x1c00),
                    (dirty and 0x70) or 0x30180000,
                    dirty and 0x1c00,
                    57865842
                )
                Layouts.spacer(
                    composer,
                    SizeModifiers.height(
                        modifier,
                        (composer.consume(DimensionLocals.LOCAL_DIMENSIONS) as Dimensions).fieldSpacing
                    )
                )
                // The subtitle field gets no focus requester and a fixed height of 130.
                val subtitleModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                val subtitleHeight = 130f
                val subtitleText = subtitle.annotatedString
                val subtitleSupport = f_2.Z(
                    R.string.text_field_max_length,
                    arrayOf<Any?>(subtitleText.text.length, subtitleMaxLength),
                    composer
                )
                val subtitleCount = f_2.Z(
                    R.string.content_description_bottom_sheet_support_message_of_characters_used,
                    arrayOf<Any?>(subtitleText.text.length, subtitleMaxLength),
                    composer
                )
                val subtitleCounter = f_2.Z(
                    R.string.content_description_bottom_sheet_text_field_characters_used_on,
                    arrayOf<Any?>(subtitleText.text.length, subtitleMaxLength, subtitleHint),
                    composer
                )
                // Shifting by 12 lines subtitleHint's slot up with the second-Int slot used for
                // the hint argument, just as titleHint lines up for the title field.
                val shifted = dirty shr 12
                CountedTextFields.countedTextField(
                    subtitleModifier, null, subtitle, onSubtitleChange, false, false, null, subtitleSupport,
                    subtitleCount, null, null, subtitleHint, null, null, null, null, subtitleCounter,
                    0, subtitleHeight, null, null, subtitleMaxLength, null, null, composer,
                    ((dirty shr 6) and 0x380) or 6 or ((dirty shr 9) and 0x1c00),
                    shifted and 0x70,
                    (shifted and 0x1c00) or 6,
                    57407090
                )
                // Closes the column node before the effects, which add no layout nodes of their
                // own.
                composer.endNode()
                // Runs after the column so the requester is already attached to the title field
                // when focus is requested.
                FocusEffects.requestFocusEffect(focusRequester, 0L, composer, 6, 2)
                CountedTextFields.textFieldEffects(composer, 0)
                KeyboardVisibilityEffect(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { restartComposer: Composer?, _: Int ->
                    TitleSubtitleFields(
                        title, titleHint, onTitleChange, titleMaxLength,
                        subtitle, subtitleHint, onSubtitleChange, subtitleMaxLength,
                        keyboardState, restartComposer, changed or 1
                    )
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun KeyboardVisibilityEffect(composer: Composer?, changed: Int) {
            composer as Composer

            composer.startRestartGroup(-114504889)
            if (composer.shouldExecute(changed != 0, changed and 1)) {
                // This first remembered slot holds the wasKeyboardOpen flag, starting false and
                // kept across recompositions.
                var remembered = composer.rememberedValue()
                val empty = ComposerCompanion.EMPTY
                if (remembered === empty) {
                    remembered = RuntimeOps.mutableStateOf(false)
                    composer.updateRememberedValue(remembered)
                }
                val wasKeyboardOpen = remembered as MutableState<Boolean>
                val focusManager = composer.consume(CompositionLocals.LOCAL_FOCUS_MANAGER) as FocusManager
                // The keyboard state is read as State, so recomposition follows keyboard changes
                // and isOpen is the effect's key.
                val keyboardState = KeyboardInsets.keyboardStateAsState(composer)
                val isOpen = (keyboardState.value as KeyboardState).isOpen
                // Uses the non-short-circuit or so both changed checks always run; each consumes
                // its own comparison slot, and skipping one would shift the later slots.
                val invalid = composer.changed(keyboardState) or composer.changedInstance(focusManager)
                // This second remembered slot holds the effect block; it is rebuilt only when the
                // state object or focus manager changes, or on first composition.
                var effect = composer.rememberedValue()
                if (invalid || effect === empty) {
                    val block = SuspendBlocks(keyboardState, wasKeyboardOpen, focusManager, null, 13)
                    composer.updateRememberedValue(block)
                    effect = block
                }
                // Keyed on isOpen: each change between open and closed cancels the running block
                // and starts it again.
                RuntimeOps.launchedEffect(composer, isOpen, effect as Function2<Any?, Any?, Any?>)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { restartComposer: Composer?, _: Int ->
                    KeyboardVisibilityEffect(restartComposer, changed or 1)
                }
            }
        }

        // defaults marks parameters left to their defaults: bit 0 modifier → Modifier, 0x10
        // style → Typography.body, 0x20 textColor → primaryText, 0x40 linkColor → linkText, 0x80
        // hasLinkHighlight → true, 0x100 maxLines → Int.MAX_VALUE, 0x200 isMultiline → false.
        @JvmStatic
        fun ClickableText(
            modifier: Modifier?,
            text: String,
            clickableTexts: List<String>,
            onTextClick: (String) -> Unit,
            style: TextStyle?,
            textColor: Long,
            linkColor: Long,
            hasLinkHighlight: Boolean,
            maxLines: Int,
            isMultiline: Boolean,
            composer: Composer?,
            changed: Int,
            defaults: Int
        ) {
            // Copied to vars because the defaults phase overwrites them, and the restart lambda
            // must capture the resolved values rather than the raw arguments.
            var style = style
            var textColor = textColor
            var linkColor = linkColor
            var hasLinkHighlight = hasLinkHighlight
            var maxLines = maxLines
            var isMultiline = isMultiline

            composer as Composer

            composer.startRestartGroup(-1247477221)

            // A defaulted modifier sets slot value 6 without comparing, since its value is fixed.
            val modifierDefault = defaults and 1
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(text)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(clickableTexts)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTextClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // A defaulted style skips comparison and records unchanged; the bits are cleared
                // after defaults resolve anyway.
                dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changed(style)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if ((defaults and 0x20) == 0 && composer.changed(textColor)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if ((defaults and 0x40) == 0 && composer.changed(linkColor)) 1048576 else 524288)
            }
            val underlineDefault = defaults and 0x80
            // For defaulted hasLinkHighlight, maxLines and isMultiline the whole slot is set with
            // no comparison.
            if (underlineDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(hasLinkHighlight)) 8388608 else 4194304)
            }
            val maxLinesDefault = defaults and 0x100
            if (maxLinesDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(maxLines)) 67108864 else 33554432)
            }
            val multilineDefault = defaults and 0x200
            if (multilineDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changed(isMultiline)) 536870912 else 268435456)
            }

            // 0x12492493 keeps bit 0 and the low bit of all ten slots; 306783378 (0x12492492) is
            // the case with nothing changed and bit 0 clear, the only one that skips.
            val currentModifier: Modifier?
            if (composer.shouldExecute((dirty and 0x12492493) != 306783378, dirty and 1)) {
                // Default resolution is wrapped in its own defaults group so it can be skipped on
                // restart.
                composer.startDefaults()
                // On a restart (bit 0 set) with valid defaults, the values captured by the restart
                // lambda are already resolved, so they are kept and only the defaulted slots'
                // dirty bits are cleared.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        dirty = dirty and 0x380000.inv()
                    }
                    currentModifier = modifier
                } else {
                    // Fresh composition resolves each flagged default from the theme locals and
                    // clears that argument's dirty bits, since the caller's value was a
                    // placeholder.
                    currentModifier = if (modifierDefault != 0) Modifier else modifier
                    if ((defaults and 0x10) != 0) {
                        style = (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as Typography).body
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        textColor = (composer.consume(ColorLocals.LOCAL_COLORS) as AppColors).primaryText()
                        dirty = dirty and 0x70000.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        linkColor = (composer.consume(ColorLocals.LOCAL_COLORS) as AppColors).linkText()
                        dirty = dirty and 0x380000.inv()
                    }
                    if (underlineDefault != 0) {
                        hasLinkHighlight = true
                    }
                    // Int.MAX_VALUE means no line limit when maxLines is left to its default.
                    maxLines = if (maxLinesDefault != 0) Int.MAX_VALUE else maxLines
                    if (multilineDefault != 0) {
                        isMultiline = false
                    }
                }
                composer.endDefaults()

                // The multi-line path hands off to ClickableTextContent; dirty and 0xffffffe keeps
                // the nine slots the two signatures share, dropping bit 0 and the isMultiline
                // slot.
                if (isMultiline) {
                    composer.startReplaceGroup(758822854)
                    ClickableTextContent(
                        currentModifier, text, clickableTexts, onTextClick, style, textColor, linkColor,
                        hasLinkHighlight, maxLines, composer, dirty and 0xffffffe
                    )
                    composer.endReplaceGroup()
                    // The multi-line path closes the restart group itself and returns, so the
                    // shared endRestartGroup at the bottom runs only for the single-line path and
                    // the skip path.
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope { restartComposer: Composer?, _: Int ->
                            ClickableText(
                                currentModifier, text, clickableTexts, onTextClick, style, textColor, linkColor,
                                hasLinkHighlight, maxLines, isMultiline, restartComposer, changed or 1, defaults
                            )
                        }
                        return
                    }
                    return
                }
                composer.startReplaceGroup(756710855)
                composer.endReplaceGroup()

                // The style is non-null by here: either passed in or filled from Typography when
                // defaulted; a caller passing null without the default flag throws
                // NullPointerException.
                val baseStyle = style!!.spanStyle
                val fontSize = baseStyle.fontSize
                val fontStyle = baseStyle.fontStyle
                val fontWeight = baseStyle.fontWeight
                val fontFamily = baseStyle.fontFamily
                // The link style copies the base font size, weight, style and family and changes
                // only colour and decoration.
                val decoration = if (hasLinkHighlight) TextDecoration.UNDERLINE else TextDecoration.NONE
                val linkStyle = SpanStyle(
                    linkColor, fontSize, fontWeight, fontStyle, null, fontFamily, null, 0L,
                    null, null, null, 0L, decoration, null, 61392
                )

                composer.startReplaceGroup(-529684724)
                // One builder collects plain spans, link annotations and tag annotations in text
                // order.
                val builder = AnnotatedStringBuilder()
                composer.startReplaceGroup(-529682875)

                var index = 0
                // Labels must appear in text in list order without overlap: each plain span is
                // text.substring(index, match start), which throws when a match lies before index.
                // Example: "Read Terms and Privacy" with ["Terms", "Privacy"] appends "Read ",
                // link 5..10, " and ", link 15..22, then an empty tail.
                for (label in clickableTexts) {
                    // The tag replaces spaces with underscores and uppercases with the root
                    // locale, so "Terms of use" becomes "TERMS_OF_USE" on every device.
                    val tag = label.replace(" ", "_").uppercase(Locale.ROOT)
                    // LITERAL treats the label as plain text, so characters such as "." or "("
                    // match themselves; find returns the first occurrence in the whole text, not
                    // after index.
                    val matchedLink = Regex(label, RegexOption.LITERAL).find(text)

                    // A label missing from the text adds nothing, but still opens an empty group
                    // so the slot layout keeps one group per label.
                    if (matchedLink == null) {
                        composer.startReplaceGroup(-972424920)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-972424919)

                        // plain text between the previous link and this one
                        val plainIndex = builder.pushStyle(
                            SpanStyle(
                                textColor, baseStyle.fontSize, baseStyle.fontWeight, baseStyle.fontStyle, null,
                                baseStyle.fontFamily, null, 0L, null, null, null, 0L, null, null, 65488
                            )
                        )
                        try {
                            // pop in finally closes the plain style even if substring throws,
                            // keeping the style stack balanced.
                            builder.append(text.substring(index, matchedLink.range.first))
                        } finally {
                            builder.pop(plainIndex)
                        }

                        val linkStyles = TextLinkStyles(linkStyle, null, null, null)
                        // The listener is rebuilt when onTextClick's slot reads changed (2048) or
                        // the label differs; otherwise the remembered one is reused.
                        val invalid = ((dirty and 0x1c00) == 2048) or composer.changed(label)
                        var listener = composer.rememberedValue()
                        if (invalid || listener === ComposerCompanion.EMPTY) {
                            listener = LabelClickListener(onTextClick, label)
                            composer.updateRememberedValue(listener)
                        }
                        // The link annotation uses the tag as its name and the remembered listener
                        // for clicks.
                        val link = ClickableLink(tag, linkStyles, listener as LinkListener)
                        val startIndex = matchedLink.range.first
                        // Regex ranges are inclusive, so +1 gives the exclusive end, e.g. match
                        // 5..9 gives [5, 10).
                        val endIndex = matchedLink.range.last + 1
                        val linkRange = MutableRange(startIndex, endIndex, 8, link, null)
                        val annotations = builder.annotations
                        annotations.add(linkRange)

                        // string annotation tagged with the link name around the link text
                        val tagRange = MutableRange(builder.text.length, 0, 4, StringAnnotation(tag), tag)
                        builder.styleStack.add(tagRange)
                        annotations.add(tagRange)
                        val linkIndex = builder.pushStyle(linkStyle)
                        try {
                            builder.append(matchedLink.value)
                        } finally {
                            builder.pop(linkIndex)
                        }
                        builder.pop()

                        // Advances past the match so the next plain span starts right after this
                        // link.
                        index = matchedLink.range.last + 1
                        composer.endReplaceGroup()
                    }
                }

                composer.endReplaceGroup()

                // The tail after the last link gets the same plain style; when the last link ends
                // the text, substring yields an empty string.
                val tailIndex = builder.pushStyle(
                    SpanStyle(
                        textColor, baseStyle.fontSize, baseStyle.fontWeight, baseStyle.fontStyle, null,
                        baseStyle.fontFamily, null, 0L, null, null, null, 0L, null, null, 65488
                    )
                )
                try {
                    builder.append(text.substring(index, text.length))
                } finally {
                    builder.pop(tailIndex)
                }
                val annotatedText = builder.toAnnotatedString()
                composer.endReplaceGroup()

                // (dirty shl 3) and 0x70 moves the modifier's slot to the second argument's slot,
                // where currentModifier is passed.
                Texts.annotatedText(
                    annotatedText, currentModifier, 0L, 0L, 0L, 0L, 0, false, maxLines, 0, null, null, style,
                    composer,
                    (dirty shl 3) and 0x70,
                    ((dirty shr 12) and 0xe000) or ((dirty shl 12) and 0xe000000),
                    245756
                )
            } else {
                composer.skipToGroupEnd()
                currentModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { restartComposer: Composer?, _: Int ->
                    ClickableText(
                        currentModifier, text, clickableTexts, onTextClick, style, textColor, linkColor,
                        hasLinkHighlight, maxLines, isMultiline, restartComposer, changed or 1, defaults
                    )
                }
            }
        }

        // Renders a section header with viewItem.title and a remembered SearchActionContent that
        // calls onSearchClick.
        @JvmStatic
        fun SearchHeader(
            viewItem: SearchHeaderItem,
            onSearchClick: () -> Unit,
            composer: Composer?,
            changed: Int
        ) {
            composer as Composer

            composer.startRestartGroup(804794059)

            // viewItem is compared with equals and onSearchClick by instance; both are checked
            // every call.
            val dirty = (if (composer.changed(viewItem)) 4 else 2) or changed or
                (if (composer.changedInstance(onSearchClick)) 32 else 16)

            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                // Passes true for the fourth argument and the search action lambda as the trailing
                // content.
                SectionHeaders.sectionHeader(
                    viewItem.title,
                    null,
                    null,
                    true,
                    ComposableLambdas.rememberComposableLambda(
                        1286120094,
                        SearchActionContent(onSearchClick, 2, 0.toByte()),
                        composer
                    ),
                    composer,
                    27648,
                    6
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { restartComposer: Composer?, _: Int ->
                    SearchHeader(viewItem, onSearchClick, restartComposer, changed or 1)
                }
            }
        }

        // Lays out the clickable text in a flow row limited to maxLines, with FlowTextContent
        // receiving the text, labels, click handler and styling.
        @JvmStatic
        fun ClickableTextContent(
            modifier: Modifier?,
            text: String,
            clickableTexts: List<String>,
            onTextClick: (String) -> Unit,
            style: TextStyle?,
            textColor: Long,
            linkColor: Long,
            hasLinkHighlight: Boolean,
            maxLines: Int,
            composer: Composer?,
            changed: Int
        ) {
            composer as Composer

            composer.startRestartGroup(-1991011367)

            // Each of the nine slots is compared only when the caller left it zero, as in
            // ClickableText.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(text)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(clickableTexts)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTextClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(style)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(textColor)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(linkColor)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(hasLinkHighlight)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(maxLines)) 67108864 else 33554432)
            }

            // Same nine-slot mask and unchanged value as TitleSubtitleFields; skipping needs every
            // argument unchanged and bit 0 clear.
            if (composer.shouldExecute((dirty and 0x2492493) != 38347922, dirty and 1)) {
                // dirty and 0xe passes the modifier's slot straight through; (dirty shr 9) and
                // 0x70000 moves maxLines' slot to that of the sixth argument, where maxLines is
                // passed.
                Layouts.flowRow(
                    modifier,
                    null,
                    null,
                    null,
                    0,
                    maxLines,
                    ComposableLambdas.rememberComposableLambda(
                        -173640578,
                        FlowTextContent(text, clickableTexts, onTextClick, hasLinkHighlight, linkColor, style, textColor),
                        composer
                    ),
                    composer,
                    (dirty and 0xe) or 0x180000 or ((dirty shr 9) and 0x70000),
                    30
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { restartComposer: Composer?, _: Int ->
                    ClickableTextContent(
                        modifier, text, clickableTexts, onTextClick, style, textColor, linkColor,
                        hasLinkHighlight, maxLines, restartComposer, changed or 1
                    )
                }
            }
        }

        // Shows a message screen with the no_connection and check_network_connection strings and
        // tryAgain as the action.
        @JvmStatic
        fun NoConnectionMessage(
            tryAgain: () -> Unit,
            composer: Composer?,
            changed: Int
        ) {
            composer as Composer

            composer.startRestartGroup(1192188896)

            val dirty = (if (composer.changedInstance(tryAgain)) 4 else 2) or changed

            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)
            ) {
                // (dirty shl 9) and 0x1c00 moves tryAgain's slot to that of the fourth argument,
                // where tryAgain is passed.
                MessageScreens.messageScreen(
                    null,
                    f_2.a0(composer, R.string.no_connection),
                    f_2.a0(composer, R.string.check_network_connection),
                    tryAgain,
                    false,
                    null,
                    false,
                    composer,
                    (dirty shl 9) and 0x1c00,
                    113
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { restartComposer: Composer?, _: Int ->
                    NoConnectionMessage(tryAgain, restartComposer, changed or 1)
                }
            }
        }

        // Builds the message for an invalid position index. Example: badElementIndex(5, "index",
        // 3) gives "index (5) must not be greater than size (3)".
        @JvmStatic
        fun badElementIndex(index: Int, desc: String?, size: Int): String {
            return when {
                // A negative index is reported first, even when size is negative too.
                index < 0 -> {
                    Formatting.lenientFormat("%s (%s) must not be negative", desc, index)
                }

                // A negative size is a caller error of a different kind, so it throws here instead
                // of returning a message.
                size < 0 -> {
                    throw IllegalArgumentException("negative size: $size")
                }

                else -> { // index > size
                    Formatting.lenientFormat(
                        "%s (%s) must not be greater than size (%s)",
                        desc,
                        index,
                        size
                    )
                }
            }
        }

        // Throws IllegalArgumentException when condition is false; the template is formatted with
        // p1 and p2 only on that path.
        @Throws(IllegalArgumentException::class)
        @JvmStatic
        fun checkArgumentFormatted(
            p1: Int,
            p2: Int,
            errorMessageTemplate: String?,
            condition: Boolean,
        ) {
            if (! condition) {
                throw IllegalArgumentException(Formatting.lenientFormat(errorMessageTemplate, p1, p2))
            }
        }

        // Same contract with a single Long argument; the Long is boxed only when formatting runs.
        @Throws(IllegalArgumentException::class)
        @JvmStatic
        fun checkArgumentLong(
            errorMessageTemplate: String?,
            errorMessageArg: Long,
            condition: Boolean
        ) {
            if (! condition) {
                throw IllegalArgumentException(Formatting.lenientFormat(errorMessageTemplate, errorMessageArg))
            }
        }

        // Same contract with a single object argument, formatted only on failure.
        @Throws(IllegalArgumentException::class)
        @JvmStatic
        fun checkArgumentObject(
            errorMessageTemplate: String?,
            errorMessageArg: Any?,
            condition: Boolean
        ) {
            if (!condition) {
                throw IllegalArgumentException(Formatting.lenientFormat(errorMessageTemplate, errorMessageArg))
            }
        }

        // A null message becomes the text "null", since toString on a null reference yields that
        // string.
        @Throws(IllegalArgumentException::class)
        @JvmStatic
        fun checkArgumentMessage(
            errorMessage: String?,
            condition: Boolean,
        ) {
            if (! condition) {
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        // Same contract with a single Int argument, formatted only on failure.
        @Throws(IllegalArgumentException::class)
        @JvmStatic
        fun checkArgumentWithInt(
            errorMessageTemplate: String?,
            condition: Boolean,
            errorMessageArg: Int
        ) {
            if (! condition) {
                throw IllegalArgumentException(Formatting.lenientFormat(errorMessageTemplate, errorMessageArg))
            }
        }

        // Throws IllegalArgumentException with no message when condition is false.
        @Throws(IllegalArgumentException::class)
        @JvmStatic
        fun checkArgument(
            condition: Boolean
        ) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        // Same contract with two Long arguments, formatted only on failure.
        @Throws(IllegalArgumentException::class)
        @JvmStatic
        fun checkArgumentLongs(
            condition: Boolean,
            errorMessageTemplate: String?,
            p1: Long,
            p2: Long,
        ) {
            if (! condition) {
                throw IllegalArgumentException(Formatting.lenientFormat(errorMessageTemplate, p1, p2))
            }
        }

        // Same contract with an object and a Comparable, formatted only on failure.
        @Throws(IllegalArgumentException::class)
        @JvmStatic
        fun checkArgumentComparable(
            condition: Boolean,
            errorMessageTemplate: String?,
            p1: Any?,
            p2: Comparable<*>?,
        ) {
            if (! condition) {
                throw IllegalArgumentException(
                    Formatting.lenientFormat(errorMessageTemplate, p1, p2))
            }
        }

        // Bits 32 to 39 hold the unit type written by packFloatToLong; all zero there counts as
        // Unspecified, so packInt(1), which sets bit 32, passes.
        @JvmStatic
        fun checkSpecified(value: Long) {
            if ((value and 0xff00000000L) == 0L) {
                UnitChecks.fail("Cannot perform operation for Unspecified type.")
            }
        }

        // Both values must carry a unit type, and the two types must agree; mixing different types
        // fails with both type names in the message.
        @JvmStatic
        fun checkSameType(first: Long, second: Long) {
            if ((first and 0xff00000000L) == 0L || (second and 0xff00000000L) == 0L) {
                UnitChecks.fail("Cannot perform operation for Unspecified type.")
            }
            if (!TextUnitTypes.sameType(TextUnits.unitType(first), TextUnits.unitType(second))) {
                UnitChecks.fail(
                    "Cannot perform operation for " + TextUnitTypes.describe(TextUnits.unitType(first)) +
                        " and " + TextUnitTypes.describe(TextUnits.unitType(second))
                )
            }
        }

        // Valid element indexes run from 0 to size - 1; throws IndexOutOfBoundsException
        // otherwise.
        @Throws(IndexOutOfBoundsException::class)
        @JvmStatic
        fun checkElementIndex(
            index: Int,
            size: Int
        ) {
            // Example: size 3, index 3 fails with "index (3) must be less than size (3)", while
            // checkPositionIndex accepts the same pair.
            if (index < 0 || index >= size) {
                // We fail at the first invalid argument
                val message = when {
                    (index < 0) -> {
                        Formatting.lenientFormat(
                            "%s (%s) must not be negative",
                            "index", index)
                    }

                    (size < 0) -> {
                        throw IllegalArgumentException("negative size: $size")
                    }

                    else -> { // index >= size
                        Formatting.lenientFormat(
                            "%s (%s) must be less than size (%s)",
                            "index", index, size)
                    }
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        // Throws NullPointerException only when refUpdater is null; obj is formatted into the
        // message just on that path.
        @Throws(NullPointerException::class)
        @JvmStatic
        fun <T : Any?> checkNotNullFuture(
            refUpdater: ListenableFuture<T>?,
            errorMessage: String?,
            obj: Any?
        ) {
            if (refUpdater == null)
                throw NullPointerException(Formatting.lenientFormat(errorMessage, obj))
        }

        // Throws NullPointerException with errorMessage, possibly null, when reference is null.
        @Throws(NullPointerException::class)
        @JvmStatic
        fun checkNotNullWithMessage(
            reference: Any?,
            errorMessage: String?
        ) {
            if (reference == null) throw NullPointerException(errorMessage)
        }

        // Throws NullPointerException for a null receiver through !!; reading javaClass gives the
        // expression something to evaluate.
        @Throws(NullPointerException::class)
        @JvmStatic
        fun CheckedValue?.checkNotNullReceiver() {
            this!!.javaClass
        }

        // Position indexes may equal size, e.g. index 3 with size 3 passes, since they mark a
        // point between elements.
        @Throws(IndexOutOfBoundsException::class)
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badElementIndex(index, "index", size))
            }
        }

        // Accepts 0 <= start <= end <= size; the message reports start first, then end, then their
        // order.
        @Throws(IndexOutOfBoundsException::class)
        @JvmStatic
        fun checkPositionIndexes(
            start: Int,
            end: Int,
            size: Int
        ) {
            // Example: start 2, end 1, size 5: both lie in 0..5, so the message is "end index (1)
            // must not be less than start index (2)".
            if (start < 0 || end < start || end > size) {
                val message = when {
                    start !in 0 .. size  -> badElementIndex(start, "start index", size)
                    end   !in 0 .. size  -> badElementIndex(end, "end index", size)
                    else            -> Formatting.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        // Throws IllegalStateException when condition is false; a null message becomes "null".
        @Throws(IllegalStateException::class)
        @JvmStatic
        fun checkStateWithMessage(
            errorMessage: String?,
            condition: Boolean,
        ) {
            if (! condition) {
                throw IllegalStateException(errorMessage.toString())
            }
        }
    }
}
