/*
 * Wraps one target object so that it can be passed wherever RxJava functions, the kw callback
 * types or a Play services completion listener are expected. Both accept and the one-argument
 * apply use kind to choose the type that target is cast to before it is invoked. The other entry
 * points ignore kind and cast target to one fixed type. If target does not match the type that a
 * call expects, a ClassCastException is thrown.
 */
package app.downloads

import com.seldevel.ui.InAppReviewActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ObjectAdapter(
  val kind: Int,
  val target: Any,
) : io.reactivex.rxjava3.functions.Function<Any, Any?>, kw.b_2<Any, Any, Any?>, OnCompleteListener<Any?>, kw.e_2<Any?>,
  kw.f_2<Any, Any, Any, Any, Any, Any, Any?>, kw.i_2<Any, Any, Any, Any?> {

  /**
   * Any result from invoke is discarded. Kinds that are not listed here, such as 9, cast target to
   * Function1.
   */
  override fun accept(o: Any?) {
    when (kind) {
      13 -> (target as Function1<Any?, Any?>).invoke(o)
      14 -> (target as ViewModelCallback).invoke(o)
      16 -> (target as ViewModelCallback).invoke(o)
      17 -> (target as ViewModelCallback).invoke(o)
      21 -> (target as PermissionResultHandler).invoke(o)
      22 -> (target as PermissionResultHandler).invoke(o)
      24 -> (target as PlaylistMapper2).invoke(o)
      25 -> (target as Function1<Any?, Any?>).invoke(o)
      28 -> (target as NotificationSettingsCallback).invoke(o)
      else -> (target as Function1<Any?, Any?>).invoke(o)
    }
  }

  /**
   * Kinds that are not listed here fall through to the Function1 call after the when. For example,
   * kind 9 and kind 11 both end up there.
   */
  override fun apply(o: Any): Any? {
    when (kind) {
      0 -> return (target as ResultMapper2).invoke(o)
      1 -> return (target as PlaylistMapper).invoke(o)
      2 -> return (target as Function1<Any?, Any?>).invoke(o)
      3 -> return (target as PlaylistMapper).invoke(o)
      4 -> return (target as PlaylistMapper).invoke(o)
      5 -> return (target as Function1<Any?, Any?>).invoke(o)
      6 -> return (target as ViewState).invoke(o)
      7 -> return (target as Function1<Any?, Any?>).invoke(o)
      8 -> return (target as Function1<Any?, Any?>).invoke(o)
      10 -> return (target as Function1<Any?, Any?>).invoke(o)
      12 -> return (target as Function1<Any?, Any?>).invoke(o)
      18 -> return (target as Function1<Any?, Any?>).invoke(o)
      19 -> return (target as Function1<Any?, Any?>).invoke(o)
      20 -> return (target as Function1<Any?, Any?>).invoke(o)
      23 -> return (target as PlaylistMapper2).invoke(o)
    }
    return (target as Function1<Any?, Any?>).invoke(o)
  }

  /**
   * Takes no account of kind and always treats target as a three-argument LambdaDispatcher.
   */
  override fun h(t1: Any, t2: Any, t3: Any): Any? {
    return (target as LambdaDispatcher).invoke(t1, t2, t3)
  }

  /**
   * Ignores kind and passes all six values, in order, to CombineFunction.combine.
   */
  override fun c(
    t1: Any, t2: Any, t3: Any,
    t4: Any, t5: Any, t6: Any,
  ): Any? {
    return (target as CombineFunction).combine(t1, t2, t3, t4, t5, t6)
  }

  /**
   * Ignores the task's result, so the activity is finished whenever the task completes.
   */
  override fun onComplete(task: Task<Any?>) {
    val activity = target as InAppReviewActivity
    activity.finish()
  }

  override fun apply(t1: Any, t2: Any): Any? {
    return (target as (Any?, Any?) -> Any?).invoke(t1, t2)
  }
}
