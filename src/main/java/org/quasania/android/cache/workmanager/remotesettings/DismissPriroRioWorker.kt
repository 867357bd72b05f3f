/*
 * Worker that dismisses the home screen item through the home repository, then reloads the home
 * content and hands it to updateHomeContent.
 */
package org.quasania.android.cache.workmanager.remotesettings

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.rx3.await
import app.remotesettings.mapping.RemoteSettingsRepository
import kotlin.LazyThreadSafetyMode

class DismissPriroRioWorker(context: Context, parameters: WorkerParameters) :
    RxWorker(context, parameters), KoinComponent {

    private val priroRioHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<RemoteSettingsRepository>() }

    /**
     * andThen makes the reload wait until the dismissal has completed. No error is mapped to a
     * result, so a failure in any step makes the await throw and the returned Single fail.
     */
    override fun createWork(): Single<Result> = rxSingle {
        // WorkManager's RxWorker is RxJava 2; the chain is RxJava 3 like the rest of the app.
        priroRioHolder.homeRepository.dismissPriroRio()
            .andThen(
                priroRioHolder.homeRepository.getHomeContent()
                    .flatMap { priroRioHolder.updateHomeContent(it) }
            )
            .ignoreElement()
            .toSingle { Result.success() }
            .await()
    }
}
