package app.timer

import app.cache.CacheContract
import fw.a
import fw.g_2
import org.quasania.android.cache.timersettings.TimerMelmeVelCacheBaseImpl
import org.quasania.android.domain.timer.IntervalTime

class TimerMelmeVelRepository(val cache: TimerMelmeVelCacheBaseImpl) :
    CacheContract<IntervalTime> {

    override fun add(entity: IntervalTime): a {
        // Stores the enum's name, so renaming a constant breaks IntervalTime.valueOf on already
        // cached values.
        return cache.add(entity.name)
    }

    override fun observe(): g_2<IntervalTime> {
        // valueOf throws for a cached name that matches no IntervalTime constant.
        return cache.observe().map { IntervalTime.valueOf(it) }
    }

    override fun evict(): a {
        return cache.evict()
    }
}
