/*
 * Wraps a ReminderScheduler, exposed read-only, and has no behaviour of its own.
 */
package app.audio2

import app.backgroundaudio.ReminderScheduler

class ReminderPresenter(val updateBackgroundAudioProgress: ReminderScheduler) {

}
