/*
 * Turns a tap on a carousel item into a WidgetClick analytics event and a navigation command,
 * choosing the target by the kind of content tapped. Playlists and packs navigate at once. A
 * course goes to its conversation intro, goes to TelteRio when it is not available, or is loaded
 * asynchronously, mapped to a playback state and then sent to the player or to TalvoVio. Only the
 * latest course load is kept in pendingSubscription, which gates further course taps. The stream
 * that process returns is always empty, and every command is issued through navigate.
 */
package app.widget

import app.content4.CourseContent
import app.content4.LinkExternalContent
import app.content4.LinkInternalContent
import app.content4.PackContent
import app.content4.PlaylistContent
import app.contenttype.ContentItemType
import app.course.usecase.CourseParams
import app.course.usecase.GetCourseByIdUseCase
import app.course5.CourseTypeMapper
import app.cysavia.CustomizablePromptUseCase
import app.flow3.EventProcessor
import app.flow3.exhaustive
import app.mapping6.TrackPlaybackMapper
import app.meditation.usecase.LoadAllCoursesUseCase
import app.navigation7.TabBarManagerImpl
import app.scroll.widgets.TabBarManager
import app.util.optional.Empty
import app.util3.subscribeSingle
import io.reactivex.rxjava3.core.Flowable
import lw.c_2
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.WidgetClick
import org.quasania.android.analytics.events.WidgetClick.Category
import org.quasania.android.analytics.events.WidgetClick.ContentType
import org.quasania.android.analytics.events.WidgetClick.ImageSize
import org.quasania.android.analytics.events.WidgetClick.Layout.Horizontal
import org.quasania.android.analytics.events.WidgetClick.Screen
import org.quasania.presentation.analytics.NavigationSource
import pack.AccessInfo
import timber.log.Timber
/**
 * Apart from pendingSubscription, each event is handled only against the state passed to process,
 * so a tap that arrives before the state is ViewLoaded is dropped.
 */
class WidgetEventProcessor(
    private val getCourseByIdUseCase: GetCourseByIdUseCase,
    private val getPackByIdUseCase: LoadAllCoursesUseCase,
    private val shouldFireTalvoVioBeforePlaybackUseCase: CustomizablePromptUseCase,
    private val talvoVioTypeDomainMapper: CourseTypeMapper,
    private val analyticsManager: AnalyticsManager,
    private val tabBarManager: TabBarManager,
    private val trackPlaybackStateBaseCourseDomainMapper: TrackPlaybackMapper,
    private val packDomainMapper: PackMapper,
    private val trackPackDomainMapper: TrackPackMapper,
) : EventProcessor<WidgetState, WidgetEvent, WidgetDomainCommand>() {
    /**
     * Holds the latest course-load subscription. It is set when an available non-conversation
     * course is tapped, and it is set back to null only when that load fails.
     */
    private var pendingSubscription: io.reactivex.rxjava3.disposables.Disposable? = null


    /**
     * Handles a tap in three stages: find the tapped item in the loaded carousel, log a
     * WidgetClick built from carousel and item fields, then navigate.
     */
    @Suppress("CyclomaticComplexMethod", "UNCHECKED_CAST")
    override fun process(state: WidgetState, event: WidgetEvent): g_2<WidgetDomainCommand> {
        // This when is an expression and has one branch, so adding another subtype to a sealed
        // WidgetEvent stops compilation until a branch is added here.
        return when (event) {
            is ContentSelected -> {
                (state as? ViewLoaded)?.viewItem
                    ?.let { viewItem ->
                        val item = viewItem.items.find { item ->
                            item.widgetContentViewItem.getId() == event.id
                        }

                        // find keeps the first match, so if two items share an id the earlier one
                        // wins. When nothing matches, no analytics event is logged and no
                        // navigation happens.
                        item?.let { viewItemContent ->
                            val widgetContent = viewItemContent.widgetContentViewItem
                            val widgetId = viewItem.widgetId
                            val widgetTitle = viewItem.widgetTitle
                            // The carousel's own position goes to contentListPosition, while the
                            // item's position goes to contentPosition.
                            val widgetPosition = viewItem.widgetPosition
                            // The carousel's typeTag is reported as the click's containerId for
                            // every content kind.
                            val containerId = viewItem.typeTag
                            when (widgetContent) {
                                is PlaylistContent -> {
                                    // Playlist clicks use the fixed Playlist category, while pack
                                    // and course clicks derive it from packType.id. The screen is
                                    // read from the current tab at tap time, and the cast requires
                                    // tabBarManager to be a TabBarManagerImpl, otherwise the tap
                                    // throws.
                                    analyticsManager.logEvent(
                                        WidgetClick(
                                            viewType = widgetId,
                                            viewName = widgetTitle,
                                            contentListPosition = widgetPosition,
                                            contentPosition = widgetContent.position,

                                            categoryId = Category.Playlist,
                                            categoryName = widgetContent.title,

                                            contentType = ContentType.Playlist,
                                            contentTitle = widgetContent.caption,

                                            presentationType = Horizontal,
                                            imageSize = ImageSize.Large,
                                            contentId = widgetContent.id,
                                            listId = widgetContent.title,
                                            durationSeconds = widgetContent.duration,
                                            screen = Screen.fromDestination((tabBarManager as TabBarManagerImpl).currentTab.value),
                                            containerId = containerId
                                        )
                                    )
                                    navigate(NavigateToPlaylistDetails(widgetContent.id))
                                }

                                is PackContent -> {
                                    analyticsManager.logEvent(
                                        WidgetClick(
                                            viewType = widgetId,
                                            viewName = widgetTitle,
                                            contentListPosition = widgetPosition,
                                            contentPosition = widgetContent.position,

                                            categoryId = Category.fromId(widgetContent.packType.id),
                                            categoryName = widgetContent.title,

                                            contentType = ContentType.Series,
                                            contentTitle = widgetContent.caption,

                                            presentationType = Horizontal,
                                            imageSize = ImageSize.Large,
                                            contentId = widgetContent.id,
                                            listId = widgetContent.title,
                                            durationSeconds = widgetContent.duration,
                                            screen = Screen.fromDestination((tabBarManager as TabBarManagerImpl).currentTab.value),
                                            containerId = containerId
                                        )
                                    )
                                    // Analytics reports widgetContent.id as contentId, but
                                    // navigation uses packId, so the two ids can differ for a pack
                                    // item.
                                    navigate(NavigateToPackDetails(widgetContent.packId))
                                }

                                is CourseContent -> {
                                    // Course clicks are logged only after the load guard passes. A
                                    // course tap rejected while a load is pending therefore leaves
                                    // no analytics event, and this applies to conversation and
                                    // unavailable courses too.
                                    val isConversation = widgetContent.isConversation
                                    // a new selection is ignored while the previous one is still loading
                                    if (pendingSubscription == null || pendingSubscription?.b() == true) {
                                        analyticsManager.logEvent(
                                            WidgetClick(
                                                viewType = widgetId,
                                                viewName = widgetTitle,
                                                contentListPosition = widgetPosition,
                                                contentPosition = widgetContent.position,

                                                categoryId = Category.fromId(widgetContent.packType.id),
                                                categoryName = widgetContent.title,

                                                contentType = ContentType.fromContentItemType(
                                                    if (isConversation) ContentItemType.Conversation else ContentItemType.Session
                                                ),
                                                contentTitle = widgetContent.caption,

                                                presentationType = Horizontal,
                                                imageSize = ImageSize.Large,
                                                contentId = widgetContent.id,
                                                listId = widgetContent.title,
                                                durationSeconds = widgetContent.duration,
                                                screen = Screen.fromDestination((tabBarManager as TabBarManagerImpl).currentTab.value),
                                                containerId = containerId
                                            )

                                        )

                                        // Branch order matters here. A conversation course goes to
                                        // its intro even when isAvailable is false, and only
                                        // available non-conversation courses start a load.
                                        if (isConversation) {
                                            navigate(NavigateToConversationIntro(widgetContent.id))
                                        } else if (!widgetContent.isAvailable) {
                                            // isLesson is true only when packType equals
                                            // AccessInfo.LESSON. Any other access type sends
                                            // false.
                                            navigate(NavigateToTelteRio(widgetContent.id, widgetContent.packType == AccessInfo.LESSON))
                                        } else {
                                            val courseId = widgetContent.id
                                            val packId = widgetContent.packId
                                            // The pack path needs both ids. For example, courseId
                                            // "c1" with packId null or "" falls back to
                                            // getCourseByIdUseCase, which still receives that
                                            // packId as given.
                                            val course = if (courseId.isNotBlank() && !packId.isNullOrBlank()) {
                                                getPackByIdUseCase(packId)
                                                    .s(Empty)
                                                    .map { packOrEmpty ->
                                                        packDomainMapper.toDomain(packOrEmpty)
                                                            .findCourse(packId = packId, courseId = courseId)
                                                    }
                                            } else {
                                                getCourseByIdUseCase(CourseParams(courseId, packId))
                                                    .s(Empty)
                                                    .map { courseOrEmpty ->
                                                        trackPackDomainMapper.toDomain(courseOrEmpty)
                                                    }
                                            }

                                            // The subscription is stored so the guard can test it
                                            // on the next course tap. A successful load leaves it
                                            // set, and only onError clears it.
                                            pendingSubscription = course
                                                .flatMap { courseOrEmpty ->
                                                    trackPlaybackStateBaseCourseDomainMapper.mapToTrackPlaybackStateObservable(
                                                        courseOrEmpty = courseOrEmpty,
                                                        trackPlaybackState = null,
                                                        loadLastSavedPlaybackSpeed = true
                                                    )
                                                }
                                                .subscribeSingle(
                                                    onSuccess = { trackPlaybackState ->
                                                        if (shouldFireTalvoVioBeforePlaybackUseCase(widgetContent.id, widgetContent.isConversation)) {
                                                            // The prompt check receives isConversation, which is
                                                            // always false on this path because conversation
                                                            // courses took the intro branch. The TalvoVio type
                                                            // comes from the loaded track's playable and the
                                                            // player mode, which may be null.
                                                            val type = talvoVioTypeDomainMapper.mapToTalvoVio(
                                                                trackPlayable = trackPlaybackState.track.trackPlayable,
                                                                playerMode = trackPlaybackState.playerMode?.mode,
                                                            )
                                                            // containerId prefers the id taken from the track's
                                                            // playable, and passes the player mode's course id
                                                            // to ifNullOrEmpty as the alternative. That
                                                            // alternative is null when playerMode is null.
                                                            navigate(
                                                                NavigateToTalvoVio(
                                                                    widgetContent.id,
                                                                    type,
                                                                    source = when (widgetContent.id) {
                                                                        // The cases are tried in order against the tapped
                                                                        // course id: matching the loaded track's id gives
                                                                        // MEDITATION_IN_PROGRESS, then matching the item's
                                                                        // own packId gives WITHIN_COURSE, and anything else
                                                                        // gives OUTSIDE_COURSE. For example, id "c1" with
                                                                        // track id "c1" gives MEDITATION_IN_PROGRESS even if
                                                                        // packId is also "c1".
                                                                        trackPlaybackState.track.id -> NavigationSource.MEDITATION_IN_PROGRESS
                                                                        widgetContent.packId -> NavigationSource.WITHIN_COURSE
                                                                        else -> NavigationSource.OUTSIDE_COURSE
                                                                    },
                                                                    containerId = trackPlaybackState.track.trackPlayable
                                                                        .getContainerIdFromPlayable()
                                                                        .ifNullOrEmpty { trackPlaybackState.playerMode?.courseId }
                                                                )
                                                            )
                                                        } else {
                                                            // Without the prompt, the loaded playback state goes
                                                            // straight to the player.
                                                            navigate(NavigateToPlayer(trackPlaybackState))
                                                        }
                                                    },
                                                    onError = {
                                                        Timber.e(it, "Failed to load course playback state")
                                                        pendingSubscription = null
                                                    }
                                                )
                                        }
                                    }

                                }

                                is LinkInternalContent,
                                is LinkExternalContent -> Unit.exhaustive // links are not handled here
                            }

                        }
                    }
                // Every tap, whether handled or ignored, returns this empty stream, so subscribers
                // to process receive no items and commands leave only through navigate.
                io.reactivex.rxjava3.core.Flowable.empty() as g_2<WidgetDomainCommand>
            }
        }.exhaustive
    }

    /**
     * pendingSubscription is null when no course load was started or the last one failed. Only a
     * non-null value is passed on, and this happens before super.dispose runs.
     */
    override fun dispose() {
        pendingSubscription?.let { c_2.a(it) }
        super.dispose()
    }
}
