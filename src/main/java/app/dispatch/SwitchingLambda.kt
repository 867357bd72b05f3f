/*
 * Runs one of eleven captured actions, chosen by the fixed [kind], behind a single zero-argument
 * function. The three captured values are cast to types that depend on [kind], so a mismatched
 * capture throws ClassCastException only when invoked. Kinds 0, 6 and 9 return a computed value,
 * and every other kind returns Unit. Any [kind] outside 0 to 9 falls through to the compose-view
 * teardown branch.
 */
package app.dispatch

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.capture.Capture
import app.debugger.DebuggerEventType
import app.debugger.DebuggerFontItem
import app.decoding.StreamDecoder
import app.descriptors.ClassClassifier
import app.interop.AttachStateListener
import app.interop.CleanupListener
import app.interop.ContextAction
import app.interop.ViewHost
import app.logging2.LogMessage
import app.coroutine5.ComposeContainer
import app.coroutine5.CourseViewModel
import lazy.ParamsCursor
import app.parsing.ParserConfig
import utils.ComposeUtils
import app.reflection.ClassTypeRef
import app.reflection.JavaClassResolver
import app.reflection.TypeInfo
import app.reflection.UnsupportedTypeException
import app.results.ResultWrapper
import app.scope.ServiceScope
import app.store.StateHolder
import app.support.ClassKey
import app.support.ContextHelper
import app.typesystem.TypeContext
import app.ui.lambdas.StringSinkLambda
import java.io.ByteArrayInputStream
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Shared lambda body: [kind] selects which captured action runs.
class SwitchingLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Returns the decoded stream, using the decode settings taken from the list item's wrapper
        // parser config.
        0 -> (first as StreamDecoder).decode(
            second as ByteArrayInputStream,
            ((third as ListItem).wrapper.parserConfig as ParserConfig).decodeConfig
        )
        // Removes the attach-state listener from the view, then removes the cleanup listener from
        // the pooling-container listener set looked up for that same view.
        1 -> {
            (first as ViewHost).removeOnAttachStateChangeListener(second as AttachStateListener)
            val cleanupListener = third as CleanupListener
            val poolingContainerListener = ComposeUtils.getPoolingContainerListener(first)
            poolingContainerListener.listeners.remove(cleanupListener)
            Unit
        }
        // The copy keeps every other field of the capture and replaces only displayName with the
        // holder's current value, which must be a String.
        2 -> {
            (first as CourseViewModel).updateCapture(
                (second as Capture).copy(
                    displayName = (third as StateHolder<*>).value as String
                )
            )
            Unit
        }
        3 -> {
            ContextHelper.runAction(
                first as Context,
                second as ContextAction,
                third as String
            )
            Unit
        }
        // Clears the flag in the third holder before passing the result's value to the sink.
        4 -> {
            (third as StateHolder<Any?>).value = false
            (first as StringSinkLambda).invoke(
                (second as ResultWrapper).value
            )
            Unit
        }
        5 -> {
            ContextHelper.runAction(
                first as Context,
                second as ContextAction,
                (third as DebuggerFontItem).name
            )
            Unit
        }
        6 -> {
            val owner = second as TypeInfo
            // Only a supertype whose declared classifier is a class can be mapped to Java
            // reflection; any other classifier throws.
            val superClassifier = (first as TypeContext).resolveType().declaredClassifier()
            if (superClassifier is ClassClassifier) {
                val jvmClass = JavaClassResolver.resolveJavaClass(superClassifier)
                    ?: throw UnsupportedTypeException(
                        "Unsupported superclass of $owner: $superClassifier"
                    )
                val cls = (third as ClassTypeRef).jClass
                // A direct superclass match returns its generic form; otherwise the class is
                // searched among the interfaces.
                if (cls.superclass == jvmClass) {
                    cls.genericSuperclass
                } else {
                    // getInterfaces and getGenericInterfaces use the same order, so a class
                    // implementing A and B, matched on B, gives index 1 and returns
                    // genericInterfaces[1].
                    val index = cls.interfaces.indexOf(jvmClass)
                    if (index < 0) {
                        throw UnsupportedTypeException(
                            "No superclass of $owner in Java reflection for $superClassifier"
                        )
                    }
                    cls.genericInterfaces[index]
                }
            } else {
                throw UnsupportedTypeException("Supertype not a class: $superClassifier")
            }
        }
        7 -> {
            ContextHelper.runAction(
                first as Context,
                second as ContextAction,
                (third as LogMessage).message
            )
            Unit
        }
        // Clears the first flag, then stores the chosen event type in the second holder.
        8 -> {
            (first as StateHolder<Any?>).value = false
            (second as StateHolder<Any?>).value =
                third as DebuggerEventType
            Unit
        }
        // Returns whatever the scope resolves for the key with these parameters.
        9 -> (first as ServiceScope).resolve(
            second as ClassKey,
            third as ParamsCursor
        )
        else -> {
            (first as ComposeContainer).dispose()
            (second as ViewGroup).removeView(third as ComposeView)
            Unit
        }
    }
}
