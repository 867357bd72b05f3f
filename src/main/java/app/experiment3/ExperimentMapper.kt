package app.experiment3

import app.subscription.data.SwitchingCallable
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import io.reactivex.rxjava3.core.Completable

/**
 * kind:
 *   0 = maps a stored experiment through the repository's data mapper
 *   1 = maps a stored variant through the repository's variant mapper
 *   else = saves the given experiments, then runs the repository's follow-up step
 */
internal class ExperimentMapper(
  private val repository: ExperimentRepository,
  val kind: Int,
) : (Any?) -> Any? {
  /**
   * Kinds 0 and 1 map Optional2 to Optional2; the else kind returns a Completable.
   */
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0->{
        val optional = p1 as Optional2<ExperimentData>
        if (optional !is Empty) {
          // A mapper returning null gives Empty, just like an empty input.
          repository.dataMapper.map(optional.getOrThrow())?.let { return Success(it) }
        }
        Empty
      }
      1->{
        val optional = p1 as Optional2<VariantModel>
        if (optional !is Empty) {
          repository.variantModelDataMapper.map(optional.getOrThrow())?.let { return Success(it) }
        }
        Empty
      }
      else->{
        val experiments = p1 as List<ExperimentDataModel>
        // The follow-up callable runs only after the experiments are saved; a failed save skips
        // it.
        repository.experimentDataStore
          .saveExperiments(experiments)
          .andThen(Completable.fromCallable(SwitchingCallable(10, repository, experiments)))
      }
    }
  }
}
