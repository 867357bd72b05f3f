package glance.modifiers

import android.content.Context
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

// Case 0 calls pc.d0_2.l, any other case pq0.a.u, both with the context and the string
class ContextLambda(
    val inviteRedesignVersionVariant: Int,
    val context: Context,
    val pickerContext: String,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Every variant except 0, negatives included, takes the pq0.a.u path.
     */
    override fun invoke(): Any? = when (inviteRedesignVersionVariant) {
        0 -> pc.d0_2.l(context, pickerContext)
        else -> pq0.a.u(context, pickerContext)
    }
}
