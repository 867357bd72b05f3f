/*
 * Holds standalone helpers that build strings in a fixed argument order, write two entries into a
 * HashMap, or map small integer codes to constant names. The functions declare no state of their
 * own. Several of them change a map or StringBuilder passed in, and two pass their string on to
 * o8.a.m.
 */
package glance.modifiers

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject
import org.quasania.presentation.analytics.NavigationSource

fun putIntKeyed(
    width: Int,
    width2: Int?,
    width3: String,
    widthSpec: String,
    keys: HashMap<Any?, Any?>,
): Int? {
    // The second put wins on equal keys: with width = 5 and width2 = 5, key 5 ends up mapped to
    // widthSpec.
    keys[width2] = width3
    keys[width] = widthSpec
    return width
}

/**
 * index 1 gives the last element. index 0, or an index larger than the size, throws
 * IndexOutOfBoundsException.
 */
fun getFromEnd(index: Int, list: ArrayList<*>): Any? = list.get(list.size - index)

// Wraps the long in f2.u_2 and passes it to h1.h_2.z
fun wrapLong(round: Long): h1.k1_2 = h1.h_2.z(f2.u_2(round))

// Returns, without throwing, a new ClassCastException
fun castError(index: Any): ClassCastException = ClassCastException()

fun putReversed(
    width: Int,
    width2: Int?,
    width3: String,
    widthSpec: String,
    keys: HashMap<Any?, Any?>,
) {
    // If width3 equals widthSpec, that key ends up holding width.
    keys[width3] = width2
    keys[widthSpec] = width
}

/**
 * Lowercases only widthSpec, using the format locale.
 */
fun toLowerLocale(
    width: Locale,
    width2: String,
    widthSpec: String,
    format: Locale,
    height: String,
): String = widthSpec.lowercase(format)

/**
 * The Boolean goes second, so ("a", "b", "c", "d", true) gives "atruebcd".
 */
fun buildFlags(
    width: String,
    width2: String,
    widthSpec: String,
    format: String,
    format2: Boolean,
): StringBuilder = StringBuilder(width).append(format2).append(width2).append(widthSpec).append(format)

fun buildLong(
    width: String,
    width2: String,
    widthSpec: String,
    format: Long,
): StringBuilder = StringBuilder(width).append(width2).append(widthSpec).append(format)

/**
 * Int arithmetic wraps on overflow. A hash of 10 with 3 and 31 gives (10 + 3) * 31 = 403.
 */
fun combineHash(
    width: o00.k_2,
    width2: Int,
    widthSpec: Int,
): Int = (width.hashCode() + width2) * widthSpec

fun appendFlags(
    width: String,
    width2: String,
    widthSpec: String,
    builder: StringBuilder,
    format: Boolean,
) {
    // Appends onto the caller's builder, Boolean first, and returns nothing.
    builder.append(format).append(width).append(width2).append(widthSpec)
}

fun sendConcatenated(
    width: String,
    width2: String,
    widthSpec: String,
) {
    o8.a.m(widthSpec, width + width2)
}

/**
 * Codes outside 1 to 4 give the text "null", not a null reference.
 */
fun sizeModeName(mode: Int): String = when (mode) {
    1 -> "Wrap"
    2 -> "Fixed"
    3 -> "Expand"
    4 -> "MatchParent"
    else -> "null"
}

fun concatIntChar(
    width: String,
    width2: Int,
    widthSpec: Char,
): String = width + width2 + widthSpec

/**
 * The Boolean is placed fourth, before format: ("a", "b", "c", "d", false) gives "abcfalsed".
 */
fun concatFlags(
    width: String,
    width2: String,
    widthSpec: String,
    format: String,
    format2: Boolean,
): String = width + width2 + widthSpec + format2 + format

fun concatNavigation(
    width: String,
    width2: String,
    widthSpec: String,
    format: NavigationSource,
    format2: String,
): String = width + width2 + widthSpec + format + format2

/**
 * A null width is appended as "null". The return value is the whole builder content, not just the
 * appended part.
 */
fun appendIntAndString(
    builder: StringBuilder,
    width: Int?,
    format: String,
): String {
    builder.append(width).append(format)
    return builder.toString()
}

/**
 * The string comes first: (5, "x") gives "x5".
 */
fun concatInt(
    width: Int,
    width2: String,
): String = width2 + width

/**
 * The result completes when the Single succeeds, errors when it fails, and drops the success
 * value.
 */
fun createChecked(
    width: io.reactivex.rxjava3.core.Single<*>,
    widthSpec: String,
): io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.fromSingle(width)

fun sendIntMessage(
    width: Int,
    width2: String,
    widthSpec: String,
) {
    o8.a.m(widthSpec, width2 + width)
}

fun putIntPair(
    keys: Int,
    width: HashMap<Any?, Any?>,
    width2: String,
    widthSpec: Int,
    format: String,
) {
    // If width2 equals format, that key ends up holding widthSpec.
    width[width2] = keys
    width[format] = widthSpec
}

fun appendInt(
    width: Int,
    width2: String,
    widthSpec: StringBuilder,
): String {
    widthSpec.append(width2).append(width)
    return widthSpec.toString()
}

/**
 * Unknown codes give the text "null".
 */
fun childChangeName(type: Int): String = when (type) {
    1 -> "CHILD_REMOVED"
    2 -> "CHILD_ADDED"
    3 -> "CHILD_MOVED"
    4 -> "CHILD_CHANGED"
    5 -> "VALUE"
    else -> "null"
}

/**
 * Codes outside 1 to 10 give the text "null".
 */
fun jsonTokenName(token: Int): String = when (token) {
    1 -> "BEGIN_ARRAY"
    2 -> "END_ARRAY"
    3 -> "BEGIN_OBJECT"
    4 -> "END_OBJECT"
    5 -> "NAME"
    6 -> "STRING"
    7 -> "NUMBER"
    8 -> "BOOLEAN"
    9 -> "NULL"
    10 -> "END_DOCUMENT"
    else -> "null"
}

/**
 * The JSONObject is rendered through its toString, giving compact JSON text.
 */
fun concatJson(
    width: String,
    width2: JSONObject,
): String = width + width2

fun concatWithPart(
    partContents: String,
    part: yr0.e_2,
    suffix: String,
): String = partContents + part + suffix

fun concatList(
    width2: List<*>,
    width: String,
    widthSpec: String,
): String = width + width2 + widthSpec
