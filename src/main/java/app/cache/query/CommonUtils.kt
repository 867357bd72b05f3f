/*
 * Static helpers, mostly one-expression shortcuts that build strings, pairs, maps or state
 * holders, or that check parameters before building a result. Some of them belong together.
 * rememberDpState and setDpValue share a MutableState holding a Formatter2. The three
 * outputsPerChannel overloads each pair a key with an int spec. Several helpers take an argument
 * name next to a value so that Intrinsics.checkNotNullParameter can report which parameter was
 * null. None of the helpers keeps state of its own.
 */
package app.cache.query

import adapters.CustomScalarAdapters
import android.net.NetworkRequest
import android.net.Uri
import androidx.compose.runtime.Composer
import app.store.ComposeHelpers
import androidx.compose.runtime.MutableState

import app.task2.UiHelpers
import bindings.Binding
import java.util.Collections
import json.JsonReader
import kotlin.jvm.internal.Intrinsics
import markers.Markers
import network.NetworkRequestHolder
import requests.RequestSource
import specs.AltSpecKey
import specs.IntSpec
import specs.IntValueSpec
import specs.SpecKey
import specs.TwoIntSpec
import specs.ValueSpecKey
import tokens.Token
import kotlin.jvm.functions.Function2
import ui.Listener
import units.Formatter2

object CommonUtils {
    @JvmStatic
    fun anyCombine(hashCode: Int, multiplier: Int, value: List<Any?>): Int {
        // Adding the list hash before multiplying makes the result depend on the list's contents.
        // Example: hashCode 1, a list hashing to 31 and multiplier 31 give (1 + 31) * 31 = 992.
        // Overflow wraps as normal Int arithmetic.
        return (hashCode + value.hashCode()) * multiplier
    }

    @JvmStatic
    fun appendPrimitive(filter: String, out: StringBuilder, filterWrapper: List<Any?>): Int {
        // The list size is both the count handed to appendPlaceholders and the return value; the
        // placeholders are written before the filter text.
        val whereLimitDate = filterWrapper.size
        UiHelpers.appendPlaceholders(whereLimitDate, out)
        out.append(filter)
        return whereLimitDate
    }

    @JvmStatic
    fun rememberDpState(f: Float, composerImpl: Composer): MutableState<Formatter2> {
        // The composer's remembered slot survives recomposition. If it already holds a value, that
        // state is returned and f is ignored, so a new f reaches the state only through
        // setDpValue.
        val stored = composerImpl.rememberedValue()
        if (stored != Composer.Empty) {
            @Suppress("UNCHECKED_CAST")
            return stored as MutableState<Formatter2>
        }
        val rememberedTraitIndex = ComposeHelpers.createState(Formatter2(f))

        // Once the new state is stored, the next call takes the early return above.
        composerImpl.updateRememberedValue(rememberedTraitIndex)
        return rememberedTraitIndex
    }

    @JvmStatic
    fun createToken(tag: String): Token {
        // The tag goes only to Markers.mark; the Token returned always holds 0.
        Markers.mark(tag)
        return Token(0)
    }

    // Checks both arguments under the given parameter names, then builds the error.
    @JvmStatic
    fun boolMarkerText(adapter: JsonReader?, context: String, value: CustomScalarAdapters?, convertedName: String, message: String): IllegalStateException {
        // checkNotNullParameter throws, naming the given parameter, if a value is null. The
        // message is used only when both checks pass, and the exception is returned, not thrown.
        Intrinsics.checkNotNullParameter(adapter, context)
        Intrinsics.checkNotNullParameter(value, convertedName)
        return IllegalStateException(message)
    }

    @JvmStatic
    fun calculateStartIndex(measurementStackSize1: Int, measurementStackSize2: Int, prefix: String, infix: String, suffix: String): String {
        // Example: (3, 7, "[", ",", "]") gives "[3,7]".
        return StringBuilder(prefix).append(measurementStackSize1).append(infix).append(measurementStackSize2).append(suffix).toString()
    }

    @JvmStatic
    fun cineIdWithPrefix(parameters: Uri, extractedType: String): String {
        // The prefix comes first, followed by the Uri's string form.
        return StringBuilder(extractedType).append(parameters).toString()
    }

    @JvmStatic
    fun combineTypes(trailer: String, bracketedTypes: String, callerName: String, partName: String, subclass: String): String {
        return StringBuilder(trailer).append(bracketedTypes).append(callerName).append(partName).append(subclass).toString()
    }

    @JvmStatic
    fun extensionGetter(resultBuilder: StringBuilder, flag: Boolean, extractedType: String): String {
        // The Boolean is appended as "true" or "false". The builder is changed in place, and its
        // whole content is returned, including any text it already held.
        resultBuilder.append(flag)
        resultBuilder.append(extractedType)
        return resultBuilder.toString()
    }

    @JvmStatic
    fun extractTypes(description: JsonReader?, name: String, className: CustomScalarAdapters?, documentName: String): String {
        Intrinsics.checkNotNullParameter(description, name)
        Intrinsics.checkNotNullParameter(className, documentName)
        // nextString reads the next value from the reader and advances it; a null result throws
        // through the non-null assertion.
        val retryFunction = description!!.nextString()!!

        return retryFunction
    }

    @JvmStatic
    fun extractUser(parameters: String, matchContext: String, functionReference: String, predicate: String, optionClickListener: String): StringBuilder {
        return StringBuilder(parameters).append(matchContext).append(functionReference).append(predicate).append(optionClickListener)
    }

    @JvmStatic
    fun flattenFirstIndex(firstName: String, secondName: String, prefix: String, valueToSearch: List<Any?>?, exemptedNames: List<Any?>?): StringBuilder {
        // Only the two lists are checked for null. The builder returned holds just the prefix.
        Intrinsics.checkNotNullParameter(valueToSearch, firstName)
        Intrinsics.checkNotNullParameter(exemptedNames, secondName)
        return StringBuilder().append(prefix)
    }

    @JvmStatic
    fun getStringKey(callerName: String, map: LinkedHashMap<Any?, Any?>): ArrayList<Any?> {
        val newArray = ArrayList<Any?>()
        // put replaces any list already stored under callerName; the caller fills the map entry
        // through the returned list.
        map.put(callerName, newArray)
        return newArray
    }

    @JvmStatic
    fun initialPlaybackTime(fromClass: Class<*>, clazz: Binding): HashMap<Class<*>, Binding> {
        val authorCourseList = HashMap<Class<*>, Binding>()
        authorCourseList.put(fromClass, clazz)
        return authorCourseList
    }

    @JvmStatic
    fun modifyParam(map: HashMap<Any?, Any?>): Map<Any?, Any?> {
        // The map is copied before wrapping, so later changes to the argument do not show in the
        // result, and the result rejects writes.
        return Collections.unmodifiableMap(HashMap(map))
    }

    @JvmStatic
    fun outputElSize(first: Int, second: Int, value: Int?): Pair<TwoIntSpec, Int?> {
        // Pairs a TwoIntSpec built from the two ints with the possibly-null value, which is passed
        // through unchanged.
        val spec = TwoIntSpec(first, second)
        return Pair(spec, value)
    }

    @JvmStatic
    fun outputsPerChannel(index: Int, outputsPerChannel: SpecKey): Pair<SpecKey, IntSpec> {
        // The three overloads differ only in the key type and in the spec that wraps index. Kotlin
        // picks one by the static type of the key.
        val size = IntSpec(index)
        return Pair(outputsPerChannel, size)
    }

    @JvmStatic
    fun outputsPerChannel(index: Int, outputsPerChannel: ValueSpecKey): Pair<ValueSpecKey, IntValueSpec> {
        val mListPlaylist = IntValueSpec(index)
        return Pair(outputsPerChannel, mListPlaylist)
    }

    @JvmStatic
    fun outputsPerChannel(index: Int, outputsPerChannel: AltSpecKey): Pair<AltSpecKey, IntSpec> {
        val size = IntSpec(index)
        return Pair(outputsPerChannel, size)
    }

    @JvmStatic
    fun playerChange(dependency: RequestSource?, wasDependencyDrifted: String, clazz: NetworkRequest): NetworkRequestHolder {
        // Only dependency is checked; after the check, the result wraps clazz alone.
        Intrinsics.checkNotNullParameter(dependency, wasDependencyDrifted)
        return NetworkRequestHolder(clazz)
    }

    @JvmStatic
    fun setDpValue(f: Float, mutableState: MutableState<Formatter2>) {
        // Assigning a new Formatter2 to value is what lets Compose readers of this state
        // recompose.
        mutableState.value = Formatter2(f)
    }

    @JvmStatic
    fun ListItemLayoutKtItem(composeHelpers: Int, composerImpl: Composer, composeSetters: Function2, composerImpl2: Composer, pageDecoration: Listener) {
        // The setter is applied through the first composer and the listener is attached through
        // the second.
        ComposeHelpers.applySetter(composerImpl, composeHelpers, composeSetters)
        ComposeHelpers.attachListener(composerImpl2, pageDecoration)
    }

    @JvmStatic
    fun removeDecimalPlaces(filterKey: Int, context: String, sheetId: String, bandId: String, sb: StringBuilder) {
        // Appends the four values in argument order with no separators. For example, 4, "a", "b",
        // "c" adds "4abc".
        sb.append(filterKey)
        sb.append(context)
        sb.append(sheetId)
        sb.append(bandId)
    }

    @JvmStatic
    fun getIntArrayType2(int: Int): String {
        // Maps codes 1 to 12 to token names. Any other code, including 0, gives the text "null",
        // not a null reference.
        return when (int) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "LONG"
            9 -> "BOOLEAN"
            10 -> "NULL"
            11 -> "END_DOCUMENT"
            12 -> "ANY"
            else -> "null"
        }
    }
}
