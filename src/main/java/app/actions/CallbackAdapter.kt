/*
 * Wraps a zero-argument callback as a one-argument function whose behaviour is chosen by the
 * integer kind. Most kinds just run the callback and return Unit. Kinds 0, 17 and 23 return the
 * callback's result, and kind 10 returns it as a Float. The remaining kinds cast the argument to a
 * receiver and act on it: they set a graphics layer's alpha, set semantics progress, add root view
 * content, run the callback only while focused, or call a dismiss function afterwards.
 * SizeStateUpdater uses kind 0 to pass a center supplier through unchanged.
 */
package app.actions


import focus.FocusState
import app.functions.ContentLambda
import graphics.GraphicsLayerScope
import lists.RootViewScope
import app.ranges.FloatRange
import semantics.ProgressRangeInfo
import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Adapts [callback] to a one-argument function; [kind] selects how the argument is used.
 */
class CallbackAdapter(
    val kind: Int,
    val callback: () -> Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Any kind not listed falls to else and only runs the callback; an argument of the wrong
        // type for its kind fails the cast with ClassCastException.
        when (kind) {
            0 -> return callback()
            1 -> callback()
            2 -> callback()
            3 -> callback()
            4 -> callback()
            // The callback may return any Number, so a Double 0.5 becomes alpha 0.5f.
            5 -> (arg as GraphicsLayerScope).setAlpha((callback() as Number).toFloat())
            6 -> callback()
            7 -> callback()
            8 -> {
                val receiver = arg as SemanticsScope
                // The cast needs the callback to return a Float itself; a Double here throws
                // ClassCastException rather than being converted as in kind 5.
                val value = callback() as Float
                // NaN progress is reported as zero
                val progress = value.takeUnless { it.isNaN() } ?: 0.0f
                // The reported range is fixed at 0 to 1 whatever value the callback returns.
                val range = FloatRange(0.0f, 1.0f)
                SemanticsHelper.setProgressRangeInfo(receiver, ProgressRangeInfo(progress, range))
            }
            9 -> {
                val receiver = arg as SemanticsScope
                val value = callback() as Float
                // NaN progress is reported as zero
                val progress = value.takeUnless { it.isNaN() } ?: 0.0f
                val range = FloatRange(0.0f, 1.0f)
                SemanticsHelper.setProgressRangeInfo(receiver, ProgressRangeInfo(progress, range))
            }
            10 -> return (callback() as Number).toFloat()
            11 -> callback()
            12 -> callback()
            13 -> {
                val scope = arg as RootViewScope
                // The callback is not called here; it is handed on inside the content wrapper that
                // is added to the scope.
                val content = ContentLambda(6, callback)
                RootViewScope.addContent(scope, null, ComposableLambda(content, true, -151472033), 3)
            }
            14 -> {
                // The callback runs only when the state reports focus; a state without focus does
                // nothing.
                if ((arg as FocusState).isFocused()) {
                    callback()
                }
            }
            15 -> callback()
            16 -> callback()
            17 -> return callback()
            18 -> callback()
            19 -> callback()
            20 -> callback()
            21 -> {
                // The callback runs first and dismiss second, so an exception from the callback
                // skips the dismiss call.
                val dismiss = arg as () -> Any?
                callback()
                dismiss()
            }
            22 -> callback()
            23 -> return callback()
            24 -> callback()
            else -> callback()
        }
        return Unit
    }
}
