/*
 * Holds two unrelated one-argument callbacks selected by `kind`, both built from the same three
 * untyped slots. Kind 0 takes a packed size and derives one edge offset from the width or the
 * height. It then rebuilds a key-to-position table on the shared drag state and either applies a
 * new target or stores it for later. Any other kind configures an Android Paint with a shadow
 * layer taken from a ShadowSpec and passes it to canvas.r over the area reported by scope.g().
 * AnimatedPane creates kind 0 and re-creates it whenever the layout state, the collapse flag or
 * the alignment changes.
 */
package app.window.transition

import app.functions.m2_2
import android.graphics.Paint
import app.functions2.h0_2
import app.functions2.m1_2
import app.functions2.v_2
import app.functions2.w_2
import f2.d0_2
import f2.s_2
import app.store.g1_2
import app.store.k1_2
import app.store.y_2
import ix.ExhaustiveError
import kotlin.jvm.internal.Lambda
import app.style.ShadowSpec
import u20.ColorUtils
import app.tooltip.PaneShape

/**
 * For kind 0, target and alignment hold the drag state and a PaneAlignment, and reverse is the
 * collapse flag. For other kinds, they hold a ShadowSpec and a PaneShape, and reverse is passed to
 * ColorUtils.resolveColor.
 */
class TransitionLambda(
    @JvmField val target: Any?,
    @JvmField val reverse: Boolean,
    @JvmField val alignment: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val value = (p as x3.l).a
                // AnimatedPane stores a null state unless the pane slides in from an edge, so a
                // null state makes kind 0 do nothing.
                val state = target as w_2?
                if (state != null) {
                    val targetValueState: k1_2 = state.l_2
                    val currentValueState: y_2 = state.i
                    val offsetState: g1_2 = state.j
                    val edge = alignment as PaneAlignment
                    // The width sits in the high 32 bits and the height in the low 32 bits. For
                    // example, 0x0000040000000300 gives a width of 1024 and a height of 768.
                    val width = (value shr 32).toInt()
                    val height = (value and 0xffffffffL).toInt()
                    // Ordinals 0 and 1 scale the width and ordinals 2 and 3 scale the height;
                    // ordinals 0 and 2 are negated. For example, a width of 1000 at ordinal 0
                    // gives -2000 when reverse is true and -50 when it is false.
                    val animationOffset = if (reverse) 2.0f else 0.05f
                    val offset: Float? = when (edge.ordinal) {
                        0 -> width * -1 * animationOffset
                        1 -> width * animationOffset
                        2 -> height * -1 * animationOffset
                        3 -> height * animationOffset
                        // Ordinal 4 yields no offset, which skips every update below. Any ordinal
                        // above 4 throws.
                        4 -> null
                        else -> throw ExhaustiveError(0)
                    }
                    if (offset != null) {
                        // The object from a3.p_2(28, offset) fills the config. copyOfRange keeps
                        // exactly one position per key, and it throws if the position array is
                        // shorter than the key list.
                        val anchorsBuilder = a3.p_2(28, offset)
                        val config = m1_2()
                        anchorsBuilder.invoke(config)
                        val positions: FloatArray = config.b
                        val keys: java.util.ArrayList<*> = config.a
                        val count = keys.size
                        val trimmed = positions.copyOfRange(0, count)
                        val anchors = h0_2(keys, trimmed)
                        var targetValueOffset: Any?
                        if (!offsetState.f().isNaN()) {
                            targetValueOffset = anchors.a(offsetState.f())
                            if (targetValueOffset == null) {
                                targetValueOffset = currentValueState.value
                            }
                        } else {
                            targetValueOffset = currentValueState.value
                        }
                        // The table is only replaced, and the target only re-applied, when
                        // state.b() is not equal to the newly built table.
                        if (state.b() != anchors) {
                            state.m.value = anchors
                            val mutatorMutex: m2_2 = state.f
                            val lock = mutatorMutex.b
                            // Snap to the new anchors only if no drag is running; otherwise remember the target.
                            val tryLock = lock.tryLock()
                            if (tryLock) {
                                try {
                                    val dragScope: v_2 = state.n
                                    // A NaN result skips v_2.b and leaves targetValueState
                                    // untouched. The target is still passed to state.f and stored
                                    // in state.h.
                                    val anchorOffset = state.b().c(targetValueOffset)
                                    if (!anchorOffset.isNaN()) {
                                        v_2.b(dragScope, anchorOffset)
                                        targetValueState.value = null
                                    }
                                    state.f(targetValueOffset)
                                    state.h.value = targetValueOffset
                                } finally {
                                    // Releasing the lock in finally frees it even if one of the
                                    // calls above throws.
                                    lock.e(null)
                                }
                            }
                            if (!tryLock) {
                                // When the lock could not be taken, the computed target is stored
                                // in targetValueState instead of being applied.
                                targetValueState.value = targetValueOffset
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                val scope = p as h2.d_2
                val shadow = target as ShadowSpec
                // Both colors come from the same resolved color: the shadow color directly, and
                // the fill color after f2.u_2.b(0.0f, …). Every length passes through scope.j0
                // before use.
                val color = ColorUtils.resolveColor(shadow.color, reverse)
                val shadowArgb = d0_2.G(color)
                val fillArgb = d0_2.G(f2.u_2.b(0.0f, color))
                val shape = alignment as PaneShape
                val canvas: s_2 = scope.n0().s()
                val paint: f2.g_2 = d0_2.h()
                val frameworkPaint: Paint = paint.a
                frameworkPaint.color = fillArgb
                // The fill color goes on the framework Paint itself, while the shadow color is
                // used only by setShadowLayer, which takes the radius, dx, dy and color in that
                // order.
                frameworkPaint.setShadowLayer(
                    scope.j0(shadow.blurRadius.toFloat()),
                    scope.j0(shadow.offsetX.toFloat()),
                    scope.j0(shadow.offsetY.toFloat()),
                    shadowArgb
                )
                // The area runs from 0,0 to the float bits of the high and low halves of
                // scope.g(). The corner radius is passed twice.
                canvas.r(
                    0.0f, 0.0f,
                    Float.fromBits((scope.g() shr 32).toInt()),
                    Float.fromBits((scope.g() and 0xffffffffL).toInt()),
                    scope.j0(shape.cornerRadius().toFloat()),
                    scope.j0(shape.cornerRadius().toFloat()),
                    paint
                )
                return Unit
            }
        }
    }
}
