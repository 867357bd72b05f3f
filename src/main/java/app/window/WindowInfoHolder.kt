/*
 * Holds windowInfoTracker and an Executor, plus layoutCallback and listener, which stay null until
 * set.
 */
package app.window

import java.util.concurrent.Executor

internal class WindowInfoHolder(
  val windowInfoTracker: xc.b_2,
  val executor: Executor,
) {

  var layoutCallback: r00.w1_2? = null
  var listener: e00.b_2? = null
}
