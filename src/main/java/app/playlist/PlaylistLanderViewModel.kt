/*
 * Collects the playlist lander screen's use cases, mapper and managers on top of BaseViewModel,
 * and hands event processing to the injected PlaylistActionProcessor. Most constructor arguments
 * are kept as private fields, and only the processor is reached through an override.
 */
package app.playlist

import app.content3.GetPrileRaByIdUseCase
import app.cache.trace.TraceCache
import app.course.details.PlayerModeManager
import app.domain.PlaylistDomainMapper
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import caldelix.IsUserEnrolledInIc3Variant
import app.mapper.Mapper
import app.pinned.PinnedItemExistsUseCase
import app.playback.PlaylistActionProcessor
import app.profile4.ObservePlaylistCoursesUseCase
import app.profile4.ObservePlaylistLoadedUseCase
import app.usecase2.UserPreferenceChangeUseCase
import org.quasania.android.analytics.AnalyticsManager

class PlaylistLanderViewModel(
    private val eventProcessor: PlaylistActionProcessor,
    private val getPrileRaByParentIdUseCase: GetPrileRaByIdUseCase,
    private val getPlaylistByIdUseCase: ObservePlaylistCoursesUseCase,
    private val isUserSubscribedUseCase: UserPreferenceChangeUseCase,
    private val getSharedPlaylistByIdUseCase: ObservePlaylistLoadedUseCase,
    domainMapper: PlaylistDomainMapper,
    private val playerModeManager: PlayerModeManager,
    private val analyticsManager: AnalyticsManager,
    private val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
    private val isItemPinnedUseCase: PinnedItemExistsUseCase,
    private val performanceMonitor: TraceCache,
) : BaseViewModel() {
    /**
     * PlaylistDomainMapper is kept only under the wider Mapper type, so code in this class sees
     * only what Mapper declares.
     */
    private val domainMapper: Mapper = domainMapper

    /**
     * BaseViewModel gets its processor through this override, which returns the same
     * constructor-supplied instance on every call.
     */
    override fun getEventProcessor(): EventProcessor = eventProcessor
}
