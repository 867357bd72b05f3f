/*
 * Acts as one callback whose behaviour is fixed by the kind given at construction. Every branch
 * reads or changes state on the shared owner: either returning its source value, or logging an
 * error and stopping work.
 */
package app.fade

import disposables.DisposableUtils
import log.Logger2

class FadeActionHandler(
  val owner: BackgroundAudioVolumeTransitioner,
  val kind: Int,
) : (Any?) -> Any? {

  // Kinds 0 and default map a tick to the owner's current value; 1 and 2 handle errors.
  override fun invoke(p: Any?): Any? {
    // A kind outside 0 to 2 takes the else branch. An argument of the wrong type for the kind
    // throws ClassCastException.
    return when (kind) {
      0 -> onVolume(p as Long)
      1 -> onExternalReload(p as Throwable)
      2 -> onInterrupted(p as Throwable)
      else -> onIncrement(p as Long)
    }
  }

  private fun onIncrement(step: Long): Any? {
    return owner.source.value
  }

  private fun onVolume(targetMillis: Long): Any? {
    return owner.source.value
  }

  private fun onInterrupted(t: Throwable) {
    Logger2.error(t)
    owner.cancelFadeOut()
  }

  private fun onExternalReload(t: Throwable) {
    Logger2.error(t)
    owner.disposable?.let { DisposableUtils.dispose(it) }
    // With the field null, a later reload error skips disposal.
    owner.disposable = null
  }
}
