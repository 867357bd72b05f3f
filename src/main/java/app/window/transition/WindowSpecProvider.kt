/*
 * Returns one window-dependent value per `kind` as a no-argument function, used by AnimatedPane
 * through derivedStateOf for kinds 4 and 5. Each branch switches on the ordinal of windowInfo's
 * type, placement or a width class and throws ExhaustiveError for any ordinal it does not list.
 * Kinds 0, 6 and 10 return enter transitions and kinds 1, 7 and 11 return exit transitions. For
 * type 0 these are built from PaneFunctions offsets and y.c_2.y specs; for type 1 they are the
 * fixed f_2.C or f_2.D. Kinds 4 and 5 return a width wrapped by x3.f_2, and every other kind
 * returns a plain fraction. The result is Any?, so callers must cast it to the type their kind
 * yields.
 */
package app.window.transition

import gk.WindowInfo
import ix.ExhaustiveError
import kotlin.jvm.internal.Lambda
import x.h0_2
import x.m0_2
import x.n0_2
import y.r1_2

class WindowSpecProvider(
    @JvmField val windowInfo: WindowInfo,
    @JvmField val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * For example, kind 2 returns 1.0f for type 0 with placement 1, and 0.6f for type 1 whatever
     * the placement.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> when (windowInfo.type.ordinal) {
            0 -> {
                val spec: r1_2 = y.c_2.y(250, 0, null, 6)
                val enter: m0_2 = h0_2.k(PaneFunctions.enterOffset, spec)
                enter
            }
            1 -> com.bumptech.glide.f_2.C()
            else -> throw ExhaustiveError(0)
        }
        1 -> when (windowInfo.type.ordinal) {
            0 -> {
                val spec: r1_2 = y.c_2.y(200, 0, null, 6)
                // The exit chains a slide from PaneFunctions.exitOffset, with first spec argument
                // 200, to an h0_2.d part whose first spec argument is 150.
                val exit: n0_2 = h0_2.m(PaneFunctions.exitOffset, spec).a(h0_2.d(y.c_2.y(150, 0, null, 6), 2))
                exit
            }
            1 -> com.bumptech.glide.f_2.D()
            else -> throw ExhaustiveError(0)
        }
        2 -> when (windowInfo.type.ordinal) {
            0 -> when (windowInfo.placement.ordinal) {
                0 -> 0.55f
                1 -> 1.0f
                else -> throw ExhaustiveError(0)
            }
            1 -> 0.6f
            else -> throw ExhaustiveError(0)
        }
        // Kind 3 swaps the roles of kind 2: type 0 is fixed at 1.0, while type 1 depends on
        // placement (0.6 or 0.5).
        3 -> when (windowInfo.type.ordinal) {
            0 -> 1.0f
            1 -> when (windowInfo.placement.ordinal) {
                0 -> 0.6f
                1 -> 0.5f
                else -> throw ExhaustiveError(0)
            }
            else -> throw ExhaustiveError(0)
        }
        4 -> {
            // The smallest class has no upper bound (unspecified).
            val maxWidth: Float = when (windowInfo.maxWidthClass.ordinal) {
                0 -> Float.NaN
                1 -> largeWidth
                2 -> extraLargeWidth
                else -> throw ExhaustiveError(0)
            }
            // NaN is wrapped the same way as a real width. For example, max-width class 1 gives
            // largeWidth, 800.
            x3.f_2(maxWidth)
        }
        5 -> {
            // For example, width class 2 gives expandedWidth, 560.
            val width: Float = when (windowInfo.widthClass.ordinal) {
                0 -> compactWidth
                1 -> mediumWidth
                2 -> expandedWidth
                else -> throw ExhaustiveError(0)
            }
            x3.f_2(width)
        }
        // Kinds 6 and 7 repeat kinds 0 and 1 with the second offset pair and first spec arguments
        // of 300 for entering and 250 for exiting.
        6 -> when (windowInfo.type.ordinal) {
            0 -> {
                val spec: r1_2 = y.c_2.y(300, 0, null, 6)
                val enter: m0_2 = h0_2.k(PaneFunctions.secondEnterOffset, spec)
                enter
            }
            1 -> com.bumptech.glide.f_2.C()
            else -> throw ExhaustiveError(0)
        }
        7 -> when (windowInfo.type.ordinal) {
            0 -> {
                val spec: r1_2 = y.c_2.y(250, 0, null, 6)
                val exit: n0_2 = h0_2.m(PaneFunctions.secondExitOffset, spec).a(h0_2.d(y.c_2.y(200, 0, null, 6), 2))
                exit
            }
            1 -> com.bumptech.glide.f_2.D()
            else -> throw ExhaustiveError(0)
        }
        // Kinds 8 and 9 follow the shape of kinds 2 and 3 with larger fractions. For example, kind
        // 8 gives 0.7 for type 1.
        8 -> when (windowInfo.type.ordinal) {
            0 -> when (windowInfo.placement.ordinal) {
                0 -> 0.95f
                1 -> 1.0f
                else -> throw ExhaustiveError(0)
            }
            1 -> 0.7f
            else -> throw ExhaustiveError(0)
        }
        9 -> when (windowInfo.type.ordinal) {
            0 -> 1.0f
            1 -> when (windowInfo.placement.ordinal) {
                0 -> 0.7f
                1 -> 0.6f
                else -> throw ExhaustiveError(0)
            }
            else -> throw ExhaustiveError(0)
        }
        10 -> when (windowInfo.type.ordinal) {
            0 -> {
                val spec: r1_2 = y.c_2.y(300, 0, null, 6)
                // The enter chains three parts with a(): the PaneFunctions(1, 5) offset, h0_2.e
                // with 0.95f, and h0_2.c. Kind 11 mirrors this with PaneFunctions(1, 6), h0_2.f
                // and h0_2.d.
                val enter: m0_2 = h0_2.k(PaneFunctions(1, 5), spec).a(h0_2.e(y.c_2.y(200, 0, null, 6), 0.95f, 4))
                    .a(h0_2.c(y.c_2.y(200, 0, null, 6), 2))
                enter
            }
            1 -> com.bumptech.glide.f_2.C()
            else -> throw ExhaustiveError(0)
        }
        11 -> when (windowInfo.type.ordinal) {
            0 -> {
                val spec: r1_2 = y.c_2.y(250, 0, null, 6)
                val exit: n0_2 = h0_2.m(PaneFunctions(1, 6), spec).a(h0_2.f(y.c_2.y(250, 0, null, 6), 4))
                    .a(h0_2.d(y.c_2.y(200, 0, null, 6), 2))
                exit
            }
            1 -> com.bumptech.glide.f_2.D()
            else -> throw ExhaustiveError(0)
        }
        // Kind 12 depends only on the type.
        12 -> when (windowInfo.type.ordinal) {
            0 -> 1.0f
            1 -> 0.85f
            else -> throw ExhaustiveError(0)
        }
        else -> when (windowInfo.type.ordinal) {
            0 -> 1.0f
            1 -> when (windowInfo.placement.ordinal) {
                0 -> 0.9f
                1 -> 0.7f
                else -> throw ExhaustiveError(0)
            }
            else -> throw ExhaustiveError(0)
        }
    }
}
