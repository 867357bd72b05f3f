/*
 * Holds the use cases, mappers, player-mode manager and trace cache the pack screen needs for its
 * reducer, and owns one optional disposable that is released when the view model is cleared.
 */
package app.pack

import app.content3.GetPrileRaByIdUseCase
import app.course.details.PlayerModeManager
import app.cache.trace.TraceCache
import app.courseview.CourseViewStateMapper
import app.flow3.BaseViewModel
import app.mapping6.ContentViewModelMapper
import app.meditation.usecase.LoadAllCoursesUseCase
import app.meditation.usecase.ObserveContentStatusUseCase
import app.usecase2.UserPreferenceChangeUseCase

internal class PackViewModel(
    override val eventProcessor: PackDetailReducer,
    val getPrileRaByParentIdUseCase: GetPrileRaByIdUseCase,
    val isUserSubscribedUseCase: UserPreferenceChangeUseCase,
    val getPackById: LoadAllCoursesUseCase,
    val getPackDetails: ObserveContentStatusUseCase,
    val packDomainMapper: ContentViewModelMapper,
    val contentDetailsDomainMapper: CourseViewStateMapper,
    val packContentDetailsDomainMapper: SeriesDetailsMapper,
    val playerModeManager: PlayerModeManager,
    val performanceMonitor: TraceCache
) : BaseViewModel() {
    /**
     * Stays null until assigned; onCleared skips the release while it is null.
     */
    var disposable: xw.e_2? = null

    override fun onCleared() {
        // Copying the mutable field into a local lets the null check and the call use the same
        // value.
        val disposable = this.disposable
        if (disposable != null) {
            yw.g_2.a(disposable)
        }
        // The base class is cleared only after the disposable has been handed to yw.g_2.a.
        super.onCleared()
    }
}
