/*
 * Acts as a function reference to the TypedDelegate constructor: invoking it casts the argument to
 * View and wraps it, and factory holds one shared instance.
 */
package app.compat3

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

class ViewWrapperFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(view: Any?): Any? = TypedDelegate(view as View)

    companion object {
        @JvmField
        val factory = ViewWrapperFactory(1, TypedDelegate::class.java, "<init>", "<init>(Landroid/view/View;)V", 0)
    }
}
