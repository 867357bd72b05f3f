/*
 * State holding only flags; the no-argument constructor sets both false.
 */
package app.fade

import state.ContextHelper

data class Idle(
  override val sleepTimerState: FadeFlags,
) : ContextHelper() {

  constructor() : this(sleepTimerState = FadeFlags(false, false))
}
