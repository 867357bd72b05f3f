/*
 * Stateless helpers: hash-combining steps of the form (hash + result) * prime, StringBuilder
 * concatenation, a Compose Modifier chain, a Bundle key lookup and a stage-to-name mapping.
 * Functions given a builder append to the caller's instance and leave it changed. Where they
 * return a string, it holds everything the builder contains, including text it held before the
 * call.
 */
package helpers

import android.os.Bundle
import kotlin.jvm.internal.Intrinsics
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.util.optional.Optional
import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Publisher
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState

object Helpers {

/**
 * Rounds the scaled sum half up, e.g. a = 1.0, b = 0.5, scale = 3 gives 4.5, which rounds to 5.
 */
fun mergeFloatWithScale(a: Float, b: Float, scale: Float): Int =
    Math.round((a + b) * scale)

/**
 * One step of a hashCode chain; Int overflow wraps silently. The argument order here differs from
 * the two functions below, where the value comes first.
 */
fun hashIntWithPrime(result: Int, prime: Int, value: Double): Int =
    (value.hashCode() + result) * prime

fun hashEnumWithPrime(value: NavigationSource, result: Int, prime: Int): Int =
    (value.hashCode() + result) * prime

fun hashObjectWithPrime(value: Optional<*>, result: Int, prime: Int): Int =
    (value.hashCode() + result) * prime

/**
 * The check throws a NullPointerException carrying message if the Flowable is null.
 */
fun <T : Any> disposableWrapObservable(source: Publisher<T>, message: String): Flowable<T> {
    val flowable = Flowable.fromPublisher(source)
    Intrinsics.checkNotNullExpressionValue(flowable, message)
    return flowable
}

/**
 * For example value 5, prefix "a=", suffix ";" gives "a=5;".
 */
fun appendAsString(value: Int, prefix: String, suffix: String): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

/** [prefix], [value] and [suffix] as one string, for the Java callers. */
@JvmStatic
fun concatWithInt(value: Int, prefix: String, suffix: String): String = appendAsString(value, prefix, suffix)

@JvmStatic
fun appendIntAndString(value: Int, suffix: String, builder: StringBuilder): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Appends the text, the label, the value and the next label to the caller's builder, in that order.
 */
fun appendIntWithStrings(value: Int, text: String, label: String, nextLabel: String, builder: StringBuilder) {
    builder.append(text).append(label).append(value).append(nextLabel)
}

fun appendAsStringOnly(value: Long, prefix: String): String =
    StringBuilder(prefix).append(value).toString()

/**
 * A null value is appended as the text "null".
 */
fun appendObject(value: Any?, prefix: String): String =
    StringBuilder(prefix).append(value).toString()

/**
 * Only the list's size is used, and it is written before the strings: a three-item list with "a",
 * "b", "c" adds "3abc".
 */
fun appendAsStringTripleWithBuilder(first: String, second: String, third: String, builder: StringBuilder, list: List<*>): String {
    builder.append(list.size)
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}

fun appendAsStringWithValue(prefix: String, state: TrackPlaybackState?, suffix: String): String =
    StringBuilder(prefix).append(state).append(suffix).toString()

fun appendStringAndChar(builder: StringBuilder, value: String, end: Char): String {
    builder.append(value)
    builder.append(end)
    return builder.toString()
}

fun appendAsStringExtended(builder: StringBuilder, first: String, second: String, message: String): String {
    builder.append(first)
    builder.append(second)
    val result = builder.toString()
    Intrinsics.checkNotNullExpressionValue(result, message)
    return result
}

/**
 * Appends first, separator, second, suffix in that order: sb, ", ", true, ")", false gives "true,
 * false)".
 */
@JvmStatic
fun appendBooleans(builder: StringBuilder, separator: String, first: Boolean, suffix: String, second: Boolean): String {
    builder.append(first)
    builder.append(separator)
    builder.append(second)
    builder.append(suffix)
    return builder.toString()
}

fun appendCountChecked(list: List<*>, builder: StringBuilder, suffix: String, message: String): String {
    builder.append(list.size)
    builder.append(suffix)
    val result = builder.toString()
    Intrinsics.checkNotNullExpressionValue(result, message)
    return result
}

fun builderOfThree(first: String, second: String, third: String): StringBuilder =
    StringBuilder(first).append(second).append(third)

/**
 * The value follows the prefix directly: "n=", "a", "b", "c", 2 gives "n=2abc".
 */
fun builderWithInt(prefix: String, first: String, second: String, third: String, value: Int): StringBuilder =
    StringBuilder(prefix).append(value).append(first).append(second).append(third)

fun builderAfterCheck(list: List<*>, paramName: String, start: String): StringBuilder {
    Intrinsics.checkNotNullParameter(list, paramName)
    return StringBuilder().append(start)
}

/**
 * wrapContentWidth is applied after target's existing modifiers, since then() appends to the
 * chain.
 */
fun wrapAndChain(element: Alignment.Horizontal, target: Modifier): Modifier =
    target.then(Modifier.wrapContentWidth(element))

/**
 * The value is written after first and second: "x", "y", 7, ";" gives "xy7;".
 */
fun appendAsStringWithPlaceholder(value: Int, first: String, second: String, suffix: String, builder: StringBuilder) {
    builder.append(first)
    builder.append(second)
    builder.append(value)
    builder.append(suffix)
}

fun appendCountAndStrings(first: String, second: String, third: String, builder: StringBuilder, list: List<*>) {
    builder.append(list.size)
    builder.append(first)
    builder.append(second)
    builder.append(third)
}

fun appendAsStringNested(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

/**
 * The type's class loader is set before the lookup so the bundle can resolve that class when it
 * unpacks its contents; the loader stays set on the bundle afterwards.
 */
fun bundleContainsKeyOfClass(bundle: Bundle, paramName: String, type: Class<*>, key: String): Boolean {
    Intrinsics.checkNotNullParameter(bundle, paramName)
    bundle.setClassLoader(type.classLoader)
    return bundle.containsKey(key)
}

// Maps a stage number to its name
fun appendAsStringStep(step: Int): String = when (step) {
    // Numbers outside 1 to 6 give the text "null", not a null reference.
    1 -> "INITIALIZE"
    2 -> "RESOURCE_CACHE"
    3 -> "DATA_CACHE"
    4 -> "SOURCE"
    5 -> "ENCODE"
    6 -> "FINISHED"
    else -> "null"
}

}
