/*
 * Picks a value for a p_2 argument. Branch 0 yields an m0_2 for the destination taken from p.c(),
 * and any other branch yields an n0_2 for the one taken from p.a(). Each element from pb.a.u(dest)
 * is asked in turn and the first non-null answer is used. The matching resolver runs only when no
 * element answers.
 */
package app.compose

import app.compose.h_2
import app.compose.i_2
import androidx.compose.runtime.MutableState
import app.motion.m0_2
import app.motion.n0_2
import app.motion.p_2
import app.navigation9.m

class NavResultResolver(
    val screenState: i_2,
    val primaryResolver: (p_2) -> Any?,
    val fallbackResolver: (p_2) -> Any?,
    val skipFlag: MutableState<Any?>,
    val branch: Int,
) : (p_2) -> Any? {
    // The first destination in the hierarchy that supplies a transition wins; otherwise the resolver is used.
    override fun invoke(p: p_2): Any? = when (branch) {
        0 -> {
            val dest = (p.c() as m).b as h_2
            // When both screenState.c and skipFlag are false, each element's h field and
            // fallbackResolver apply. When either flag is true, j and primaryResolver apply
            // instead.
            if (!(screenState.c.value as Boolean) && !(skipFlag.value as Boolean)) {
                pb.a.u(dest).firstNotNullOfOrNull {
                    (it as? h_2)?.h?.invoke(p) as m0_2?
                } ?: (fallbackResolver(p) as m0_2?)
            } else {
                pb.a.u(dest).firstNotNullOfOrNull {
                    (it as? h_2)?.j?.invoke(p) as m0_2?
                } ?: (primaryResolver(p) as m0_2?)
            }
        }
        else -> {
            val dest = (p.a() as m).b as h_2
            // The same flag test applies here: the i field and fallbackResolver are used when both
            // flags are false, and k and primaryResolver are used otherwise.
            if (!(screenState.c.value as Boolean) && !(skipFlag.value as Boolean)) {
                pb.a.u(dest).firstNotNullOfOrNull {
                    (it as? h_2)?.i?.invoke(p) as n0_2?
                } ?: (fallbackResolver(p) as n0_2?)
            } else {
                pb.a.u(dest).firstNotNullOfOrNull {
                    (it as? h_2)?.k?.invoke(p) as n0_2?
                } ?: (primaryResolver(p) as n0_2?)
            }
        }
    }
}
