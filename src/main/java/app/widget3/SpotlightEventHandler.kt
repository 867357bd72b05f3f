/*
 * Reacts to a content tap in the spotlight carousel. It logs a widget-click analytics event, then
 * emits a navigation event chosen by the content's type. The state is never changed: every path
 * returns noEffect(), and navigation happens only as a side effect. Course items first load the
 * course asynchronously and map it to a playback state. Analytics and navigation for a course
 * therefore run later, on the main thread.
 */
package app.widget3

import app.content4.ContentItem
import app.content4.CourseContent
import app.content4.LinkExternalContent
import app.content4.LinkInternalContent
import app.content4.PackContent
import app.content4.PlaylistContent
import app.content4.toContentItemType
import app.course.usecase.CourseParams
import app.course.usecase.GetCourseByIdUseCase
import app.flow3.EventProcessor
import app.mapping6.TrackPlaybackMapper
import app.rx.AppSchedulers
import app.scroll.widgets.TabBarManager
import io.reactivex.rxjava3.core.Observable
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.WidgetClick
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class SpotlightEventHandler(
    private val tabBarManager: TabBarManager,
    private val getCourseById: GetCourseByIdUseCase,
    private val analyticsManager: AnalyticsManager,
    private val trackPlaybackStateBaseCourseDomainMapper: TrackPlaybackMapper,
) : EventProcessor<SpotlightState, ContentSelected, SpotlightEvent>() {

    override fun process(state: SpotlightState, event: ContentSelected): Observable<SpotlightState> {
        val selectedContentId = event.id
        // Taps are ignored unless the carousel has loaded. An id that is not found among
        // homeWidgetItems is also ignored.
        return if (state is ViewLoaded) {
            val items = state.viewItem.homeWidgetItems
            val selectedContent = items.find { it.id == selectedContentId } ?: return noEffect()
            val widgetId = state.viewItem.widgetId
            val widgetTitle = state.viewItem.title
            val widgetPosition = state.viewItem.widgetPosition
            val widgetTypeTag = state.viewItem.widgetTypeTag
            val contentItemIndex = items.indexOf(selectedContent)

            if (selectedContent is CourseContent) {
                // For a conversation the item's own id is passed to the mapper. Otherwise the pack
                // id is passed, while the lookup always uses both ids.
                val courseId = if (selectedContent.isConversation) selectedContent.id else selectedContent.packId
                val getCourseByIdUseCaseParams = CourseParams(selectedContent.id, selectedContent.packId)

                // If loading or mapping fails, the empty error handler means nothing is logged and
                // no navigation happens.
                val subscription = getCourseById.buildSingle(getCourseByIdUseCaseParams)
                    .observeOn(AppSchedulers.mainThread)
                    .map { course ->
                        trackPlaybackStateBaseCourseDomainMapper.map(
                            course,
                            courseId,
                        )
                    }
                    .subscribe(
                        { trackState ->
                            logWidgetClick(
                                selectedContent,
                                widgetId,
                                widgetTitle,
                                widgetPosition,
                                contentItemIndex,
                                widgetTypeTag,
                                trackState,
                            )
                            navigate(
                                NavigateToPlayer(
                                    trackState,
                                ),
                            )
                        },
                        {
                        },
                    )
                // The request is tracked in disposables, so clearing the processor cancels a
                // pending course load before it can navigate.
                disposables.add(subscription)
            } else if (selectedContent is PackContent) {
                logWidgetClick(
                    selectedContent,
                    widgetId,
                    widgetTitle,
                    widgetPosition,
                    contentItemIndex,
                    widgetTypeTag,
                )
                // Packs and playlists navigate with the tapped id, not the pack id.
                navigate(
                    NavigateToPackDetails(
                        selectedContentId,
                    ),
                )
            } else if (selectedContent is PlaylistContent) {
                logWidgetClick(
                    selectedContent,
                    widgetId,
                    widgetTitle,
                    widgetPosition,
                    contentItemIndex,
                    widgetTypeTag,
                )
                navigate(
                    NavigateToPlaylistDetails(
                        selectedContentId,
                    ),
                )
            } else if (selectedContent is LinkExternalContent) {
                val link = selectedContent.link
                logWidgetClick(
                    selectedContent,
                    widgetId,
                    widgetTitle,
                    widgetPosition,
                    contentItemIndex,
                    widgetTypeTag,
                    linkUrl = link,
                )
                // External links and internal deeplinks both become OpenLink. Only the field read
                // differs, and the same value is also logged as linkUrl.
                navigate(
                    OpenLink(
                        link,
                    ),
                )
            } else if (selectedContent is LinkInternalContent) {
                val deepLink = selectedContent.deeplink
                logWidgetClick(
                    selectedContent,
                    widgetId,
                    widgetTitle,
                    widgetPosition,
                    contentItemIndex,
                    widgetTypeTag,
                    linkUrl = deepLink,
                )
                navigate(
                    OpenLink(
                        deepLink,
                    ),
                )
            }
            // Content types not matched above fall through here silently, with no analytics and no
            // navigation.
            noEffect()
        } else {
            noEffect()
        }
    }

    /**
     * Builds the WidgetClick event from the content and its widget context. Null widget id, title
     * and type tag are sent as empty strings.
     */
    private fun logWidgetClick(
        content: ContentItem,
        widgetId: String?,
        widgetTitle: String?,
        widgetPosition: Int,
        itemIndex: Int,
        widgetTypeTag: String?,
        trackPlaybackState: TrackPlaybackState? = null,
        linkUrl: String? = null,
    ) {
        var category: WidgetClick.Category? = null
        val wgContentType: WidgetClick.ContentType

        // Only course items report a duration.
        val duration = if (content is CourseContent) content.duration else null
        // This is the pack title: taken from PackContent itself, or from the playback state's pack
        // details for a course. It stays null otherwise.
        var title: String? = null

        if (content is PackContent) {
            title = content.title
        } else if (content is CourseContent && trackPlaybackState != null) {
            title = trackPlaybackState.packDetails?.packTitle
        }

        // The order of these checks matters. A playback state wins over the content's own type. A
        // plain LinkExternalContent with no state falls through to DeepLink, while any other
        // unlisted type becomes Session.
        if (trackPlaybackState != null) {
            wgContentType = WidgetClick.ContentType.fromContentItemType(trackPlaybackState.toContentItemType())
        } else if (content is PackContent) {
            wgContentType = WidgetClick.ContentType.Series
        } else if (content is PlaylistContent) {
            wgContentType = WidgetClick.ContentType.Playlist
        } else if (content !is LinkExternalContent && content !is LinkInternalContent) {
            wgContentType = WidgetClick.ContentType.Session
        } else {
            wgContentType = WidgetClick.ContentType.DeepLink
        }

        // The category comes from the playback state when one is given, or is Playlist for
        // playlists. Packs and links leave it null.
        if (trackPlaybackState != null) {
            category = WidgetClick.Category.fromPlaybackState(trackPlaybackState)
        } else if (content is PlaylistContent) {
            category = WidgetClick.Category.Playlist
        }

        analyticsManager.logEvent(
            WidgetClick(
                widgetId ?: "",
                widgetTitle ?: "",
                widgetPosition,
                itemIndex,
                category,
                content.title,
                wgContentType,
                content.caption,
                null,
                null,
                content.packId,
                title,
                content.id,
                linkUrl,
                duration,
                WidgetClick.Screen.fromDestination(tabBarManager.currentTab.value),
                widgetTypeTag = widgetTypeTag ?: "",
            ),
        )
    }
}
