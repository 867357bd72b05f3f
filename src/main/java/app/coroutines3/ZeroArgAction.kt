/*
 * Bundles unrelated no-argument callbacks into one Function0: the kind picks a branch, which casts
 * the target and argument to the types it needs. Branches hand a HostJob to r00.d0_2.A, set a
 * StateController to Cleared before forwarding a command, fetch built-in or annotation data, and
 * walk a node chain by its bit 8 flags. One branch runs a lambda on the shared g1_2.X scope and
 * then copies the results into a node.
 */
package app.coroutines3

import commands.Command
import gz.q0_2
import jobs.HostJob
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.l0_2
import state.Cleared
import state.StateController
import z2.a2_2
import z2.f0_2
import z2.g1_2
import z2.y1_2

class ZeroArgAction(
    private val kind: Int,
    private val target: Any,
    private val argument: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The HostJob wraps the argument task host and goes to r00.d0_2.A with the target
                // scope. Unit is returned without waiting.
                val scope = target as r00.b0_2
                val lambda = HostJob(argument as TaskHost, null, 28)
                r00.d0_2.A(scope, null, null, lambda, 3)
                Unit
            }

            1 -> {
                val builtIns = ((target as za.y_2).a_2 as yy.a).o.X()
                builtIns.i((argument as wy.b_2).a).D0()
            }

            2 -> {
                val controller = target as StateController
                controller.state.m(null, Cleared)
                controller.handle(argument as Command)
                Unit
            }

            3 -> {
                val javaClass = (target as za.y_2)
                val components = (javaClass.a_2 as yy.a)
                val annotations = (argument as my.h_2).getAnnotations()
                components.q.b((javaClass.d as ix.m).getValue() as vy.v_2, annotations)
            }

            4 -> {
                val kt = (target as za.y_2)
                val components = (kt.a_2 as yy.a)
                val annotations = (argument as ny.h_2)
                components.q.b((kt.d as ix.m).getValue() as vy.v_2, annotations)
            }

            5 -> {
                val source = (target as yy.d_2)

                zy.q_2(source.a, argument as sy.x_2)
            }

            6 -> {
                val context = (target as yz.z_2).a_2

                (context.a_2 as yz.j_2).e.h(argument as q0_2, context.b as iz.f_2)
            }

            7 -> {
                val chain = (target as f0_2).F
                val ref = argument as l0_2

                // Visits every matching node of the chain, descending into delegating nodes.
                if ((((chain.g as y1.q_2).d and 8) != 0)) {
                    // This is reached only when bit 8 is set in g.d. Nodes are then taken from f
                    // along e, and those without bit 8 in c are passed over.
                    var node: y1.q_2? = chain.f as a2_2
                    while (node != null) {
                        if ((node.c and 8) != 0) {
                            var current: y1.q_2? = node
                            var stack: i1.e_2? = null
                            while (current != null) {
                                if (current is y1_2) {
                                    // When N() is true, a fresh h3.n_2 with d set replaces ref.a.
                                    // E0() sets c on whatever ref.a holds, and q receives it.
                                    // Later y1_2 nodes therefore reuse that object until another
                                    // N() is true.
                                    if (current.N()) {
                                        val n = h3.n_2()
                                        ref.a = n
                                        n.d = true
                                    }
                                    if (current.E0()) {
                                        (ref.a as h3.n_2).c = true
                                    }
                                    current.q(ref.a as h3.a0_2)
                                } else if ((current.c and 8) != 0 && current is z2.k_2) {
                                    // The marked children of a z2.k_2 are gathered along f. With
                                    // children A, B and C all marked, A first becomes current; at
                                    // B, both A and B are pushed and current is cleared; and C is
                                    // pushed as well.
                                    var child = current.p
                                    var count = 0
                                    while (child != null) {
                                        if ((child.c and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) stack = i1.e_2(arrayOfNulls<y1.q_2>(16))
                                                if (current != null) {
                                                    stack.b(current)
                                                    current = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    // Exactly one marked child is entered directly without
                                    // touching the stack. Otherwise the next node is taken from
                                    // z2.l.e(stack).
                                    if (count == 1) continue
                                }
                                current = z2.l.e(stack)
                            }
                        }
                        node = node.e
                    }
                }
                Unit
            }

            8 -> {
                val lambda = target as Function1<f2.q0_2, Unit>
                val scope = g1_2.X
                // The lambda writes into the shared g1_2.X scope, whose m_2 and n are then
                // compared with the values obj stored last.
                lambda.invoke(scope)
                val obj = argument as g1_2
                val sameValue = obj.D == scope.m_2
                val flagChanged = obj.E != scope.n
                if (!sameValue || flagChanged) {
                    obj.D = scope.m_2
                    obj.E = scope.n
                    // G() runs only if obj.F was already set and either n changed or n is true
                    // with a new m_2. The first call just records the values, and a changed m_2
                    // with n false never triggers it.
                    if (obj.F && (flagChanged || (scope.n && !sameValue))) {
                        obj.o.G()
                    }
                }
                obj.F = true
                // u is recomputed from m_2 with p, r and q on every call, whether anything changed
                // or not.
                scope.u = scope.m_2.a(scope.p, scope.r, scope.q)
                Unit
            }

            else -> {
                val finder = ((target as za.y_2).a_2 as yy.a).b
                val packageFqName = (argument as zy.v_2).o.f
                null
            }
        }
    }

}
