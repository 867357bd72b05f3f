/*
 * Picks a check by the mode b that the constructor sets. Method b tests a field of the work spec,
 * c returns the constructor's fixed number whatever the mode, and d reads its input as a Boolean
 * or as a state object.
 */
package id

import app.work.y_2
import jd.i_2
import app.storage3.o_2

class c_2 : b_2 {

  val b: Int
  val c: Int

  constructor(tracker: jd.a) : super(tracker) {
    b = 0
    c = 6
  }

  constructor(tracker: jd.a, variant: Byte) : super(tracker) {
    b = 1
    c = 5
  }

  constructor(tracker: jd.a, variant: Char) : super(tracker) {
    b = 4
    c = 9
  }

  /**
   * Only this constructor can set modes 2 and 3; the Char constructor sets 4, which falls into the
   * else branches.
   */
  constructor(tracker: i_2, mode: Int) : super(tracker) {
    b = mode
    c = 7
  }

  override fun b(workSpec: o_2): Boolean {
    return when (b) {
      0 -> workSpec.j.c
      1 -> workSpec.j.e
      2 -> workSpec.j.a == y_2.CONNECTED
      3 -> workSpec.j.a == y_2.UNMETERED
      else -> workSpec.j.f
    }
  }

  override fun c(): Int {
    return when (b) {
      0 -> c
      1 -> c
      2 -> c
      3 -> c
      else -> c
    }
  }

  override fun d(value: Any?): Boolean {
    val booleanValue: Boolean
    when (b) {
      0 -> booleanValue = value as Boolean
      1 -> booleanValue = value as Boolean
      2 -> {
        val state = value as hd.e_2
        return state.e || !state.a || !state.b
      }
      3 -> {
        val state = value as hd.e_2
        return !state.a || state.c || state.e
      }
      else -> booleanValue = value as Boolean
    }
    return !booleanValue
  }
}
