package navigation2

import routes.RouteRegistry
import x.m0_2
import x.n0_2
import x.p_2
import y.c_2
import app.navigation9.m

/**
 * Transition lambda for a route: kind 0 builds the enter transition, any other kind the exit transition.
 * A transition is only given when the other route is the parent or one of the children of [route].
 */
class RouteComposableLambda(
    private val route: h1.a,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 reads the initial route, so the transition plays as this route enters.
                val scope = p1 as p_2
                val initialNode = RouteRegistry.findByPath((scope.a() as m).b.b.e as String)
                var transition: m0_2? = null
                // Coming from the parent uses direction 4, from a child direction 5, both over 250
                // ms.
                if (route.u() == initialNode) {
                    transition = p_2.e(scope, 4, c_2.y(250, 0, null, 6))
                } else if (route.t().contains(initialNode)) {
                    transition = p_2.e(scope, 5, c_2.y(250, 0, null, 6))
                }
                // Null when the previous route is neither parent nor child, so no transition is
                // given.
                return transition
            }
            else -> {
                val scope = p1 as p_2
                val targetNode = RouteRegistry.findByPath((scope.c() as m).b.b.e as String)
                var transition: n0_2? = null
                // Exit directions are the reverse of enter: toward the parent uses 5, toward a
                // child 4.
                if (route.u() == targetNode) {
                    transition = p_2.f(scope, 5, c_2.y(250, 0, null, 6))
                } else if (route.t().contains(targetNode)) {
                    transition = p_2.f(scope, 4, c_2.y(250, 0, null, 6))
                }
                return transition
            }
        }
    }
}
