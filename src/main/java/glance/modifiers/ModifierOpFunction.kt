/*
 * Provides one two-argument function class whose behaviour is fixed at construction by an
 * operation code, with a shared instance in the companion for each code used there. An instance is
 * passed, with a start value, as the step of a chained call such as the a(...) calls in
 * ModifierPredicate, so p1 is the running result and p2 the next element. Most codes either keep
 * the latest element of one type or split elements into two groups held in a Pair or an
 * ExtractedModifiers. Codes 18 and 19 instead write into a b0_2 and return Unit.
 */
package glance.modifiers

import kotlin.jvm.internal.Lambda
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * arity goes to Lambda as is, and opCode never changes after construction, so each instance always
 * runs the same branch.
 */
class ModifierOpFunction(arity: Int, val opCode: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    // Uses the default operation, which calls cn.e_2.j with the composer
    constructor(arity: Int) : this(arity, 24)

    /**
     * Each branch casts p1 and p2 to the types it expects, so passing the wrong kind of value
     * throws ClassCastException rather than falling back to another branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (opCode) {
            // Ignores the element and returns the accumulator as is.
            21 -> p1
            17 -> { // COUNT_CLICKABLE: element is l6.b_2
                // Starting from 0 as ModifierPredicate does, elements [l6.b_2, x, l6.b_2] give 1,
                // 1, then 2.
                val count = (p1 as Number).toInt()
                if (p2 is l6.b_2) count + 1 else count
            }
            0 -> { // FILTER_CLICKABLE_ROOT
                // Returns the element only when it is an s6.t_2 and otherwise keeps p1, so across
                // chained calls the result is the latest s6.t_2 seen, or the start value if none.
                // Codes 2, 12, 14, 22, 4 and 7 run this same test.
                val element = p2 as k6.n_2
                if (element is s6.t_2) element else p1
            }
            1 -> { // FILTER_CLICKABLE_LEAF
                // Same pattern as code 0 but testing s6.m, shared with codes 3, 13, 5, 23, 8 and
                // 11.
                val element = p2 as k6.n_2
                if (element is s6.m) element else p1
            }
            2 -> { // FILTER_SIZE_ROOT
                val element = p2 as k6.n_2
                if (element is s6.t_2) element else p1
            }
            3 -> { // FILTER_SIZE_LEAF
                val element = p2 as k6.n_2
                if (element is s6.m) element else p1
            }
            12 -> { // FILTER_ALIGN_ROOT
                val element = p2 as k6.n_2
                if (element is s6.t_2) element else p1
            }
            13 -> { // FILTER_ALIGN_LEAF
                val element = p2 as k6.n_2
                if (element is s6.m) element else p1
            }
            14 -> { // FILTER_WEIGHT_ROOT
                val element = p2 as k6.n_2
                if (element is s6.t_2) element else p1
            }
            15 -> { // FILTER_WEIGHT_LEAF
                // From Pair(null, k6.m.a) and elements [c1, x, c2, y], where c1 and c2 are k6.c_2,
                // the steps give (c1, m), (c1, m.d(x)), (c2, m.d(x)), then (c2, m.d(x).d(y)). The
                // first slot ends up holding the latest k6.c_2, and the second slot collects every
                // other element through d in order.
                val pair = p1 as Pair<*, *>
                val element = p2 as k6.n_2
                if (element is k6.c_2) {
                    Pair(element, pair.second)
                } else {
                    val remaining = pair.second as k6.o_2
                    Pair(pair.first, remaining.d(element))
                }
            }
            4 -> { // FILTER_PADDING_ROOT
                val element = p2 as k6.n_2
                if (element is s6.t_2) element else p1
            }
            5 -> { // FILTER_PADDING_LEAF
                val element = p2 as k6.n_2
                if (element is s6.m) element else p1
            }
            22 -> { // FILTER_CONTENT_ROOT
                val element = p2 as k6.n_2
                if (element is s6.t_2) element else p1
            }
            23 -> { // FILTER_CONTENT_LEAF
                val element = p2 as k6.n_2
                if (element is s6.m) element else p1
            }
            10 -> { // SPLIT_SIZE_PAIR
                val extracted = p1 as ExtractedModifiers
                val element = p2 as k6.n_2
                // Elements of these three types go to sizeModifiers and all others to
                // nonSizeModifiers, each appended with d. A new ExtractedModifiers is returned
                // each step instead of changing the old one.
                if (element is s6.t_2 || element is s6.m || element is z_2) {
                    ExtractedModifiers(extracted.sizeModifiers.d(element), extracted.nonSizeModifiers)
                } else {
                    ExtractedModifiers(extracted.sizeModifiers, extracted.nonSizeModifiers.d(element))
                }
            }
            7 -> { // FILTER_BACKGROUND_LEAF
                val modifier = p2 as k6.n_2
                if (modifier is s6.t_2) modifier else p1
            }
            6 -> { // FILTER_BACKGROUND_ROOT
                val modifier = p2 as k6.n_2
                // Unlike code 7 just above, this tests for type a, not s6.t_2.
                if (modifier is a) modifier else p1
            }
            18 -> { // FILTER_ROUNDED_ROOT
                val sizeBox = p1 as b0_2
                // Mutates the b0_2 passed as p1 and returns Unit, so the fold result carries no
                // value; the caller must keep its own reference to the b0_2 object.
                sizeBox.d = (p2 as x3.h_2).a
                Unit
            }
            19 -> { // FILTER_ROUNDED_LEAF
                val sizeBox = p1 as b0_2
                // Only sets field e on the b0_2; code 18 sets field d, so both must run for both
                // fields to be filled.
                sizeBox.e = p2 as s1
                Unit
            }
            9 -> { // SPLIT_CLICKABLE_PAIR
                val pair = p1 as Pair<*, *>
                val element = p2 as k6.n_2
                // Same split as code 15, but the first slot keeps the latest l6.b_2. Code 16 below
                // is identical.
                if (element is l6.b_2) {
                    Pair(element, pair.second)
                } else {
                    val remaining = pair.second as k6.o_2
                    Pair(pair.first, remaining.d(element))
                }
            }
            16 -> { // SPLIT_CLICK_PAIR_ALT
                val pair = p1 as Pair<*, *>
                val element = p2 as k6.n_2
                if (element is l6.b_2) {
                    Pair(element, pair.second)
                } else {
                    val remaining = pair.second as k6.o_2
                    Pair(pair.first, remaining.d(element))
                }
            }
            20 -> { // FILTER_SEMANTICS_ROOT
                val element = p2 as k6.n_2
                if (element is l6.b_2) element else p1
            }
            8 -> { // FILTER_BORDER_ROOT
                val element = p2 as k6.n_2
                if (element is s6.m) element else p1
            }
            11 -> { // FILTER_ALIGN_ROOT_PLACEHOLDER
                val element = p2 as k6.n_2
                if (element is s6.m) element else p1
            }
            else -> {
                // Reached by opCode 24, which the one-argument constructor sets, and by any code
                // not listed above. p1 must be an h1.n_2 here.
                cn.e_2.j(p1 as h1.n_2, 1)
                Unit
            }
        }

    companion object {
        /**
         * Every shared instance uses arity 2 to match Function2.
         */
        val IDENTITY_SELECT = ModifierOpFunction(2, 21)
        val COUNT_CLICKABLE = ModifierOpFunction(2, 17)
        val FILTER_CLICKABLE_ROOT = ModifierOpFunction(2, 0)
        val FILTER_CLICKABLE_LEAF = ModifierOpFunction(2, 1)
        val FILTER_SIZE_ROOT = ModifierOpFunction(2, 2)
        val FILTER_SIZE_LEAF = ModifierOpFunction(2, 3)
        val FILTER_ALIGN_ROOT = ModifierOpFunction(2, 12)
        val FILTER_ALIGN_LEAF = ModifierOpFunction(2, 13)
        val FILTER_WEIGHT_ROOT = ModifierOpFunction(2, 14)
        val FILTER_WEIGHT_LEAF = ModifierOpFunction(2, 15)
        val FILTER_PADDING_ROOT = ModifierOpFunction(2, 4)
        val FILTER_PADDING_LEAF = ModifierOpFunction(2, 5)
        val FILTER_CONTENT_ROOT = ModifierOpFunction(2, 22)
        val FILTER_CONTENT_LEAF = ModifierOpFunction(2, 23)
        val SPLIT_SIZE_PAIR = ModifierOpFunction(2, 10)
        val FILTER_BACKGROUND_LEAF = ModifierOpFunction(2, 7)
        val FILTER_BACKGROUND_ROOT = ModifierOpFunction(2, 6)
        val FILTER_ROUNDED_ROOT = ModifierOpFunction(2, 18)
        val FILTER_ROUNDED_LEAF = ModifierOpFunction(2, 19)
        val SPLIT_CLICKABLE_PAIR = ModifierOpFunction(2, 9)
        val SPLIT_CLICK_PAIR_ALT = ModifierOpFunction(2, 16)
        val FILTER_SEMANTICS_ROOT = ModifierOpFunction(2, 20)
        val FILTER_BORDER_ROOT = ModifierOpFunction(2, 8)
        val FILTER_ALIGN_ROOT_PLACEHOLDER = ModifierOpFunction(2, 11)
    }
}
