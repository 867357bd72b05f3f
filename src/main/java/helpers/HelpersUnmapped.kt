package helpers

import kotlin.jvm.internal.Intrinsics

// Members moved out of Helpers: nothing calls them, and they take R8-named library types
// (a10, tw, fw, y1, g0) whose real classes the calls here do not show. Left out of the build.

fun disposableWrapObservable(source: a10.e_2, message: String): fw.g_2 {
    // Intrinsics throws with the given message if the result is null.
    val flowable = tw.f_2(0, source).h()
    Intrinsics.checkNotNullExpressionValue(flowable, message)
    return flowable
}

fun wrapAndChain(element: y1.f_2, target: y1.r_2): y1.r_2 =
    target.j(g0.s0_2(element))

