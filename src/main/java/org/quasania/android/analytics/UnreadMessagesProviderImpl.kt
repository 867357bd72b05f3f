package org.quasania.android.analytics

import androidx.lifecycle.Observer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/**
 * Whether the inbox holds unread messages: the analytics manager's count of unread content cards,
 * watched on the main thread as long as the stream is subscribed.
 */
class UnreadMessagesProviderImpl(private val analyticsManager: AnalyticsManager) {

    fun hasUnreadMessages(): Flowable<Boolean> =
        Flowable.create<Boolean>({ emitter ->
            val unreadCount = analyticsManager.unreadContentCardUpdates()
            val observer = Observer<Int> { count -> emitter.onNext((count ?: 0) > 0) }
            unreadCount.observeForever(observer)
            emitter.setCancellable { AndroidSchedulers.mainThread().scheduleDirect { unreadCount.removeObserver(observer) } }
        }, BackpressureStrategy.LATEST).subscribeOn(AndroidSchedulers.mainThread())
}
