/*
 * A stateless set of helpers: integer arithmetic combinations, parsers that map SVG attribute
 * keywords to small integer codes, string building through StringBuilder, and thin wrappers that
 * record a value or state in a Composer and then end groups. The object has no fields, so its
 * calls share no state with each other. Each Composer wrapper does its own work first and calls
 * endGroup last.
 */
package app.functions

import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.i0_2
import app.database.migration.FlowCollector
import app.store.ComposeHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import app.collector.Collector
import app.tokens.ExhaustiveError
import app.tokens.Token
import app.graphics.ColorValue
import app.format.Formatter2
import kotlin.jvm.functions.Function2
import app.compose.Listener
import app.logging.Logger2

object CommonUtils {

    fun divideMultiplyAdd(
        value: Int,
        divisor: Int,
        multiplier: Int,
        addend: Int
    ): Int {
        // Division runs first and truncates toward zero: value 7, divisor 2, multiplier 3, addend
        // 1 gives 7/2=3, then 3*3=9, then 9+1=10; a zero divisor throws ArithmeticException.
        return value / divisor * multiplier + addend
    }

    fun scaleAndAdd(
        value: Int,
        multiplier: Int,
        divisor: Int,
        addend: Int
    ): Int {
        // Multiplying before dividing keeps more of the result: 7*3/2+1 is 21/2+1 = 11, where
        // divideMultiplyAdd gives 10 for the same numbers; the product can overflow Int before the
        // division.
        return value * multiplier / divisor + addend
    }

    // Only kinds 1 to 4 are valid; anything else throws.
    fun isKindOneOrThree(kind: Int): Boolean {
        return when (kind) {
            1 -> true
            2 -> false
            3 -> true
            4 -> false
            else -> throw NullPointerException()
        }
    }

    // Only kinds 1 to 4 are valid; anything else throws.
    fun isKindOneOrTwo(kind: Int): Boolean {
        return when (kind) {
            1 -> true
            2 -> true
            3 -> false
            4 -> false
            else -> throw NullPointerException()
        }
    }

    fun configureAndBind(
        value: Int,
        composer: Composer,
        index: Int,
        setter: Function2<Any?, Int, Unit>
    ) {
        // The remembered value is recorded before the setter update is applied at index.
        composer.updateRememberedValue(value)
        composer.applyUpdate(index, setter)
    }

    fun combineHashCode(
        map: Map<*, *>,
        value: Int,
        multiplier: Int
    ): Int {
        // A Map's hashCode is the sum of its entry hashes, so equal maps give equal results
        // whatever their order; map hash 10, value 5, multiplier 31 gives (10+5)*31 = 465,
        // wrapping on overflow.
        return (map.hashCode() + value) * multiplier
    }

    fun createNodeWithFlag(
        value: Long,
        composer: Composer,
        flag: Boolean
    ): MutableState<ColorValue> {
        // The Long is wrapped in ColorValue before the state is created against this composer, and
        // the group is ended only after the state exists.
        val mutableState = ComposeHelpers.createState(ColorValue(value), composer)
        composer.endGroup(flag)
        return mutableState
    }

    fun throwIfNotNull(value: Any?) {
        // Null returns silently; any non-null value throws ClassCastException.
        when {
            value != null -> {
                throw ClassCastException()
            }
        }
    }

    // Consumes the next element and hands back the exception for a cast that cannot succeed.
    fun castFailure(iterator: Iterator<*>): ClassCastException {
        // On an exhausted iterator this throws NoSuchElementException, so no exception is
        // returned.
        iterator.next()
        return ClassCastException()
    }

    fun createFromName(value: String): Token {
        Logger2.log(value)
        return Token(0)
    }

    fun newCheckedArrayList(
        value: String,
        list: List<Any?>
    ): ArrayList<Any?> {
        return ArrayList()
    }

    fun createCollector(composer: Composer): Collector {
        val cmp = Collector()
        composer.updateRememberedValue(cmp)
        return cmp
    }

    fun parseGradientSpread(value: String?): Int {
        // Matching is exact and case-sensitive: "pad" gives 1, "reflect" 2, "repeat" 3; "Pad"
        // throws IllegalArgumentException, and null throws NullPointerException.
        when {
            value == null -> throw NullPointerException("Name is null")
            value.equals("pad") -> return 1
            value.equals("reflect") -> return 2
            value.equals("repeat") -> return 3
            else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.$value")
        }
    }

    fun parseUnit(value: String?): Int {
        // Codes run 1 to 9 in the order px, em, ex, in, cm, mm, pt, pc, percent; the unit must be
        // the word "percent", not a symbol.
        when {
            value == null -> throw NullPointerException("Name is null")
            value.equals("px") -> return 1
            value.equals("em") -> return 2
            value.equals("ex") -> return 3
            value.equals("in") -> return 4
            value.equals("cm") -> return 5
            value.equals("mm") -> return 6
            value.equals("pt") -> return 7
            value.equals("pc") -> return 8
            value.equals("percent") -> return 9
            else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.$value")
        }
    }

    fun createWithIndex(
        composer: Composer,
        value: Int,
        flag: Boolean
    ): ExhaustiveError {
        // The replace group keyed by value is ended straight away with flag, so nothing is placed
        // inside it.
        composer.startReplaceGroup(value)
        composer.endGroup(flag)
        return ExhaustiveError(0)
    }

    fun appendFloat(
        value: Float,
        builder: StringBuilder,
        str: String
    ) {
        // The builder is changed in place: the formatted number comes first, then the suffix.
        builder.append(Formatter2.format(value))
        builder.append(str)
    }

    fun buildStringBuilder(
        a: String,
        b: String,
        c: String,
        d: String,
        e: Int
    ): StringBuilder {
        // e is appended before d, so ("a","b","c","d",5) gives "abc5d".
        return StringBuilder(a).append(b).append(c).append(e).append(d)
    }

    fun buildLongString(
        value: Long,
        b: String,
        c: StringBuilder
    ): String {
        // The returned string holds everything already in c as well as the new parts.
        c.append(value)
        c.append(b)
        return c.toString()
    }

    fun invokeWithFlags(
        a: Int,
        b: Function2<Composer, Int, Unit>,
        c: Composer,
        d: Boolean,
        e: Boolean
    ) {
        // The lambda runs with the composer and a before two groups are ended, d first and then e.
        b.invoke(c, a)
        c.endGroup(d)
        c.endGroup(e)
    }

    fun buildViewString(
        view: RecyclerView,
        b: StringBuilder
    ): String {
        b.append(view.C())
        return b.toString()
    }

    fun appendLongFormatted(a: Long, b: String, c: StringBuilder) {
        c.append(ColorValue.format(a))
        c.append(b)
    }

    fun concatFourStrings(
        a: String,
        b: String,
        c: String,
        d: String
    ): String {
        return StringBuilder(a).append(b).append(c).append(d).toString()
    }

    fun concatWithFragment(
        a: String,
        b: Composer,
        c: String
    ): String {
        // The Composer is appended through its toString.
        return StringBuilder(a).append(b).append(c).toString()
    }

    fun setLongValue(a: Long, b: MutableState<ColorValue>) {
        b.setValue(ColorValue(a))
    }

    fun concatThreeStrings(
        a: String,
        b: String,
        c: String
    ): String {
        return StringBuilder(a).append(b).append(c).toString()
    }

    fun concatStrings(a: String, b: String): String {
        return StringBuilder(a).append(b).toString()
    }

    fun concatClassName(a: Class<*>, b: String): String {
        // b comes first, then Class.toString, which gives for example "class java.lang.String".
        return StringBuilder(b).append(a).toString()
    }

    fun resetAndSetLong(flow: FlowCollector, value: Long) {
        // The current entry is reset before the new Long is stored.
        flow.current().reset()
        flow.setLong(value)
    }

    fun applyTwoDescriptors(
        a: Int,
        b: Composer,
        c: Function2,
        d: Composer,
        e: Listener
    ) {
        // The setter goes to b and the listener to d, which may be different composers.
        ComposeHelpers.applySetter(b, a, c)
        ComposeHelpers.applyListener(d, e)
    }
}
