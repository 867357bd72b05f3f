/*
 * Matches work specs whose j.a is NOT_ROAMING; c returns 7, and d is false only when state.a and
 * state.d are set and state.e is not.
 */
package id

import app.work.x_2
import app.work.y_2
import jd.i_2
import app.storage3.o_2

class f_2(tracker: i_2) : b_2(tracker) {

  val b: Int = 7

  companion object {
    private val TAG = x_2.g("NetworkNotRoamingCtrlr")
  }

  override fun b(workSpec: o_2): Boolean = workSpec.j.a == y_2.NOT_ROAMING

  override fun c(): Int = b

  override fun d(value: Any?): Boolean {
    val state = value as hd.e_2
    return !state.a || !state.d || state.e
  }

}
