package org.quasania.presentation.features.oswidgets.pinned

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.compose
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import app.quavevia.QuaveViaData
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
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.cache.auth.UserAttributionPropertiesHashCacheImpl
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStubProcess
import org.quasania.android.host.signIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pinneditems.PackKind
import pinneditems.UserPinnedItemDataModel

/** A placed pinned widget's update (the receiver -> QuaveViaManager -> the Glance content) draws the pinned items of the local store. */
@RunWith(RobolectricTestRunner::class)
class PinnedWidgetTest {
    @get:Rule
    val folder = TemporaryFolder()

    private var stub: BackendStubProcess? = null

    @After
    fun tearDown() {
        stub?.stop()
        stopKoin()
        MeditationStore.refreshJobs.values.forEach { it.dispose() }
        MeditationStore.refreshJobs.clear()
        MeditationStore.cache.clear()
    }

    /**
     * Starts the app with a user, signed in or not, and a pinned pack, places a widget of [receiver] and sends it the update
     * broadcast; once the update has stored the widget's data that [done] waits for, returns the texts that [receiver]'s Glance content draws from it.
     */
    @OptIn(ExperimentalGlanceApi::class)
    private fun shownTexts(receiver: Class<out GlanceAppWidgetReceiver>, signedIn: Boolean, done: (QuaveViaData) -> Boolean): List<String> {
        stub = BackendStubProcess(folder.root.resolve("backend-state.json")).start().apply { createAccount(EMAIL, PIN) }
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
        // Glance runs its sessions as WorkManager jobs, which Robolectric's job scheduler never starts: the widget's content
        // is composed here from the state the update stored, as the session would.
        val widget = receiver.getDeclaredConstructor().newInstance().glanceAppWidget
        val views = runBlocking { widget.compose(application, glanceId, state = state, size = DpSize(250.dp, 110.dp)) }
        return texts(views.apply(application, FrameLayout(application)))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && view.visibility == View.VISIBLE }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theMediumWidgetShowsThePinnedPacksOfTheStore() {
        val texts = shownTexts(PinnedMediumAppWidget::class.java, signedIn = true) { it.items.isNotEmpty() }
        // The title, then the pack: its placeholder (it has no image), title and description.
        assertEquals(listOf("Pinned", "B", "Basics", "Breathe in"), texts)
    }

    @Test
    fun aSignedOutUsersSmallWidgetShowsNothingPinned() {
        val empty = RuntimeEnvironment.getApplication().getString(R.string.pinned_empty_state_card_title)
        assertEquals(listOf(empty), shownTexts(PinnedSmallAppWidget::class.java, signedIn = false) { it.state == QuaveViaState.Loaded })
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
