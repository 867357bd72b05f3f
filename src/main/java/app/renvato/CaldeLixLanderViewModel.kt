/*
 * Declares a view model that only holds its collaborators as constructor properties and shows no
 * logic of its own. The collaborators are use cases, a player mode manager, an expand helper, a
 * mapper and a trace cache.
 */
package app.renvato

import app.course.details.PlayerModeManager
import app.dispatch3.QueueUseCase
import app.flow3.BaseViewModel
import app.solderel.FetchIntroRelatedPack
import app.meditation.usecase.LoadAllCoursesUseCase
import app.meditation.usecase.ObserveContentStatusUseCase
import app.cache.trace.TraceCache
import caldelix.IsUserEnrolledInIc3Variant
import caldelix.ObserveCaldeLixDaysUseCase
import app.mapper.Mapper

/**
 * Overriding eventProcessor makes the injected QueueUseCase the base class's event processor; the
 * remaining values are plain public properties.
 */
class CaldeLixLanderViewModel(
    override val eventProcessor: QueueUseCase,
    val getPackByIdUseCase: LoadAllCoursesUseCase,
    val getPackDetailsUseCase: ObserveContentStatusUseCase,
    val getNextIntroMeditationUseCase: ObserveCaldeLixDaysUseCase,
    val getCaldeLixRelatedPacksUseCase: FetchIntroRelatedPack,
    val playerModeManager: PlayerModeManager,
    val expandHelper: ExpandHelper,
    val domainMapper: Mapper<Any?, Any?>,
    val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
    val performanceMonitor: TraceCache,
) : BaseViewModel()
