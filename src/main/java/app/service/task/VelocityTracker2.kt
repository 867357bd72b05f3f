/*
 * Keeps a vector that integrate creates lazily from a template and then refills in place, index by
 * index, from a source value and a time. It also holds a damping value that is fixed at
 * construction.
 */
package app.service.task

import android.content.Context
import y.o_2
import y.y_2

class VelocityTracker2 {
    var cache: Any? = null
    val context: Any?
    var velocityVector: Any? = null
    var fallback: Any? = null
    val damping: Float

    constructor(context: Context?) {
        this.context = context?.applicationContext
        this.velocityVector = Function12.DEFAULT
        if (context == null) {
            this.fallback = DomainMapper.DEFAULT
        }
        this.damping = 8.0f
    }

    constructor(spec: y_2) {
        this.context = spec
        this.damping = spec.h()
    }

    /**
     * The vector is created from template.c() only when none is set. Later calls therefore ignore
     * the template and return the same object. Each index i receives spec.j(source.a(i), time).
     */
    fun integrate(time: Long, template: o_2, source: o_2): o_2 {
        if (this.velocityVector == null) {
            this.velocityVector = template.c()
        }
        val vector = this.velocityVector as? o_2
            ?: throw UninitializedPropertyAccessException("velocityVector")
        val size = vector.b()
        for (i in 0 until size) {
            val target = this.velocityVector as? o_2
                ?: throw UninitializedPropertyAccessException("velocityVector")
            val spec = this.context as y_2
            target.e(i, spec.j(source.a(i), time))
        }
        val result = this.velocityVector as? o_2
            ?: throw UninitializedPropertyAccessException("velocityVector")
        return result
    }
}
