package app.saveable

import app.util5.CacheOwner
import app.widget5.RegistryHolder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import app.core5.ResultHolder
import app.ui.card.CardCallback

/**
 * Message for the check failures raised when canBeSaved rejects a value.
 */
fun Any?.canNotSaveMessage() =
    "$this cannot be saved using the current SaveableStateRegistry. " +
        "The default implementation only supports types which can be stored " +
        "inside the Bundle. Please consider implementing a custom Saver for this class and " +
        "pass it to rememberSaveable()."

/**
 * Saver used by [rememberSaveableWithDefaultSaver].
 */
val anySaver: ResultHolder = ResultHolder(save = { _, value -> value }, restore = { it })

fun mapSaver(save: (Any?, Any?) -> Any?, restore: (Any?) -> Any?): ResultHolder =
    ResultHolder(save = { scope, value -> save(scope, value) }, restore = restore)

/**
 * Remembers the value produced by [calculation].
 *
 * @see [rememberSaveableWithSaver]
 */
@Composable
fun rememberSaveableWithDefaultSaver(
    vararg inputs: Any?,
    calculation: () -> Any?
): Any? = rememberSaveableInternal(*inputs, saver = anySaver, calculation = calculation)

/**
 * Remembers the value produced by [calculation].
 *
 * This behaves similarly to [remember], but the state is saved through the [StateRegistry]
 * provided by [CacheOwner], using [saver]. The key for the saved value is built from the
 * current composite key.
 *
 * On first composition a value restored from the registry is used if there is one; otherwise
 * [calculation] runs. Once the [inputs] parameters change, the [calculation] lambda will be
 * re-executed to create a new value.
 *
 * For more control over how the created state is saved, supply your own [Saver] implementation via
 * the [saver] parameter.
 *
 * @param inputs A set of inputs such that, when any of them have changed, will cause the state to
 * reset and [calculation] to rerun
 * @param saver The [Saver] object which defines how the state is saved and restored.
 * @param calculation Used to produce the initial cached value.
 *
 * @see Saver
 */
@Composable
fun rememberSaveableWithSaver(
    vararg inputs: Any?,
    saver: Saver,
    calculation: () -> Any?
): Any? = rememberSaveableInternal(*inputs, saver = saver, calculation = calculation)

/**
 * Remember the value produced by [calculation].
 *
 * @param inputs A set of inputs such that, when any of them have changed, will cause the state
 * to reset.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun rememberSaveableInternal(
    vararg inputs: Any?,
    saver: Saver,
    calculation: () -> Any?
): Any? {
    // Radix 36 keeps the key short. For example, hash 35 becomes "z" and 36 becomes "10".
    val currentKey = currentCompositeKeyHashCode.toString(MaxSupportedRadix)
    val registry = CacheOwner.current
    // Runs once per composition position. calculation runs only when nothing was restored or
    // restoring gave null.
    val holder = remember {
        val restored = registry?.consumeRestored(currentKey)
        val restoredValue = restored?.let { saver.scope(it) }
        val value = if (restoredValue != null) {
            restoredValue
        } else {
            calculation()
        }
        TransformContext(saver, registry, currentKey, value, inputs)
    }
    // Changed inputs discard the held value. A held null also makes calculation run again.
    val valueToInvalidate = if (holder.inputs.contentEquals(inputs)) holder.value else null
    val value = valueToInvalidate ?: calculation()
    // Holder updates wait for SideEffect, so they apply only after the composition succeeds.
    SideEffect(StateUpdateAction(holder, saver, registry, currentKey, value, inputs))

    return value
}

private const val MaxSupportedRadix = 36

/**
 * Remember a [RegistryHolder] to provide to [CacheOwner] to support saving and
 * restoring state saved with [rememberSaveableWithSaver].
 */
@Composable
fun rememberSaveableRegistry(): RegistryHolder {
    val holder = rememberSaveableWithSaver(saver = RegistryHolder.saver, calculation = CardCallback(4)) as RegistryHolder
    // Set on every composition so the holder follows the current parent registry.
    holder.registry = CacheOwner.current
    return holder
}
