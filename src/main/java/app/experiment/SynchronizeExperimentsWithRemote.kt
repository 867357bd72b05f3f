package app.experiment

import app.experiment3.ExperimentRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Brings the device's experiments in step with the backend's (their variants, winners and the
 * user's assigned variants).
 */
class SynchronizeExperimentsWithRemote(private val experimentRepository: ExperimentRepository) {

    /** The params are not read. */
    operator fun invoke(params: Any?): Completable = experimentRepository.syncExperiments()
}
