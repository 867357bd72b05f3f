/*
 * Turns home collection UI events into analytics and navigation. process casts the incoming state
 * and event, logs a WidgetClick through logAnalytics, then picks a destination from the clicked
 * item's type. Playlists and series navigate at once, while a playable session first runs
 * shouldFireTalvoVioBeforePlaybackUseCase and navigates from its Boolean result inside the
 * subscriber. The only mutable state is subscription, which holds the latest such check and is
 * handed to lw.c_2.a on a new playable session click and in dispose. process always returns an
 * empty Flowable, so this reducer acts only through navigate calls and analytics.
 */
package app.home.widget

import app.collection.view.Playlist
import app.collection.view.Series
import app.collection.view.Session
import app.collection.view.ViewEvent
import course2.CourseType
import app.cysavia.CustomizablePromptUseCase
import app.cysavia.DismissalParams
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.course5.CourseTypeMapper
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.WidgetClick
import org.quasania.presentation.analytics.NavigationSourceDefault
import packmapping.Mapper
import app.meditation.usecase.LoadAllCoursesUseCase
import app.scroll.widgets.TabBarManager
import app.mapping6.PlaybackStateMapper
import viewutils.subscribeSafely

class CollectionReducer(
    private val getPackByIdUseCase: LoadAllCoursesUseCase,
    private val packDomainMapper: Mapper,
    private val trackPackDomainMapper: Mapper,
    private val trackDomainMapper: PlaybackStateMapper,
    private val shouldFireTalvoVioBeforePlaybackUseCase: CustomizablePromptUseCase,
    private val talvoVioTypeDomainMapper: CourseTypeMapper,
    private val tabBarManager: TabBarManager,
    private val analyticsManager: AnalyticsManager
) : EventProcessor() {

    /**
     * Latest pre-playback check; null until the first playable session click.
     */
    private var subscription: io.reactivex.rxjava3.disposables.Disposable? = null

    /**
     * Hands any stored subscription to lw.c_2.a; does nothing before the first playable session
     * click.
     */
    override fun dispose() {
        subscription?.let { lw.c_2.a(it) }
    }

    override fun process(state: ComposableScope, event: ComposableContent): io.reactivex.rxjava3.core.Flowable {
        // Both casts throw ClassCastException if any other state or event type is passed in.
        val collectionState = state as CollectionState
        val uiEvent = event as UiEvent
        when (uiEvent) {
            is ScreenLoaded -> {
                // A screen load passes no item, so only pack-level fields describe the event.
                logAnalytics(collectionState, null)
            }

            is CollectionClicked -> {
                val viewItem = uiEvent.viewItem
                // Logged before branching, so every click is recorded, including ones whose
                // navigation waits on the async check.
                logAnalytics(collectionState, viewItem)
                when (viewItem) {
                    is Session -> {
                        val sessionDto = viewItem.session
                        val detailsStatus =
                            sessionDto.sessionDetailsStatus
                        val sessionId = sessionDto.id

                        // Unavailable details take precedence over the conversation flag; the
                        // session id and lesson flag go to NavigateToTelteRio.
                        if (!detailsStatus.isAvailable) {
                            navigate(
                                NavigateToTelteRio(
                                    id = sessionId,
                                    isLesson = sessionDto.isLesson
                                )
                            )
                        } else {
                            // Conversations skip the pre-playback check and pass the session id as
                            // courseId.
                            if (sessionDto.isConversation) {
                                navigate(
                                    NavigateToConversation(
                                        courseId = sessionId,
                                        source = NavigationSourceDefault
                                    )
                                )

                            } else {
                                // Hand off the previous check before storing a new one, so the
                                // field only ever refers to the latest click's subscription.
                                subscription?.let { lw.c_2.a(it) }
                                // The params copy the session's id, type, daily, CaldeLix,
                                // extending-session and partial-play flags; CourseType.fromId
                                // turns the type id into the course type.
                                subscription =
                                    shouldFireTalvoVioBeforePlaybackUseCase.execute(
                                        dismissalParams = DismissalParams(
                                            courseId = sessionDto.id,
                                            courseTypeId = CourseType.fromId(
                                                id = sessionDto.type.id
                                            ),
                                            isDailyCourse = sessionDto.dailyDetails.isDaily,
                                            isCaldeLix = sessionDto.isCaldeLix,
                                            isExistingSessionAvailable = sessionDto.isExtendingSessionAvailable,
                                            isPartiallyStarted = sessionDto.isPartiallyPlayed
                                        ),
                                    ).subscribeSafely(
                                        { shouldShowSettings ->
                                            if (shouldShowSettings) {
                                                // True: open NavigateToTalvoVio, with the type
                                                // derived from the session by
                                                // talvoVioTypeDomainMapper.
                                                navigate(
                                                    NavigateToTalvoVio(
                                                        courseId = viewItem.session.id,
                                                        type = talvoVioTypeDomainMapper
                                                            .transform(viewItem.session)
                                                    )
                                                )
                                            } else {
                                                // False: go straight to the player with the session
                                                // mapped to a playback state.
                                                navigate(
                                                    NavigateToPlayer(
                                                        trackPlaybackState =
                                                        trackDomainMapper
                                                            .transform(viewItem.session)
                                                    )
                                                )
                                            }
                                        },
                                        {
                                        })
                            }
                        }
                    }

                    is Playlist -> {
                        val playlist = viewItem.playlist
                        // Playlists navigate immediately with the default navigation source.
                        navigate(
                            NavigateToPlaylist(
                                playlistId = playlist.id,
                                source = NavigationSourceDefault
                            )
                        )
                    }

                    is Series -> {
                        // Series pass their own parentId, and courseId stays at its null default.
                        navigate(
                            NavigateToContentLander(
                                id = viewItem.series.id,
                                parentId = viewItem.series.parentId,
                                source = NavigationSourceDefault
                            )
                        )
                    }
                }
            }
        }.ensureAllCasesAreHandled()
        // No state updates are emitted; all effects happen through navigate and analytics.
        return io.reactivex.rxjava3.core.Flowable.empty()
    }

    /**
     * collectionItem is null for a screen load and the clicked item otherwise.
     */
    fun logAnalytics(state: CollectionState, collectionItem: ViewEvent?) {
        // Logs nothing unless the state is a DurationOptionsState; other CollectionState types
        // return silently.
        val packState = state as? DurationOptionsState
        if (packState != null) {
            val analyticsSessionData = packState.analyticsData
            val courseType = analyticsSessionData.courseType
            val courseId = analyticsSessionData.courseId
            val courseCategoryIds = analyticsSessionData.courseCategoryIds
            // indexOf gives -1 when the item is absent, which is the usual result for a null
            // screen-load item.
            val containerIndex = packState.collection.items.indexOf(collectionItem)

            // Uses the item's title and falls back to the pack's courseId when there is no item or
            // the title is null, so a screen load reports courseId as its content.
            val packShown =
                when (collectionItem) {
                    is Series -> collectionItem.series.title
                    is Session -> collectionItem.session.title
                    is Playlist -> collectionItem.playlist.details.title
                    // Each of these whens lists every item type plus null with no else, so a new
                    // ViewEvent subtype needs a branch in each.
                    null -> null
                } ?: analyticsSessionData.courseId

            // Only a Series supplies a container id and name; sessions, playlists and screen loads
            // report null for both.
            val containerIdShown =
                when (collectionItem) {
                    is Series -> collectionItem.series.id
                    is Session -> null
                    is Playlist -> null
                    null -> null
                }

            val containerNameShown =
                when (collectionItem) {
                    is Series -> collectionItem.series.title
                    is Session -> null
                    is Playlist -> null
                    null -> null
                }

            // Only a clicked Session reports a content id.
            val packPlayingOrClickedId =
                when (collectionItem) {
                    is Series -> null
                    is Session -> collectionItem.session.id
                    is Playlist -> null
                    null -> null
                }

            // The collection's display type feeds the content type alongside the item.
            val packGoalsShown =
                packState.collection.displayType
            val contentType = WidgetClick.ContentType.fromCollectionContent(
                collectionItem,
                packGoalsShown
            )
            // Read at log time, so the widget location is whichever tab is current when the click
            // is logged, before any navigation.
            val analyticsTabName = tabBarManager.currentTab.value
            val widgetLocationShown = WidgetClick.Screen.fromDestination(
                analyticsTabName
            )

            // Fields this reducer has no data for are sent as null; the mood selection comes
            // straight from the pack's analytics data.
            analyticsManager.logEvent(
                WidgetClick(
                    packShown = courseType,
                    packId = courseId,
                    categoryId = courseCategoryIds,
                    containerIndex = containerIndex,
                    containerName = null,

                    contentShown = packShown,
                    contentType = contentType,
                    timeLocationShown = null,
                    sessionPackShown = null,
                    sessionContainerShown = null,

                    containerIdShown = containerIdShown,
                    containerNameShown = containerNameShown,
                    contentIdShown = packPlayingOrClickedId,
                    contentDurationShown = null,

                    categoryContainerDurationShown = null,
                    widgetLocationShown = widgetLocationShown,
                    moodMonitorMoodSelected = analyticsSessionData.moodMonitorMoodSelected
                )
            )
        }
    }
}
