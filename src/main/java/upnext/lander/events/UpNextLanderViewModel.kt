/*
 * Up Next lander view model. LanderEventHandler reads its public analytics tracker, while the use
 * case and mapper stay private.
 */
package upnext.lander.events

import app.analytics.navigation.NavigationEvents
import app.content.GetUpNextContentUseCase
import app.coroutines.action.EventReducer
import app.flow3.BaseViewModel
import app.mapper.Mapper

class UpNextLanderViewModel(
    override val eventProcessor: EventReducer,
    private val getUpNextContentUseCase: GetUpNextContentUseCase,
    val analyticsNavigationTracker: NavigationEvents,
    private val domainMapper: Mapper,
) : BaseViewModel()
