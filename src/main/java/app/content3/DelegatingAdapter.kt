/*
 * Adapts one stored delegate to several callback interfaces by casting it, at each call, to the
 * function shape that interface needs. The casts are unchecked, so a delegate of the wrong shape
 * fails with ClassCastException only when that method is called.
 */
package app.content3

import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController
import app.mapping.MapperHolder
import app.mapping.ValueMapper
import ep.OnSuccessListener
import kw.BiFunction
import kw.Consumer
import kw.Function
import kw.Function4
import kw.Predicate
// Wraps a function so it can be handed to the callback interfaces below; kind picks the special cases of apply.
@Suppress("UNCHECKED_CAST")
class SingleAdapter(
    private val kind: Int,
    private val delegate: Any
) : Consumer<Any?>, BiFunction<Any, Any, Any?>, Function4<Any, Any, Any, Any, Any?>, Predicate<Any>,
    Function<Any, Any?>, OnSuccessListener<Any?> {

    override fun accept(p1: Any?) {
        (delegate as (Any?) -> Any?).invoke(p1)
    }

    override fun apply(p1: Any, p2: Any): Any? {
        return (delegate as (Any, Any) -> Any?).invoke(p1, p2)
    }

    override fun apply(p1: Any, p2: Any, p3: Any, p4: Any): Any? {
        return (delegate as (Any, Any, Any, Any) -> Any?).invoke(p1, p2, p3, p4)
    }

    /**
     * Passes the delegate, cast to l5.a, together with the result to a static helper on the
     * credential controller, instead of invoking the delegate itself.
     */
    override fun onSuccess(t: Any?) {
        CredentialProviderCreateRestoreCredentialController.`$r8$lambda$SWu_puk8ODLfpY8ySnk7fldHQOM`(delegate as l5.a, t)
    }

    override fun test(p0: Any): Boolean {
        return (delegate as (Any) -> Boolean).invoke(p0)
    }

    override fun apply(t: Any): Any? {
        // Only this overload reads kind. For example, kind 17 runs the delegate for its side
        // effect, discards its return value and yields an empty Flowable.
        when (kind) {
            17 -> {
                (delegate as (Any) -> Any?).invoke(t)
                return io.reactivex.rxjava3.core.Flowable.empty()
            }
            27 -> return ValueMapper.mapValue(delegate as ValueMapper, t)
            28 -> return ValueMapper.map((delegate as MapperHolder).mapper, t)
            else -> return (delegate as (Any) -> Any?).invoke(t)
        }
    }
}
