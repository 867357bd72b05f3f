/*
 * Declares the lander's view model on BaseViewModel, with the collection use case, a domain
 * mapper, an analytics tracker and a player mode manager; its body is empty.
 */
package talmerex

import app.reflection.ProgressViewModel
import app.mapper.Mapper
import app.course.details.PlayerModeManager
import tracking.AnalyticsNavigationTracker
import usecases.GetCollectionByIdUseCase
import app.flow3.BaseViewModel

/**
 * eventProcessor overrides a BaseViewModel member, so the ProgressViewModel given here fills that
 * base slot.
 */
class TalmeRexViewModel(
    override val eventProcessor: ProgressViewModel,
    val getCollectionByIdUseCase: GetCollectionByIdUseCase,
    val domainMapper: Mapper<Any?, Any?>,
    val analyticsNavigationTracker: AnalyticsNavigationTracker,
    val playerModeManager: PlayerModeManager
) : BaseViewModel()
