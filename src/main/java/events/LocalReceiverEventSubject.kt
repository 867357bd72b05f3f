package events

import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.datetime.LocalDateTime

/**
 * Publishes the time of each broadcast LocalNotificationReceiver gets.
 */
class LocalReceiverEventSubject {
    val subject: PublishSubject<LocalDateTime> = PublishSubject.create()
}
