/*
 * Worker that runs the reflection preferences use case and then fetches the reflection and the
 * user side by side, reporting success whatever happens to those two fetches.
 */
package org.quasania.android.cache.workmanager.reflection

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import f30.KoinComponent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.reflection2.ReflectionPreferencesUseCase
import kotlin.LazyThreadSafetyMode

class UpdateReflectionWorker(context: Context, parameters: WorkerParameters) :
    RxWorker(context, parameters), KoinComponent {

    private val reflectionRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ReflectionRepository>() }
    private val reflectionSyncer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ReflectionPreferencesUseCase>() }

    override fun createWork(): Single<Result> {
        // mergeArray runs both fetches at the same time, and onErrorComplete turns a failed fetch
        // into a completion. Success therefore comes once both have finished. Only an error from
        // execute makes the returned Single fail.
        return reflectionSyncer.execute(null).flatMap { prefs ->
            Completable.mergeArray(
                reflectionRepository.fetchReflection()
                    .ignoreElement()
                    .onErrorComplete(),
                reflectionRepository.getUser()
                    .ignoreElement()
                    .onErrorComplete()
            ).toSingleDefault(Result.success())
        }
    }
}
