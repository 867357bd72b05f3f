/*
 * Provides one single-argument function class whose behaviour is chosen by an operation code: most
 * codes are type tests on one element, while code 2 rewrites a k6.j_2. Code 2 uses the other tests
 * and the ModifierOpFunction fold steps to pull out one k6.c_2, one l6.b_2 and the s6.t_2, s6.m
 * and z_2 elements. It then places the data inside a new s6.i_2 parent, with optional extra
 * children before and after it. The companion instances hold no state and are shared.
 */
package glance.modifiers

import android.util.Log
import java.util.ArrayList
import kotlin.Pair
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import org.quasania.android.R

class ModifierPredicate(arity: Int, val opCode: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (opCode) {
            // Returns a Boolean for every code except 2, which returns either the input data or a
            // new parent.
            0 -> p1 is l6.b_2 // IS_CLICKABLE_ROOT
            1 -> { // IS_CLICKABLE_LEAF
                val modifier = p1 as k6.n_2
                modifier is s6.t_2 || modifier is s6.m || modifier is z_2
            }
            2 -> { // IS_SIZE_ROOT
                val data = p1 as k6.j_2
                // An o6.b_2 is restructured in place, then returned without the wrapping below.
                val isBoxHost = data is o6.b_2
                if (isBoxHost) {
                    // Moves the children into an inner box that takes over alignment and modifier
                    val boxHost = data as o6.b_2
                    val cachedChildren = boxHost.c
                    val cachedModifierBox = s6.i_2()
                    // The children are copied before clear() runs on the same list object;
                    // reversing these steps would lose them. Note that the inner box's e takes the
                    // host's d and its d takes the host's e.
                    cachedModifierBox.c.addAll(cachedChildren)
                    cachedModifierBox.e = boxHost.d
                    cachedModifierBox.d = boxHost.e
                    cachedChildren.clear()
                    cachedChildren.add(cachedModifierBox)
                    boxHost.d = s6.c_2.d
                }
                // Code 6 tests for k6.c_2 or l6.b_2. When c with that test returns false, or the
                // data is a b0_2, the data is returned unchanged.
                if (isBoxHost || data is b0_2 || !data.a().c(ModifierPredicate(1, 6))) {
                    data
                } else {
                    val clickDelegates = ArrayList<k6.o_2?>()
                    val backgrounds = ArrayList<k6.o_2?>()
                    val modifier = data.a()
                    val (backgroundElement, delegateModifiers) = if (modifier.c(IS_SIZE_LEAF)) {
                        // Code 15 leaves the latest k6.c_2 in the first slot and every other
                        // element in the second.
                        modifier.a(Pair(null, k6.m.a), ModifierOpFunction.FILTER_WEIGHT_LEAF) as Pair<*, *>
                    } else {
                        Pair(null, modifier)
                    }
                    val click = backgroundElement as k6.c_2?
                    val delegates = delegateModifiers as k6.o_2
                    // Built only when a k6.c_2 was found, taking its a as field b.
                    val backgroundImage = if (click != null) {
                        k6.k_2().apply {
                            this.a = pl0.b_2.s(k6.m.a)
                            this.b = click.a
                            this.d = 2
                            this.c = null
                        }
                    } else {
                        null
                    }
                    // Counting starts at 0 and adds one per l6.b_2. The split below keeps only the
                    // latest of them, which the warning reports.
                    val hasMultipleClickables = (delegates.a(0, ModifierOpFunction.COUNT_CLICKABLE) as Number).toInt() > 1
                    if (hasMultipleClickables) {
                        Log.w("GlanceAppWidget", "More than one clickable defined on the same GlanceModifier, only the last one will be used.")
                    }
                    val (actionElement, nonClickableRest) = if (delegates.c(IS_ACTION_ROOT)) {
                        delegates.a(Pair(null, k6.m.a), ModifierOpFunction.SPLIT_CLICK_PAIR_ALT) as Pair<*, *>
                    } else {
                        Pair(null, delegates)
                    }
                    val action = actionElement as l6.b_2?
                    val nonClickableModifiers = nonClickableRest as k6.o_2
                    // The action is added first, then size, and the fold at the parent skips
                    // nulls, so the parent gets action then size joined with d.
                    clickDelegates.add(action)
                    val ripple = if (action != null) {
                        val rippleProvider = k6.a(R.drawable.glance_ripple)
                        k6.k_2().apply {
                            this.a = pl0.b_2.s(k6.m.a)
                            this.b = rippleProvider
                        }
                    } else {
                        null
                    }
                    // IS_CLICKABLE_LEAF tests the same three types that code 10 routes to
                    // sizeModifiers. When none is present, size keeps its default k6.m.a.
                    val (size, nonSizeModifiers) = if (nonClickableModifiers.c(IS_CLICKABLE_LEAF)) {
                        nonClickableModifiers.a(ExtractedModifiers(), ModifierOpFunction.SPLIT_SIZE_PAIR) as ExtractedModifiers
                    } else {
                        ExtractedModifiers(nonSizeModifiers = nonClickableModifiers)
                    }
                    clickDelegates.add(size)
                    // Only one entry is ever added here, so the fold below joins k6.m.a with it
                    // once.
                    backgrounds.add(pl0.b_2.s(nonSizeModifiers))

                    val parent = s6.i_2()
                    parent.d = clickDelegates.fold<k6.o_2?, k6.o_2>(k6.m.a) { acc, element -> element?.let { acc.d(it) } ?: acc }
                    val modifierAccumulator = backgrounds.fold<k6.o_2?, k6.o_2>(k6.m.a) { acc, element -> element?.let { acc.d(it) } ?: acc }
                    // The data keeps only what remains after the k6.c_2, l6.b_2 and the three size
                    // types are taken out.
                    data.b(modifierAccumulator)
                    // Children are added in a fixed order: the background built from the k6.c_2 if
                    // there is one, then the data, then the ripple if there is one.
                    val children = parent.c
                    if (backgroundImage != null) {
                        children.add(backgroundImage)
                    }
                    children.add(data)
                    if (ripple != null) {
                        children.add(ripple)
                    }
                    parent
                }
            }
            3 -> p1 is k6.c_2 // IS_SIZE_LEAF
            4 -> { // IS_ACTION_ROOT (duplicate of IS_CLICKABLE_ROOT)
                p1 is l6.b_2
            }
            5 -> { // IS_ACTION_LEAF
                // Always false, whatever the input.
                false
            }
            else -> p1 is k6.c_2 || p1 is l6.b_2
        }

    companion object {
        val IS_CLICKABLE_ROOT = ModifierPredicate(1, 0)
        val IS_CLICKABLE_LEAF = ModifierPredicate(1, 1)
        val IS_SIZE_ROOT = ModifierPredicate(1, 2)
        val IS_SIZE_LEAF = ModifierPredicate(1, 3)
        val IS_ACTION_ROOT = ModifierPredicate(1, 4)
        val IS_ACTION_LEAF = ModifierPredicate(1, 5)
    }
}
