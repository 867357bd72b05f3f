/*
 * A single Function1 class whose invoke switches on `id` between unrelated behaviours. These
 * include filling in an error dialog, loading a playback session when none was supplied, building
 * an item list, clearing cached tracks, building a share link, loading offline course tracks,
 * setting HTTP timeouts and opening notification settings. The three captured values are untyped
 * and are cast differently in each branch, so the caller must place the right types in the right
 * slots for the chosen id. A mismatch shows up only as a ClassCastException when invoke runs. The
 * secondary constructors fix the slot order for ids 0, 6 and 7.
 */
package app.navigation7

import android.content.Context
import carousel.IndexedLookup
import app.checkout.TrackSource
import talmerex.TalmeRexViewItem
import app.talmerex.ui.TalmeRexComposables
import app.content9.BuildSessionParams
import app.content9.CourseContentSource
import app.content9.DownloadedCourseContentSource
import app.content9.LocalCourseContentSource
import app.course3.CourseDataModel
import app.dialog.DialogBuilder
import app.downloads.OfflineContentManager
import app.feed.RetryPolicy
import app.feed.TimeoutSettings
import app.httpclient.TimeoutOptions
import app.lander.LanderItemContent
import app.network.TimeoutMode
import app.notification.local.LocalNotificationManager
import app.quavevia.continuation.ItemListContent
import app.quavevia.continuation.ItemListScope
import app.remote.MomentSettingsData
import app.rx.SingleResult
import app.session.SessionRequest
import app.share.ShareContentRepository
import app.share.ShareLink
import app.ui.compose4.ComposableLambdaWrapper
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.util.random.RandomSource
import app.util.time.DurationUtils
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.analytics.events.PromptNotificationMismatch
import org.quasania.android.cache.files.RemoveDownloadedTracksCacheImpl
import org.quasania.android.main.tabBar.TabBarFragment

/**
 * Shared callback that runs one of several behaviours, selected by [id],
 * on the values captured in [first], [second] and [third].
 */
class TabBarLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val id: Int
) : Function1<Any?, Any?> {

    /**
     * Stores the message in `second` and the fragment in `third`, which is the layout branch 0
     * reads back.
     */
    constructor(title: String?, fragment: TabBarFragment, message: String?) :
        this(title, message, fragment, 0)

    /**
     * Puts the content id first and the repository second, matching the casts in branch 6.
     */
    constructor(repository: ShareContentRepository, contentId: String, playbackPosition: Long?) :
        this(contentId, repository, playbackPosition, 6)

    /**
     * Puts the manager last, where branch 7 expects it.
     */
    constructor(offlineContentManager: OfflineContentManager, courseId: String?, title: String?) :
        this(courseId, title, offlineContentManager, 7)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        return when (this.id) {
            // The argument is the DialogBuilder being configured; a null title falls back to the
            // "sorry" string, while a null message is passed through as it is.
            0 -> {
                var title: String? = this.first as String?
                val fragment: TabBarFragment = this.third as TabBarFragment
                val message: String? = this.second as String?
                val dialog: DialogBuilder = p0 as DialogBuilder
                if (title == null) {
                    title = fragment.getString(R.string.sorry)
                }
                dialog.setTitle(title)
                dialog.setMessage(message)
                // The OK button runs the fragment's action 10.
                dialog.setPositiveButton(TabBarFragmentAction(fragment, 10), R.string.ok)
                Unit
            }

            // Branches 1 to 3 differ only in the source type: a Success result is reused as an
            // already-completed single, and any other result starts a session load for the
            // source's content.
            1 -> {
                val source: LocalCourseContentSource = this.first as LocalCourseContentSource
                val trackSource: TrackSource = this.second as TrackSource
                val buildArguments: BuildSessionParams = this.third as BuildSessionParams
                val playlistResult: Optional2<*> = p0 as Optional2<*>
                if (playlistResult is Success<*>) {
                    SingleResult.of(playlistResult)
                } else {
                    val playbackOptions = buildArguments.playbackOptions
                    source.sessionLoader.load(SessionRequest(source.contentId, trackSource, playbackOptions))
                }
            }

            2 -> {
                val source: CourseContentSource = this.first as CourseContentSource
                val trackSource: TrackSource = this.second as TrackSource
                val buildArguments: BuildSessionParams = this.third as BuildSessionParams
                val playlistResult: Optional2<*> = p0 as Optional2<*>
                if (playlistResult is Success<*>) {
                    SingleResult.of(playlistResult)
                } else {
                    val playbackOptions = buildArguments.playbackOptions
                    source.sessionLoader.load(SessionRequest(source.contentId, trackSource, playbackOptions))
                }
            }

            3 -> {
                val source: DownloadedCourseContentSource = this.first as DownloadedCourseContentSource
                val trackSource: TrackSource = this.second as TrackSource
                val buildArguments: BuildSessionParams = this.third as BuildSessionParams
                val playlistResult: Optional2<*> = p0 as Optional2<*>
                if (playlistResult is Success<*>) {
                    SingleResult.of(playlistResult)
                } else {
                    val playbackOptions = buildArguments.playbackOptions
                    source.sessionLoader.load(SessionRequest(source.contentId, trackSource, playbackOptions))
                }
            }

            // Adds a leading item and then one entry per collection item, so the list holds count
            // + 1 entries; an empty collection still yields the leading item.
            4 -> {
                val landerItem: TalmeRexViewItem = this.first as TalmeRexViewItem
                val collectionIntro: Function1<Any?, Any?> = this.second as Function1<Any?, Any?>
                val itemClickListener: Function1<Any?, Any?> = this.third as Function1<Any?, Any?>
                val scope: ItemListScope = p0 as ItemListScope
                ItemListScope.addItemDefault(scope, null, TalmeRexComposables.leadingItem, 3)
                val items = landerItem.collection.items
                val count: Int = items.size
                val contentType = IndexedLookup(items, 3)
                val itemContent = LanderItemContent(items, landerItem, collectionIntro, itemClickListener, 7)
                val composable = ComposableLambdaWrapper(itemContent, true, 802480018)
                (scope as ItemListContent).addItems(count, null, contentType, composable)
                Unit
            }

            5 -> RemoveDownloadedTracksCacheImpl.clearCachedTracks(
                this.first as String,
                this.second as List<String>,
                this.third as RemoveDownloadedTracksCacheImpl,
                p0 as Optional2<*>
            )

            6 -> {
                val repository: ShareContentRepository = this.second as ShareContentRepository
                val contentId: String = this.first as String
                val playbackPosition: Long? = this.third as Long?
                val inviteTokenResult: Optional2<*> = p0 as Optional2<*>
                // Formats the random value as uppercase hex padded to at least six digits, so 255
                // becomes "0000FF".
                val shareId: String = String.format("%06X", RandomSource.nextLong(4294967295L))
                // Without an invite token the plain share URL is used and the playback position is
                // ignored, even if one was given.
                val inviteToken: String? = inviteTokenResult.getOrNull() as String?
                val url: String
                if (inviteToken != null) {
                    val resources = repository.linkBuilder.resources
                    url = if (playbackPosition == null) {
                        resources.getString(
                            R.string.share_content_url_invite_token,
                            "dynamic.share.example", contentId, "%20", shareId, inviteToken
                        )
                    } else {
                        resources.getString(
                            R.string.share_content_url_invite_token_and_playback_start_position,
                            "dynamic.share.example", contentId, "%20", shareId, inviteToken, playbackPosition
                        )
                    }
                } else {
                    val resources = repository.linkBuilder.resources
                    url = resources.getString(
                        R.string.share_content_url,
                        "dynamic.share.example", contentId, "%20", shareId
                    )
                }
                // The token may be null here, in the case that produced the plain URL.
                ShareLink(url, inviteToken, shareId)
            }

            7 -> {
                val offlineContentManager: OfflineContentManager = this.third as OfflineContentManager
                val courseId: String? = this.first as String?
                val title: String? = this.second as String?
                val courseResult: Optional2<*> = p0 as Optional2<*>
                // A course is loaded only when a result is present and marked as having offline
                // content; any other case gives an empty track list.
                if (courseResult !is Empty && (courseResult.get() as CourseDataModel).hasOfflineContent) {
                    offlineContentManager.repository.loadCourseTracks(courseId, title)
                } else {
                    SingleResult.of(emptyList<Any>())
                }
            }

            8 -> {
                val mode: TimeoutMode = this.first as TimeoutMode
                val settings: TimeoutSettings = this.second as TimeoutSettings
                val retryPolicy: RetryPolicy = this.third as RetryPolicy
                val options: TimeoutOptions = p0 as TimeoutOptions
                // Only the first two timeout modes are handled; any further ordinal throws.
                val timeout: Long = when (mode.ordinal) {
                    0 -> settings.defaultTimeout
                    1 -> settings.extendedTimeout
                    else -> throw NoWhenBranchMatchedException()
                }
                options.connectTimeoutMillis = DurationUtils.toMillis(settings.connectTimeout)
                // The request timeout covers the first attempt and every retry.
                options.requestTimeoutMillis = DurationUtils.toMillis(timeout) * (retryPolicy.maxRetries + 1)
                Unit
            }

            else -> {
                // Every id not matched above, not just one value, lands here.
                val notificationManager: LocalNotificationManager = this.first as LocalNotificationManager
                val settingsData: MomentSettingsData = this.second as MomentSettingsData
                val context: Context = this.third as Context
                val dismiss: Function0<*> = p0 as Function0<*>
                notificationManager.analyticsManager.logEvent(
                    PromptNotificationMismatch(
                        PromptNotificationMismatch.PromptAction.SETTINGS,
                        settingsData.promptType,
                        settingsData.systemEnabled,
                        settingsData.appEnabled
                    )
                )
                notificationManager.setOpenedSettings(true)
                // The context must be a MainActivity, since its permission launcher is passed
                // along.
                notificationManager.openNotificationSettings(context, (context as MainActivity).permissionLauncher)
                // The dismiss callback runs last, after the event is logged and settings are
                // opened.
                dismiss.invoke()
                Unit
            }
        }
    }
}
