package org.quasania.android.cache.workmanager.remotesettings

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import f30.KoinComponent
import io.reactivex.rxjava3.core.Single
import app.remotesettings.mapping.RemoteSettingsRepository
import kotlin.LazyThreadSafetyMode

/**
 * Dismissal must finish before the home content is fetched again, so the refreshed content already
 * reflects the dismissed CTA.
 */
class DismissPriroRioWorker(context: Context, parameters: WorkerParameters) :
    RxWorker(context, parameters), KoinComponent {

    private val priroRioHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<RemoteSettingsRepository>() }

    /**
     * No error handler is attached, so any failure surfaces as a failed result from RxWorker, not
     * a retry.
     */
    override fun createWork(): Single<Result> {
        return priroRioHolder.homeRepository.dismissPriroRio()
            .andThen(
                priroRioHolder.homeRepository.getHomeContent()
                    .flatMap { priroRioHolder.updateHomeContent(it) }
            )
            .ignoreElement()
            .toSingle { Result.success() }
    }
}
