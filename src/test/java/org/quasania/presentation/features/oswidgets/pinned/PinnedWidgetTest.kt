package org.quasania.presentation.features.oswidgets.pinned

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import app.quavevia.QuaveViaData
import app.quavevia.QuaveViaItem2
import app.quavevia.QuaveViaParser
import app.quavevia.QuaveViaState
import kotlinx.coroutines.runBlocking
import app.cache2.PinnedItemRepository
import app.content2.ContentDataModel
import app.content2.ContentItem
import app.content2.ItemRepository
import app.content2.PackContentRepository
import app.content2.ScreenKind
import app.zenmetro.MeditationStore
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.cache.auth.UserAttributionPropertiesHashCacheImpl
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.signIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pinneditems.PackKind
import pinneditems.UserPinnedItemDataModel

/** A placed pinned widget's update (the receiver -> QuaveViaManager -> the widget's Glance state) holds the pinned items of the local store. */
@RunWith(RobolectricTestRunner::class)
class PinnedWidgetTest {
    @get:Rule
    val backend = BackendStub()

    @After
    fun tearDown() {
        MeditationStore.refreshJobs.values.forEach { it.dispose() }
        MeditationStore.refreshJobs.clear()
        MeditationStore.cache.clear()
    }

    /**
     * Starts the app with a user, signed in or not, and a pinned pack, places a widget of [receiver] and sends it the update
     * broadcast; returns the widget's data once the update has stored what [done] waits for. (Glance runs its sessions as
     * WorkManager jobs, which Robolectric's job scheduler never starts; composing the content here with Glance's compose()
     * starts Glance's process-wide snapshot manager, after which later Compose screen tests in the same JVM stop redrawing.)
     */
    private fun storedData(receiver: Class<out GlanceAppWidgetReceiver>, signedIn: Boolean, done: (QuaveViaData) -> Boolean): QuaveViaData {
        backend.start().apply { createAccount(EMAIL, PIN) }
        AppHost.start()
        signIn(EMAIL, PIN)
        val koin = GlobalContext.get()
        if (signedIn) koin.get<UserAttributionPropertiesHashCacheImpl>().add(1).blockingAwait()
        koin.get<ItemRepository>().reorderItems(ContentDataModel(listOf(pack()), emptyList(), emptyList(), emptyList(),
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList()), emptyList()).blockingAwait()
        koin.get<PinnedItemRepository>().savePinnedItems(listOf(UserPinnedItemDataModel("p1", PackKind.PACK, 0))).blockingAwait()
        koin.get<PackContentRepository>().isAllCoursesLoadedCache.add(true).blockingAwait()

        // The launcher places the widget, then the system sends its provider the update broadcast.
        val application = RuntimeEnvironment.getApplication()
        val widgetId = 7
        val provider = ComponentName(application, receiver)
        shadowOf(AppWidgetManager.getInstance(application)).apply {
            addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
            bindAppWidgetId(widgetId, provider)
        }
        application.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        val glanceId = GlanceAppWidgetManager(application).getGlanceIdBy(widgetId)
        var state = runBlocking { getAppWidgetState(application, PreferencesGlanceStateDefinition, glanceId) }
        var tries = 0
        while (!done(QuaveViaParser.parseWidgetData(state[QuaveViaParser.WIDGET_DATA_KEY])) && tries++ < 400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
            state = runBlocking { getAppWidgetState(application, PreferencesGlanceStateDefinition, glanceId) }
        }
        return QuaveViaParser.parseWidgetData(state[QuaveViaParser.WIDGET_DATA_KEY])
    }

    @Test
    fun theMediumWidgetsUpdateStoresThePinnedPacksOfTheStore() {
        val data = storedData(PinnedMediumAppWidget::class.java, signedIn = true) { it.items.isNotEmpty() }
        // The pack with its title, description and the link that opens it; it has no image.
        assertEquals(
            listOf(QuaveViaItem2("p1", "Basics", "Breathe in", null, "https://dynamic.app.example/pack/p1?source=widget")),
            data.items,
        )
    }

    @Test
    fun aSignedOutUsersSmallWidgetIsStoredWithNothingPinned() {
        val data = storedData(PinnedSmallAppWidget::class.java, signedIn = false) { it.state == QuaveViaState.Loaded }
        assertEquals(QuaveViaData(emptyList(), QuaveViaState.Loaded), data)
    }

    private fun pack() = ContentItem(
        id = "p1", parentId = null, title = "Basics", image = null, kind = null, number = 1, isAutoPlayVisible = false,
        courses = emptyList(), isHidden = false, screenKind = ScreenKind.STANDARD, caldeLixAmount = 0, isFinished = false,
        description = "Breathe in", downloadUrl = "", isDisplayingPackImageForCourses = false, isReadMoreExtended = false,
        thumbnail = null, isCaldeLixPack = false, completedAt = null, duration = 0, finishedCourseDuration = 0,
        publishDate = null, authors = emptyList(), isBookmarked = false, bookmarkedAt = null, isDownloaded = false,
        downloadedAt = null, backgroundColor = null, carouselColor = null, label = null, labelUntil = null, isPinned = false,
    )

    private companion object {
        const val EMAIL = "pinned@example.org"
        const val PIN = "1234"
    }
}
