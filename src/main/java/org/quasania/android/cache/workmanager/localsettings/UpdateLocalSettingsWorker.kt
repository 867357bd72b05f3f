/*
 * Background job that asks the settings use case to pull remote settings into local settings and
 * reports success once that finishes. Errors are logged and then passed on unchanged in the
 * returned Single.
 */
package org.quasania.android.cache.workmanager.localsettings

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.home.state.UserSettingsUseCase
import app.log.Logger2
import io.reactivex.Single
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class UpdateLocalSettingsWorker(context: Context, parameters: WorkerParameters) :
    RxWorker(context, parameters), KoinComponent {

    /**
     * Resolved from Koin only on first access, so building the worker needs no container lookup.
     */
    private val lazyService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<UserSettingsUseCase>()
    }

    override fun createWork(): Single<Result> {
        Logger2.b("Syncing remote settings with local settings")
        return lazyService.value
            .syncRemoteSettings(null)
            .toSingle { Result.success() }
            .doOnError { Logger2.e(it) }
    }
}
