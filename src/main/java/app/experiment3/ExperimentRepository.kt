package app.experiment3

import app.cache2.ExperimentRepository as CacheExperimentRepository
import app.di2.ExperimentResult
import app.graphql.Experiment2
import app.onboarding.screens.ExperimentModel
import app.onboarding.screens.ExperimentVariantModel
import app.onboarding.screens.OnboardingScreen
import app.util.optional.Empty
import app.worker.experiment.ExperimentEnrollScheduler
import experiments.ExperimentsRepository as ExperimentService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import kotlin.random.Random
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
) {
    fun enrollVariant(variantModel: ExperimentVariantModel): Completable {
        // The variant is kept as the user's, not yet enrolled; the worker tells the backend.
        return experimentDataStore.add(variantModel, isEnrolled = false)
            .doOnComplete { experimentScheduler.enrollExperiment(variantModel.experimentName, variantModel.name) }
    }

    fun syncExperiments(): Completable {
        return rxSingle { experimentService.fetchExperiments() }.flatMapCompletable { experiments ->
            val models = experiments.map { it.toModel() }
            // A variant the backend has assigned is the user's, enrolled.
            val assigned = models.mapNotNull { model -> model.variantModels.firstOrNull { it?.id == model.assignedVariantId } }
            experimentDataStore.saveExperiments(models)
                .andThen(Completable.concat(assigned.map { experimentDataStore.add(it, isEnrolled = true) }))
        }
    }

    /**
     * The user's variant of the screen's experiment: the winning variant when the experiment has
     * one, else the variant the backend assigned or the user already has (enrolled when it is not
     * yet, as a variant kept from an earlier user is), else one drawn by the variants' weights and
     * enrolled. With experiments disabled or the experiment unknown (or without variants), the
     * default result.
     */
    fun addExperimentGroups(screen: OnboardingScreen): Single<ExperimentResult> =
        experimentDisabledCache.observe().first(Empty).flatMap { disabled ->
            if (disabled.getOrNull() == true) {
                Single.just(ExperimentResult.DEFAULT)
            } else {
                experimentDataStore.getExperiment(screen.id).flatMap { found ->
                    val experiment = found.getOrNull()
                    if (experiment == null) Single.just(ExperimentResult.DEFAULT) else resultOf(experiment)
                }
            }
        }

    private fun resultOf(experiment: ExperimentModel): Single<ExperimentResult> {
        val variants = experiment.variantModels.filterNotNull()
        variants.firstOrNull { it.name == experiment.winningVariantName }?.let {
            return Single.just(ExperimentResult(it, isReadyForActivation = true, isWinningVariant = true, isUserEnrolled = false))
        }
        variants.firstOrNull { it.id == experiment.assignedVariantId }?.let {
            return Single.just(ExperimentResult(it, isReadyForActivation = true, isWinningVariant = false, isUserEnrolled = true))
        }
        return experimentDataStore.getUserVariant(experiment.name).flatMap { stored ->
            val own = variants.firstOrNull { it.name == stored.getOrNull() }
            when {
                own != null -> experimentDataStore.isUserEnrolled(experiment.name).flatMap { enrolled ->
                    val result = ExperimentResult(own, isReadyForActivation = true, isWinningVariant = false, isUserEnrolled = enrolled)
                    if (enrolled) Single.just(result) else enrollVariant(own).toSingleDefault(result)
                }
                variants.isEmpty() -> Single.just(ExperimentResult.DEFAULT)
                else -> {
                    val drawn = drawVariant(variants)
                    enrollVariant(drawn).toSingleDefault(
                        ExperimentResult(drawn, isReadyForActivation = true, isWinningVariant = false, isUserEnrolled = false)
                    )
                }
            }
        }
    }

    /**
     * Enrolls the user with the backend in the named variant, unless the experiment already has a
     * winning or assigned variant; then the stored variant is marked enrolled. An unknown
     * experiment or variant completes without a call.
     */
    fun enrollExperiment(experimentName: String, variantName: String): Completable =
        experimentDataStore.getExperiment(experimentName).flatMapCompletable { found ->
            val experiment = found.getOrNull()
            val variant = experiment?.variantModels?.firstOrNull { it?.name == variantName }
            if (experiment == null || variant == null || experiment.id.isBlank() || variant.id.isBlank() ||
                !experiment.winningVariantName.isNullOrBlank() || !experiment.assignedVariantId.isNullOrBlank()
            ) {
                Completable.complete()
            } else {
                rxCompletable { experimentService.enrollExperiment(experiment.id, variant.id) }
                    .andThen(experimentDataStore.add(variant, isEnrolled = true))
            }
        }

    private fun drawVariant(variants: List<ExperimentVariantModel>): ExperimentVariantModel {
        var point = Random.nextDouble() * variants.sumOf { it.weight }
        for (variant in variants) {
            point -= variant.weight
            if (point < 0) return variant
        }
        return variants.last()
    }

    private fun Experiment2.toModel(): ExperimentModel {
        val variants = variants.map {
            ExperimentVariantModel(it.id, name, it.name == CacheExperimentRepository.CONTROL, it.name, it.weight)
        }
        return ExperimentModel(
            id = id,
            name = name,
            variantModels = variants,
            winningVariantName = variants.firstOrNull { it.id == winning_variant?.id }?.name,
            assignedVariantId = variant_assigned,
        )
    }
}
