/*
 * Stores the tracker in a_2; a ignores its argument and wraps an ActionSuspendLambda bound to this
 * object, leaving c and d to subclasses.
 */
package id

import app.cache2.ActionSuspendLambda
import kotlin.coroutines.EmptyCoroutineContext

abstract class b_2(tracker: jd.f_2) : d_2 {

  val a_2: jd.f_2 = tracker

  final override fun a(constraints: dd.f_2): u00.c_2 {
    val block = ActionSuspendLambda(this, null, 26)
    return u00.c_2(block, EmptyCoroutineContext, -2, t00.a.SUSPEND)
  }

  abstract fun c(): Int

  abstract fun d(value: Any?): Boolean
}
