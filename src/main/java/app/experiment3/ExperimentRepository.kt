package app.experiment3

import app.cache2.ExperimentRepository as CacheExperimentRepository
import app.experiment.ExperimentService
import app.onboarding.screens.ExperimentVariantModel
import app.mapping5.DataMapper
import app.worker.experiment.ExperimentEnrollScheduler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.quasania.android.cache.experiment.ExperimentDisabledCacheImpl
import org.quasania.android.cache.experiment.ExperimentEnrollmentMigratedCacheImpl

/**
 * Keeps local experiment state in step with the service and schedules enrollment jobs.
 */
class ExperimentRepository(
    private val experimentService: ExperimentService,
    private val experimentDataStore: CacheExperimentRepository,
    private val experimentDisabledCache: ExperimentDisabledCacheImpl,
    private val experimentEnrollmentMigratedCache: ExperimentEnrollmentMigratedCacheImpl,
    private val experimentScheduler: ExperimentEnrollScheduler,
    private val dataMapper: DataMapper,
    private val variantModelDataMapper: DataMapper
) {
    fun enrollVariant(variantModel: ExperimentVariantModel): Completable {
        // A null mapping result skips both the store write and the scheduling, completing without
        // error.
        val variant = variantModelDataMapper.map(variantModel) as ExperimentVariantDataModel? ?: return Completable.complete()
        return experimentDataStore.add(variant)
            .doOnComplete { experimentScheduler.queue(dataMapper.map(variant) as DomainModel) }
    }

    fun loadVariantByName(name: String): Single<ExperimentVariantModel?> {
        // Only the first stored entry for the name is used; an empty result maps from null.
        return experimentDataStore.get(name = name).map { variantModelDataMapper.reverseMap(it.firstOrNull()) as ExperimentVariantModel? }
    }

    fun syncExperiments(): Completable {
        return experimentService.fetchExperiment().flatMapCompletable { experiments ->
            Completable.concat(experiments.map { experimentDataStore.addIfNotExist(it) })
        }
    }
}
