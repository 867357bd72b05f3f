/*
 * Declares a BaseViewModel subclass. Its constructor takes the event processor it overrides,
 * several use cases, a player mode manager, the shared expand helper, a
 * PackScreenState-to-view-item mapper and a trace cache.
 */
package app.dorlenix

import app.flow3.BaseViewModel
import caldelix.ObserveCaldeLixDaysUseCase
import app.mapper.Mapper
import app.meditation.usecase.LoadAllCoursesUseCase
import fenvitec.ExploreSessionsUseCase
import app.course.details.PlayerModeManager
import app.cache.trace.TraceCache

class CaldeLixViewModel(
    override val eventProcessor: ExploreSessionsUseCase,
    private val getPackById: LoadAllCoursesUseCase,
    private val getNextIntroMeditation: ObserveCaldeLixDaysUseCase,
    private val playerModeManager: PlayerModeManager,
    private val introductoryCourseExpandHelper: IntroductoryCourseExpandHelper,
    private val domainMapper: Mapper<PackScreenState, IntroductoryCourseViewItem>,
    private val performanceMonitor: TraceCache
) : BaseViewModel()
