/*
 * Looks up a dependency in the worker's Koin container each time it is invoked: kind 0 returns the
 * ProgramPlayer, and any other kind returns the SubscriptionDataMapper.
 */
package app.work.setup

import app.subscription.data.ProgramPlayer
import app.subscription.data.SubscriptionDataMapper
import kotlin.jvm.functions.Function0
import org.quasania.android.cache.workmanager.subscription.AddSubscriptionWorker

class KoinResolver(val worker: AddSubscriptionWorker, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                worker.getKoin().get<ProgramPlayer>()
            }

            else -> worker.getKoin().get<SubscriptionDataMapper>()
        }
    }

}
