/*
 * Holds the use cases, mapper, analytics logger and event processor that the intro course screen
 * draws on, and hands that event processor to BaseViewModel through processor(). Every dependency
 * is a public JvmField, and only the processor override adds behaviour.
 */
package app.intro4

import analytics.AnalyticsLogger
import app.content.ContentTypeFromIdUseCase
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import caldelix.GetIntroPackUseCase
import caldelix.ObserveLastCaldeLixSessionHashUseCase
import introcoursecontent.ObserveCaldeLixPostPartContentUseCase
import introevents.CaldeLixEventProcessor
import mapper.PlaylistDomainContentMapper
import playlist.ObservePlaylistUseCase

/**
 *  A view-model for intro course.
 */
class CaldeLixViewModel(
    @JvmField val eventProcessor: CaldeLixEventProcessor,
    @JvmField val getCaldeLixPostPartContent: ObserveCaldeLixPostPartContentUseCase,
    @JvmField val getIntroPackUseCase: GetIntroPackUseCase,
    @JvmField val getContentTypeFromIdUseCase: ContentTypeFromIdUseCase,
    @JvmField val getPlaylistByIdUseCase: ObservePlaylistUseCase,
    @JvmField val domainMapper: PlaylistDomainContentMapper,
    @JvmField val analyticsLogger: AnalyticsLogger,
    @JvmField val getLastCaldeLixSessionHashUseCase: ObserveLastCaldeLixSessionHashUseCase,
) : BaseViewModel() {
    /**
     * Returns the injected processor itself, so every call yields the same instance.
     */
    override fun processor(): EventProcessor = eventProcessor
}
