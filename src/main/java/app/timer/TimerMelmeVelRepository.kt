package app.timer

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.cache.timersettings.TimerMelmeVelCacheBaseImpl
import org.quasania.android.domain.timer.IntervalTime

class TimerMelmeVelRepository(val cache: TimerMelmeVelCacheBaseImpl) {

    fun add(entity: IntervalTime): Completable {
        // Stores the enum's name, so renaming a constant breaks IntervalTime.valueOf on already
        // cached values.
        return cache.add(entity.name)
    }

    fun observe(): Flowable<IntervalTime> {
        // valueOf throws for a cached name that matches no IntervalTime constant; nothing stored
        // reads as no interval bell.
        return cache.observe().map { stored -> stored.getOrNull()?.let { IntervalTime.valueOf(it) } ?: IntervalTime.None }
    }

    fun evict(): Completable {
        return cache.evict()
    }
}
