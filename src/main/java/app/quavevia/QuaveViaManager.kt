package app.quavevia

import android.content.Context
import android.net.Uri
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import app.home.state.AppHostInjectablePrimitive as ExperimentProvider
import coil3.ImageLoader
import coil3.SingletonImageLoader
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import app.log.Logger2
import org.quasania.android.R
import app.entity.PackEntity
import app.pinned.CuratedItemModelDomain
import app.pinned.PinnedItemsLoadUseCase
import contentinfo.ContentItem
import app.auth2.ObserveLoginStateUseCase
import app.resources2.ResourceReader
import app.util.optional.Success

/**
 * Manages loading pinned items and updating both small and medium widgets
 */
class QuaveViaManager(
    private val context: Context,
    private val getPinnedItemsUseCase: PinnedItemsLoadUseCase,
    private val isUserLoggedIn: ObserveLoginStateUseCase,
    private val stringProvider: ResourceReader,
    private val dynamicHostInjectablePrimitive: ExperimentProvider
) {

    /**
     * Held so a later trigger can dispose the previous pipeline; without it each call would add
     * another live subscription that keeps updating the widgets.
     */
    private var subscription: Disposable? = null

    /**
     * Builds the widget data for the given pinned items
     */
    private suspend fun loadPinnedItems(items: List<CuratedItemModelDomain>): QuaveViaData {
        val cachePolicy = SingletonImageLoader.get(context)
        val widgetItems = mutableListOf<QuaveViaItem2>()

        // Items are processed one after another, so the widget list keeps the pinned order, and an
        // item whose loader returns null is dropped rather than leaving a gap.
        for (item in items) {
            try {
                when (item) {
                    is CuratedItemModelDomain.Program -> {
                        // Programs are not shown in the widget
                    }

                    is CuratedItemModelDomain.Pack -> loadTrackItem(item.pack, cachePolicy)?.let { widgetItems.add(it) }
                    is CuratedItemModelDomain.Playlist -> loadPlaylistItem(item.playlist, cachePolicy)?.let { widgetItems.add(it) }
                }
            } catch (e: Exception) {
                Logger2.errorWithThrowable("QuaveViaManager: Error loading pinned item", e)
            }
        }

        // Always reports the loaded state, even when the list is empty, so a logged-out user or a
        // failed load shows an empty widget rather than a loading one.
        return QuaveViaData(widgetItems, QuaveViaState.Loaded)
    }

    /**
     * Updates the Glance widgets with the loaded data
     * Updates all instances of both small and medium widgets
     */
    private suspend fun updateWidgets(data: QuaveViaData) {
        // Any failure is logged and swallowed, so one broken widget instance ends this pass
        // without erroring the update stream.
        try {
            val glanceManager = GlanceAppWidgetManager(context)

            // Update all medium widget instances
            val medidumIds = glanceManager.getGlanceIds(PinnedGlanceWidget::class.java)
            Logger2.debug("QuaveViaManager: Found ${medidumIds.size} medium widget instances")

            medidumIds.forEach { widgetId ->
                Logger2.debug("QuaveViaManager: Updating medium widget $widgetId")
                // State is written first and the widget re-rendered after, because the render
                // reads the stored preferences; reversing the order would draw stale data.
                updateAppWidgetState(context, PreferencesGlanceStateDefinition, widgetId) { prefs ->
                    QuaveViaDataWriter(data, 0).write(prefs)
                }
                // Re-render the widget with the new state
                PinnedGlanceWidget().update(context, widgetId)
            }

            // Update all small widget instances
            val ribbonIds = glanceManager.getGlanceIds(PinnedSmallGlanceWidget::class.java)
            Logger2.debug("QuaveViaManager: Found ${ribbonIds.size} small widget instances")

            // Small widgets get their own state shape from the same data, so both sizes always
            // show the same items.
            ribbonIds.forEach { widgetId ->
                Logger2.debug("QuaveViaManager: Updating small widget $widgetId")
                updateAppWidgetState(context, PreferencesGlanceStateDefinition, widgetId) { prefs ->
                    QuaveViaDataWriter(data, 1).write(prefs)
                }
                // Re-render the widget with the new state
                PinnedSmallGlanceWidget().update(context, widgetId)
            }

            Logger2.debug("QuaveViaManager: Widget update complete")
        } catch (e: Exception) {
            Logger2.errorWithThrowable("QuaveViaManager: Error updating widget state", e)
        }
    }

    /**
     * Builds the widget item for a pinned pack
     */
    suspend fun loadTrackItem(item: PackEntity, cachePolicy: ImageLoader): QuaveViaItem2? {
        val track = item

        // Load the artwork through the widget image loader
        val imageFile = QuaveViaImageLoader.loadCachedImage(context, cachePolicy, track.image?.let(Uri::parse), track.id, 168)
        Logger2.debug("QuaveViaManager: Loaded image for ${track.id}: $imageFile")

        // Return pack data
        return QuaveViaItem2(
            id = track.id,
            title = track.title ?: "",
            artist = track.description,
            imageFile = imageFile,
            deepLinkUrl = stringProvider.getFormattedString(
                R.string.pinned_widget_deep_link,
                "dynamic.app.example",
                track.id
            )
        )
    }

    /**
     * Builds the widget item for a pinned playlist
     */
    suspend fun loadPlaylistItem(item: ContentItem, cachePolicy: ImageLoader): QuaveViaItem2? {
        val mappedPlaylist = item

        // The playlist's own image is loaded; a playlist without one shows the placeholder
        val imageFile: String? = mappedPlaylist.imageUri?.let {
            QuaveViaImageLoader.loadCachedImage(context, cachePolicy, Uri.parse(it), mappedPlaylist.id, 168)
        }
        Logger2.debug("QuaveViaManager: Loaded image for ${mappedPlaylist.id}: $imageFile")

        // Return playlist data
        return QuaveViaItem2(
            id = mappedPlaylist.id,
            title = mappedPlaylist.title,
            artist = mappedPlaylist.description,
            imageFile = imageFile,
            deepLinkUrl = stringProvider.getFormattedString(
                R.string.pinned_widget_playlist_deep_link,
                "dynamic.app.example",
                mappedPlaylist.id
            )
        )
    }

    /**
     * Triggers widget update
     * Combines the login state with the pinned items and refreshes the widgets on each change
     */
    fun triggerWidgetUpdate() {
        // Disposing first keeps only one combineLatest chain alive, so repeated triggers never
        // double-update the widgets.
        subscription?.dispose()
        Logger2.debug("QuaveViaManager: Triggering widget update")

        // A stored login state is a signed-in user (as the quote widgets read it); a failed refresh is none.
        val isUserLoggedInFlowable = isUserLoggedIn.buildSingle(null).map { it is Success<*> }.onErrorReturnItem(false)

        // A failed load turns into an empty list instead of ending the stream, so later login
        // changes still reach the widgets.
        val pinnedItemsFlowable = getPinnedItemsUseCase.createFlowable(null).onErrorReturnItem(emptyList())

        // A signed-out user's widgets get the empty list at once: the pinned items wait for the
        // content sync, which only a signed-in app runs.
        val widgetUpdates = isUserLoggedInFlowable
            .switchMap { loggedIn -> if (loggedIn) pinnedItemsFlowable else Flowable.just(emptyList()) }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .map { items -> runBlocking { updateWidgets(loadPinnedItems(items)) } }

        subscription = widgetUpdates.subscribe({ }, { })
    }
}
