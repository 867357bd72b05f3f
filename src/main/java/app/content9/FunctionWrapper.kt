/*
 * Lets one object act as an Rx Consumer, Function, Function3 or BiFunction by casting the stored
 * Kotlin function to the shape each interface method needs and invoking it. Only the one-argument
 * apply looks at kind: kinds 17, 18 and 19 pass through RemoveDownloadedTracksCacheImpl helpers,
 * and every other kind calls target directly. If target's arity does not match the interface
 * method being called, the cast fails with a ClassCastException at call time.
 */
package app.content9

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import org.quasania.android.cache.files.RemoveDownloadedTracksCacheImpl

/**
 * Adapts a Kotlin function to the Rx functional interfaces; [kind] tells which call site it serves.
 */
class FunctionWrapper(private val target: kotlin.Function<*>, private val kind: Int) :
    Consumer<Any>, Function<Any, Any>, Function3<Any, Any, Any, Any>, BiFunction<Any, Any, Boolean> {

    /**
     * Every kind, including 5, 6 and 11, does the same thing: target is called with value and its
     * result is dropped.
     */
    override fun accept(value: Any) {
        when (kind) {

            5 -> (target as (Any) -> Unit).invoke(value)
            6 -> (target as (Any) -> Unit).invoke(value)
            11 -> (target as (Any) -> Unit).invoke(value)
            else -> {
                // (Any) -> Unit
                (target as (Any) -> Unit).invoke(value)
            }
        }
    }

    /**
     * For kinds 17, 18 and 19 the helper receives both target and value and decides how to apply
     * one to the other; all other kinds return target(value) unchanged.
     */
    override fun apply(value: Any): Any {
        return when (kind) {

            0 -> (target as (Any) -> Any).invoke(value)
            1 -> (target as (Any) -> Any).invoke(value)
            2 -> (target as (Any) -> Any).invoke(value)
            3 -> (target as (Any) -> Any).invoke(value)
            4 -> (target as (Any) -> Any).invoke(value)
            7 -> (target as (Any) -> Any).invoke(value)
            8 -> (target as (Any) -> Any).invoke(value)
            9 -> (target as (Any) -> Any).invoke(value)
            14 -> (target as (Any) -> Any).invoke(value)
            15 -> (target as (Any) -> Any).invoke(value)
            16 -> (target as (Any) -> Any).invoke(value)
            17 -> RemoveDownloadedTracksCacheImpl.applyTracksMapper(target as (Any) -> Any, value)
            18 -> RemoveDownloadedTracksCacheImpl.applyFilesMapper(target as (Any) -> Any, value)
            19 -> RemoveDownloadedTracksCacheImpl.applyResultMapper(target as (Any) -> Any, value)
            20 -> (target as (Any) -> Any).invoke(value)
            21 -> (target as (Any) -> Any).invoke(value)
            22 -> (target as (Any) -> Any).invoke(value)
            23 -> (target as (Any) -> Any).invoke(value)
            24 -> (target as (Any) -> Any).invoke(value)
            25 -> (target as (Any) -> Any).invoke(value)
            26 -> (target as (Any) -> Any).invoke(value)
            27 -> (target as (Any) -> Any).invoke(value)
            28 -> (target as (Any) -> Any).invoke(value)
            else -> {
                // (Any) -> Any
                (target as (Any) -> Any).invoke(value)
            }
        }
    }

    /**
     * kind is not checked here; target must take exactly three arguments, passed in the order
     * received.
     */
    override fun apply(value: Any, method: Any, initialValue: Any): Any {
        return (target as (Any, Any, Any) -> Any).invoke(value, method, initialValue)
    }

    /**
     * kind is not checked here; target must take two arguments and return a Boolean.
     */
    override fun apply(value: Any, method: Any): Boolean {
        return run {
            (target as (Any, Any) -> Boolean).invoke(value, method)
        }
    }
}
