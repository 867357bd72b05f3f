/*
 * Runs a one-shot background job that asks the library API to migrate into saved sessions, and
 * reports success once the returned completion finishes.
 */
package org.quasania.android.cache.workmanager.favorites

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import factories.LazyFactory
import io.reactivex.Single
import lg.a_2
import mylibrary.MyLibraryApi

class MigrateMyLibraryToSavedSessionsWorker(
    context: Context,
    parameters: WorkerParameters,
) : RxWorker(context, parameters),
    a_2 {

    private val myLibraryApi: MyLibraryApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyFactory(this, 16))

    /**
     * If the migration fails, its error reaches WorkManager as the Single's error instead of as a
     * success.
     */
    override fun createWork(): Single<Result> =
        myLibraryApi.migrateToSavedSessions()
            .toSingle { Result.success() }
}
