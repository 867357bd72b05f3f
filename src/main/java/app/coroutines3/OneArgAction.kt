/*
 * Bundles many unrelated one-argument callbacks into one Function1. The kind fixed at construction
 * selects a branch of a when, and that branch casts the target, and sometimes the argument, to the
 * types it needs. Kind 0 is the cancellation handler that SuspendAction registers: it resets,
 * under the same lock, the CacheOwner state that SuspendAction set. Other branches hand jobs to
 * r00.d0_2.A, fire registered actions, format or compare values, filter members and build
 * descriptors. Any kind outside 0 to 21 reaches the final branch.
 */
package app.coroutines3

import app.dispatch2.v0_2
import android.app.Activity
import android.view.MotionEvent
import events.TargetEvent
import androidx.compose.runtime.State
import java.lang.reflect.Method
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function1
import overlay.OverlayController
import overlay.OverlayJob
import overlay.TargetRectangle
import r00.h1_2
import touch.TouchController
import touch.TouchJob
import tracking.actionFor
import y.o1_2
import z2.g1_2

class OneArgAction(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Any?> {

    override fun invoke(throwable: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = target as CacheOwner
                // Taking owner.lock keeps this reset from interleaving with SuspendAction's write
                // of state 20 and the continuation, which holds the same lock.
                synchronized(owner.lock) {
                    owner.state = 5
                    owner.continuation = null
                }

                return Unit
            }

            1 -> {
                (target as h1_2).t(null)

                return Unit
            }

            2 -> {
                (target as v0_2 as q20.e_2).b(1001, null)

                return Unit
            }

            3 -> {
                // Identity, not equality, is checked here. Only the target object itself prints as
                // "(this)", which stops a structure that contains itself from recursing into its
                // own string. A null argument gives "null".
                return if (throwable === (target as v.c0_2)) "(this)" else throwable.toString()
            }

            4 -> {
                return if (throwable === (target as v.d0_2)) "(this)" else throwable.toString()
            }

            5 -> {
                return if (throwable === (target as v.h0_2)) "(this)" else throwable.toString()
            }

            6 -> {
                return vy.g0_2.i.containsKey(fr.b_2.t(target as py.k0_2))
            }

            7 -> {
                // Among the entries for this package or its parent, picks the one nearest to it.
                val test = throwable as lz.c_2
                // An entry is kept when its key equals the argument or, if d() is false, equals
                // e(). Among the kept entries, the one with the shortest eh.a.d0(...).b() wins,
                // and ties go to the first in iteration order. No match returns null.
                return ((target as s30.a).b as Map<lz.c_2, *>)
                    .filter { (key, _) ->
                        test == key || (if (test.d()) null else test.e()) == key
                    }
                    .entries
                    .minByOrNull { entry ->
                        eh.a.d0(entry.key, test).b().length
                    }?.value
            }

            8 -> {
                target as OverlayController
                r00.d0_2.A(target.scope, null, null, OverlayJob(target, null, 0), 3)

                return Unit
            }

            9 -> {
                target as TargetRectangle
                // When no action is registered for a long press on this key, ?.invoke skips the
                // call.
                actionFor(target.registry, target.key, TargetEvent.TARGET_LONG_PRESSED, "Target Rectangle")?.invoke()

                return Unit
            }

            10 -> {
                return throwable == target
            }

            11 -> {
                val vector = throwable as y.n_2
                // Each component is clamped before use: b and a into 0..1, and c and d into
                // -0.5..0.5. A vector with b = 1.3 and c = -0.8 therefore passes 1.0 and -0.5.
                val color = f2.d0_2.b(
                    vector.b.coerceIn(0f, 1f),
                    vector.c.coerceIn(-0.5f, 0.5f),
                    vector.d.coerceIn(-0.5f, 0.5f),
                    vector.a.coerceIn(0f, 1f),
                    g2.d_2.x
                )
                return f2.u_2(f2.u_2.a(color, target as g2.c_2))
            }

            12 -> {
                return throwable != (target as o1_2).d.getValue()
            }

            13 -> {
                throwable as f2.q0_2

                throwable.b(((target as State).getValue() as Number).toFloat())

                return Unit
            }

            14 -> {
                val context = target as yy.c_2
                return wy.c_2.b(throwable as sy.d_2, context.a, context.c)
            }

            15 -> {
                val typeParameter = throwable as sy.b0_2
                val resolver = target as androidx.recyclerview.widget.f_2
                // A type parameter missing from the map yields null. Otherwise its stored index is
                // offset by resolver.b, so index 1 with b = 2 gives 3.
                val index = (resolver.e as LinkedHashMap<*, *>)[typeParameter] as Int?
                return index?.let {
                    val context = resolver.c as za.y_2
                    val owner = resolver.d as my.m
                    zy.f0_2(
                        pf.b_2.u(za.y_2(context.a_2 as yy.a, resolver, context.c as ix.m), owner.getAnnotations()),
                        typeParameter,
                        resolver.b + it,
                        owner
                    )
                }
            }

            16 -> {
                throwable as lz.c_2

                // A null from d is returned as is. A non-null value first gets i3 applied with
                // target.c, and a null c at that point throws
                // UninitializedPropertyAccessException.
                return (target as ly.q_2).d(throwable)?.apply {
                    i3(
                        target.c
                            ?: throw UninitializedPropertyAccessException("lateinit property components has not been initialized")
                    )
                }
            }

            17 -> {
                val identifier = throwable as yz.g_2

                val resolver: yz.h_2 = (target as yz.h_2)
                val javaClass = identifier.a
                val c = resolver.a

                for (convention in c.k as Iterable<oy.c_2>) {
                    convention.a(javaClass)?.let { return it }
                }

                if (yz.h_2.c.contains(javaClass)) return null

                // Class data carried by the identifier is preferred over fetching it through
                // c.d.o. When both are null, the result is null.
                val classData = identifier.b
                    ?: c.d.o(javaClass)
                    ?: return null
                val nameResolver = classData.a
                val classProto = classData.b
                val metadataVersion = classData.c
                val sourceElement = classData.d

                val container = javaClass.f()

                val descriptor = if (container == null) {
                    // The first package fragment taken is either one that is not a zz.c_2 or one
                    // whose member set holds this class's i(). If none qualifies, the result is
                    // null.
                    val jPackage: my.f0_2 =
                        (com.bumptech.glide.h_2.K(c.f, javaClass.g()) as Iterable<my.f0_2>)
                            .firstOrNull { it !is zz.c_2 || javaClass.i() in (it.L1() as a00.v_2).m() }
                            ?: return null

                    val typeTable = a20.q_2(classProto.E)

                    val versionRequirements = if (classProto.G.b.size == 0) {
                        iz.g_2.a
                    } else {
                        iz.g_2(classProto.G.b)
                    }

                    c.a(jPackage, nameResolver, typeTable, versionRequirements, metadataVersion, null)

                } else {
                    resolver.a(
                        container,
                        null
                    ).let {
                        // A resolved container only counts if it is an a00.m whose f().m() lists
                        // this class's i(). Anything else gives null.
                        if (it is a00.m && javaClass.i() in it.f().m()) it.l else return null
                    }

                }
                return a00.m(descriptor, classProto, nameResolver, metadataVersion, sourceElement)
            }

            18 -> {
                throwable as z2.a
                target as z2.g0_2

                // Nothing happens when r() is Int.MAX_VALUE. Otherwise L() runs first if a().b is
                // set, and then each entry of a().i is applied to e().
                if (throwable.r() != Int.MAX_VALUE) {
                    if (throwable.a().b) {
                        throwable.L()
                    }
                    for ((key, value) in throwable.a().i as Map<x2.a, Number>) {
                        z2.g0_2.a(target, key, value.toInt(), throwable.e())
                    }
                    // Next, each wrapper from e().q up to target.a_2's e() gets the keys that
                    // target.b reports, with values from target.c. The !! throws
                    // NullPointerException if q runs out before that node is reached.
                    var wrapper: g1_2 = throwable.e().q!!
                    while (wrapper != (target.a_2 as z2.a).e()) {
                        val fieldsToSet = target.b(wrapper)
                        for (key in fieldsToSet.keys as Set<x2.a>)
                            z2.g0_2.a(target, key, target.c(wrapper, key), wrapper)

                        wrapper = wrapper.q!!
                    }
                }

                return Unit
            }
            19 -> {
                (target as i1.e_2).b((throwable as y1.p_2))
                return true
            }
            20 -> {
                // Cancels the running gesture on the activity's view and starts the follow-up job.
                throwable as Activity
                (target as TouchController).let {
                    it.gesture.active = false
                    it.pending = null
                }
                (target as TouchController).job?.t(null)
                (target as TouchController).job = null
                // A synthetic ACTION_CANCEL at (0, 0) with zero times is sent to the view obtained
                // from the activity, after the gesture, pending value and job are cleared. The
                // TouchJob is handed on only afterwards.
                com.google.firebase.messaging.u_2.i(throwable)
                    .dispatchTouchEvent(
                        MotionEvent.obtain(
                            0L,
                            0L,
                            MotionEvent.ACTION_CANCEL,
                            0f,
                            0f,
                            0,
                        ),
                    )
                r00.d0_2.A(target.scope, null, null, TouchJob(target, null, 2), 3)

                return Unit
            }

            21 -> {
                // Rejects interface methods that only restate Object's equals, hashCode or toString.
                val member = throwable as sy.w_2
                // The target's filter runs first, and a member it rejects gives false without its
                // Method being inspected.
                if (!((target as zy.a).b as Function1<sy.w_2, Boolean>).invoke(member)) return false

                val method = member.b() as Method

                // Only interface methods can match. equals matches when the element
                // CollectionsKt.s0 takes from g() is a sy.p_2 whose b is a sy.n_2 named
                // java.lang.Object. hashCode and toString match when g() is empty.
                val isObjectMethod = method.declaringClass.isInterface
                        &&
                        when (member.c().b()) {
                            "equals" -> {
                                val typeName = (CollectionsKt.s0(member.g()) as sy.c0_2?)?.a
                                typeName is sy.p_2
                                        &&
                                        typeName.b.let { javaClassRef ->
                                            javaClassRef is sy.n_2
                                                    &&
                                                    javaClassRef.c().b() == "java.lang.Object"
                                        }
                            }

                            "hashCode" -> (member.g() as ArrayList<*>).isEmpty()

                            "toString" -> (member.g() as ArrayList<*>).isEmpty()

                            else -> false
                        }
                // So an interface's parameterless toString gives false, while a toString with a
                // parameter, or any method declared on a class, gives true.
                return !isObjectMethod
            }

            else -> {
                // Every kind outside 0 to 21 builds a zy.o_2, passing whether target.i is non-null
                // as a flag.
                target as zy.i_2

                return zy.o_2(
                    target.j, target, target.h, target.i != null, target.q
                )
            }
        }
    }
}
