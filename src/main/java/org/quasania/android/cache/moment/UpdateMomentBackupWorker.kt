/*
 * Background work job that reads the current backup settings and builds a moment backup whose size
 * comes from the job's input data. It waits for both before it reports. Only the first settings
 * value is used, and zip pairs it with the backup result. An error from either source becomes a
 * failed work result instead of being propagated.
 */
package org.quasania.android.cache.moment

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import K7.MomentDatabase
import L7.ComponentProvider
import Ta.BackupSettingsProvider
import cb.MomentBackupRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import w3.WorkManagerProvider

class UpdateMomentBackupWorker(context: Context, parameters: WorkerParameters) :
    RxWorker(context, parameters),
    ComponentProvider {

    private val backupSettingsLazy by lazy { BackupSettingsProvider.create(this) }

    private val settingsLazy: BackupSettingsProvider by lazy { SettingsProvider.create(this) }

    private val repositoryLazy: MomentBackupRepository by lazy { MomentBackupRepositoryProvider.create(this) }

    override fun getMomentDatabase(): MomentDatabase = WorkManagerProvider.getMomentDatabase()

    override fun createWork(): Single<Result> {
        // A missing size parameter defaults to 0.
        val backupLimit = inputData.getInt(PARAM_MOMENT_BACKUP_SIZE, 0)

        // An empty settings stream makes firstOrError emit an error, which ends as a failure.
        val settings = settingsLazy.getSettings().firstOrError()
        val momentBackupSingle = repositoryLazy.buildMomentBackupSingle(backupLimit)

        val momentBackupUpdate = Single.zip(
            settings,
            momentBackupSingle,
            BiFunction { t1, t2 -> t1 to t2 },
        ).doOnSuccess { }

        // the preparation step runs before the settings and backups are combined
        return Completable.fromAction { }
            .andThen(momentBackupUpdate)
            .doOnSuccess { }
            .map { Result.success() }
            .onErrorReturn { Result.failure() }
    }

    companion object {
        const val PARAM_MOMENT_BACKUP_SIZE = "moment_backup_size"
    }
}
