/*
 * Holds the use cases, mappers and player mode manager passed in at construction, each as a
 * read-only property, and adds no behaviour of its own.
 */
package app.valtevel

import app.agenda.UpdateUserType
import app.telterio.CheckoutViewModelMapper
import app.course.details.PlayerModeManager
import app.course.usecase.GetCourseByIdUseCase
import app.home.state.ObserveExtendedElveLixUseCase
import app.mapper.Mapper
import app.mapping6.ContentViewMapper
import app.mapping6.CourseViewModelMapper
import app.mapping6.PlayableViewItemMapper
import app.mapping6.PlaybackStateMapper
import app.quote4.QuoteDateChangeUseCase
import app.reflection.playlist.DefaultReflectionStateUseCase
import playback.mapper2.PlaybackStateMapper as PlaybackStateMapper2

class ValteVelUseCases(
    val setGalleVanProgressUseCase: UpdateUserType,
    val getCourseByIdUseCase: GetCourseByIdUseCase,
    val getTodaysQuoteUseCase: QuoteDateChangeUseCase,
    val getReflectionsDataUseCase: DefaultReflectionStateUseCase,
    val isElveLixDismissed: ObserveExtendedElveLixUseCase,
    val sessionDomainMapper: PlayableViewItemMapper,
    val playableContentDomainMapper: ContentViewMapper,
    val trackSourceDomainMapper: CheckoutViewModelMapper,
    val trackPlaybackStateDomainMapper: PlaybackStateMapper,
    courseDomainMapper: CourseViewModelMapper,
    val playableContentPlaybackStateDomainMapper: PlaybackStateMapper2,
    val playerModeManager: PlayerModeManager,
) {
    /**
     * The CourseViewModelMapper argument is stored under the wider Mapper<Any?, Any?> type, so
     * callers can only use it through that interface's members.
     */
    val courseDomainMapper: Mapper<Any?, Any?> = courseDomainMapper
}
