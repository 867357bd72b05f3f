/*
 * Holds whether playback is enabled, starting at false; the BehaviorSubject replays the latest
 * value to new subscribers.
 */
package app.player.state

import io.reactivex.rxjava3.subjects.BehaviorSubject

class PlaybackStateHolder {
  val enabledSubject = BehaviorSubject.createDefault(false)

  fun publish(enabled: Boolean) {
    enabledSubject.onNext(enabled)
  }
}
