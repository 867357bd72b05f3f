/*
 * Packages one deferred action as a zero-argument function, holding two untyped arguments and an
 * integer kind that picks the action invoke runs. Each branch casts first and second to the types
 * its kind needs, so a mismatched pair fails with ClassCastException only when invoked, not when
 * built. Branches range from navigation on HomeNavigationController to lock-guarded set
 * bookkeeping, settings merges that wake waiting threads, and instance caches keyed by scope id.
 * Kind 11 schedules another instance of this class with kind 12, so those two branches work as a
 * pair.
 */
package app.home.navigation

import android.net.ConnectivityManager
import android.net.Uri
import app.completion.OpenContentLink
import app.completion.Survey2
import app.intro4.ViewLoaded
import app.garrafen.editteacher.Teacher
import app.feed.ListStateLaunch
import app.feedback.FeedbackEventConsumed
import app.feedback.FeedbackViewModel
import app.globalactions.TelteRioGlobalDestination
import app.globalactions.OpenPlayer
import app.home.NavToAboutWebView
import app.home.NavToSavedSessions
import app.home.items.HomeTab
import app.home.messages.NestedTabs
import app.caldelix.postplay.NavigateToPlayer
import app.library2.PlayerContext
import app.navigation.extensions.navigateSafely
import app.navigation.host.findNavController
import app.reflection.ProgressViewModel
import app.reminder2.ReminderRepeatOptionViewItem
import app.sleep.bento.SleepBentoEvent
import app.sleep.bento.SleepBentoEventConsumed
import app.sleep.talks.ZenleLorSettingsEvent
import app.sleep.talks.ZenleLorSettingsEventConsumed
import app.sleep.treatment.SleepBentoTreatment
import app.sleep.widgets.SleepWidgetsByPosition
import eldavia.settings.BellSelected
import app.sounds.SoundPickerViewModel
import app.widgets.FeedAction
import app.widgets.FeedContent
import app.di9.FeedTab
import app.di9.WidgetRepository
import com.google.android.gms.internal.measurement.pb_2
import java.io.IOException
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import org.quasania.android.R
import org.quasania.presentation.analytics.CheckoutSource
import org.quasania.presentation.common.models.mylibrary.MySavedSessionTab
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class SwitchCallable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Any? {

    /**
     * Stores value as first and controller as second, which is why navigation kinds 0 to 3 read
     * the controller from second.
     */
    constructor(controller: HomeNavigationController, value: Any?, kind: Int) : this(kind, value, controller)

    /**
     * Runs under tracker.c's lock so removal and the emptiness check are seen together;
     * tracker.f() runs only when this call really removed the listener and left the set empty, so
     * removing an absent listener does not call it again.
     */
    @Suppress("UNCHECKED_CAST")
    private fun removeListener(): Any {
        val controller = first as id.b_2
        val listener = second as id.a
        val tracker = controller.a_2
        synchronized(tracker.c) {
            if ((tracker.e as LinkedHashSet<Any?>).remove(listener) && (tracker.e as LinkedHashSet<Any?>).isEmpty()) {
                tracker.f()
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val message = first as NestedTabs
            val controller = second as HomeNavigationController
            val direction = NavToAboutWebView(message.title, message.body)
            navigateSafely(findNavController(R.id.nav_tabbar_container, controller.activity), direction)
        }
        1 -> {
            val controller = second as HomeNavigationController
            val playbackState = first as TrackPlaybackState
            controller.globalActionsNavigator.navigate(OpenPlayer(playbackState))
            true
        }
        2 -> {
            val controller = second as HomeNavigationController
            val source = first as CheckoutSource
            controller.globalActionsNavigator.navigate(TelteRioGlobalDestination(source))
            true
        }
        3 -> {
            val tab = first as MySavedSessionTab?
            val controller = second as HomeNavigationController
            // A null tab passes a null name to NavToSavedSessions.
            val direction = NavToSavedSessions(tab?.name)
            navigateSafely(findNavController(R.id.nav_tabbar_container, controller.activity), direction)
        }
        // The event is marked consumed before the callback runs; kinds 6 and 25 keep the same
        // order with their own consumed events.
        4 -> {
            val viewModel = first as SleepBentoEvent
            val callback = second as Function0<*>
            viewModel.onEvent(SleepBentoEventConsumed)
            callback.invoke()
            Unit
        }
        5 -> {
            val widgetsByPosition = first as SleepWidgetsByPosition
            val bentoTreatment = second as SleepBentoTreatment
            // Returns a list of exactly one pair rather than Unit.
            listOf(Pair(widgetsByPosition, bentoTreatment))
        }
        6 -> {
            val viewModel = first as ZenleLorSettingsEvent
            val callback = second as Function0<*>
            viewModel.onEvent(ZenleLorSettingsEventConsumed)
            callback.invoke()
            Unit
        }
        7 -> {
            val player = first as PlayerContext
            val playbackState = second as TrackPlaybackState
            player.dispatch(NavigateToPlayer(playbackState))
            Unit
        }
        8 -> {
            val latch = first as ev.c_2
            val action = second as h1.v1_2
            // The action runs only if latch.b reads zero at this moment; any other count returns
            // without running it.
            if ((latch.b as r1.a).get() == 0) {
                action.invoke()
            }
            Unit
        }
        9 -> {
            val set = first as v.h0_2
            val target = second as h1.s_2
            val elements = set.b
            val metadata = set.a_2
            val lastGroup = metadata.size - 2
            // Walk every 8-slot metadata group and hand each occupied slot's element to the target.
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // A group is skipped only when every byte has its top bit set and its lowest
                    // bit clear, so none of its slots could pass the below-128 test further down.
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // count is 8 for groups before lastGroup and 7 for lastGroup: with
                        // lastGroup 2, group 0 gives (0-2).inv() = 1, which shifts to 0, while
                        // group 2 gives 0.inv() = -1, which shifts to 1.
                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((slots and 0xffL) < 128L) {
                                // The element index is group times 8 plus slot, so group 1 slot 3
                                // reads elements[11].
                                target.y(elements[(group shl 3) + slot])
                            }
                            slots = slots shr 8
                        }
                        // A short count only occurs on lastGroup, so the walk ends right after it.
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
            Unit
        }
        10 -> {
            val connection = first as h20.p_2
            val stream = second as h20.x_2
            // If the call fails with IOException, the failure is logged with connection.c in the
            // message and the stream is closed with PROTOCOL_ERROR; a second IOException from that
            // close is swallowed so the branch still returns Unit.
            try {
                connection.a.b(stream)
            } catch (e: IOException) {
                k20.e_2.a_2.j(4, "Http2Connection.Listener failure for " + connection.c, e)
                try {
                    stream.c(h20.b_2.PROTOCOL_ERROR, e)
                } catch (ignored: IOException) {
                }
            }
            Unit
        }
        11 -> {
            val readerRunnable = first as h20.o_2
            val settings = second as h20.b0_2
            // Filled inside the lock so the kind 12 callable scheduled below reads the same merged
            // settings that are stored on the connection.
            val newPeerSettings = kotlin.jvm.internal.l0_2(0)
            val connection = readerRunnable.c as h20.p_2
            var delta = 0L
            var streamsToNotify: Array<Any?>? = null
            // Locks connection.x, then connection; connection.x.a runs after the inner lock is
            // released but while connection.x is still held.
            synchronized(connection.x) {
                synchronized(connection) {
                    // Merge the received settings over the previous peer settings.
                    val previousPeerSettings = connection.s
                    val merged = h20.b0_2()
                    merged.b(previousPeerSettings)
                    merged.b(settings)
                    newPeerSettings.a = merged
                    // delta is merged.a() minus the old value, e.g. old 100 and new 160 give 60;
                    // streams are collected only when delta is non-zero and the map has entries.
                    delta = merged.a().toLong() - previousPeerSettings.a()
                    if (delta != 0L && !connection.b.isEmpty()) {
                        streamsToNotify = connection.b.values.toTypedArray()
                    }
                    connection.s = newPeerSettings.a as h20.b0_2
                    d20.c_2.c(
                        connection.j,
                        connection.c + " onSettings",
                        0L,
                        SwitchCallable(12, connection, newPeerSettings),
                        6
                    )
                }
                try {
                    connection.x.a(newPeerSettings.a as h20.b0_2)
                } catch (e: IOException) {
                    val errorCode = h20.b_2.PROTOCOL_ERROR
                    // An IOException from connection.x.a closes the connection with PROTOCOL_ERROR
                    // as both codes.
                    connection.a(errorCode, errorCode, e)
                }
            }
            // Streams are adjusted after both connection locks are released, each under its own
            // lock; a positive delta wakes threads waiting on that stream, while a negative one
            // only lowers stream.e.
            val streams = streamsToNotify
            if (streams != null) {
                for (element in streams) {
                    val stream = element as h20.x_2
                    synchronized(stream) {
                        stream.e += delta
                        if (delta > 0L) {
                            (stream as java.lang.Object).notifyAll()
                        }
                    }
                }
            }
            Unit
        }
        12 -> {
            val connection = first as h20.p_2
            val newPeerSettings = second as kotlin.jvm.internal.l0_2
            // Runs later through the schedule set up by kind 11, passing the connection and the
            // merged settings to connection.a.
            connection.a.a(connection, newPeerSettings.a as h20.b0_2)
            Unit
        }
        13 -> {
            val constraintKey = first as h50.t7_2
            val connectivityManager = second as ConnectivityManager
            // Under the shared lock, the key is removed and, once no key remains, the shared
            // network callback is unregistered and the shared fields reset; removing a key while
            // others remain changes nothing else.
            synchronized(hd.g_2.b) {
                val requests = hd.g_2.c
                requests.remove(constraintKey)
                if (requests.isEmpty()) {
                    dd.x_2.e().a(hd.h_2.a, "NetworkRequestConstraintController unregister shared callback")
                    connectivityManager.unregisterNetworkCallback(hd.g_2.a_2)
                    hd.g_2.f = null
                    hd.g_2.d = null
                    hd.g_2.e = false
                }
            }
            Unit
        }
        14 -> removeListener()
        15 -> {
            (first as Function1<Teacher, *>).invoke(second as Teacher)
            Unit
        }
        16 -> {
            val contentState = first as h1.y_2
            val state = second as j0.s_2
            val content = contentState.value as j0.f_2
            // The key-index map is rebuilt from the current content and the IntRange held in
            // state.d.f; kind 24 does the same with its own types.
            val range = state.d.f.value as IntRange
            val keyIndexMap = a1.j_2(range, content)
            j0.g_2(state, content, keyIndexMap)
        }
        17 -> {
            (first as Function1<ReminderRepeatOptionViewItem, *>).invoke(second as ReminderRepeatOptionViewItem)
            Unit
        }
        18 -> {
            val viewModel = first as ProgressViewModel
            val state = second as Survey2?
            val item = state?.item
            val contentLink = item?.contentLink
            // A content link takes precedence; the completion link is used only when the item has
            // no content link, and nothing is dispatched when the state, the item or both links
            // are null.
            if (item != null && contentLink != null) {
                viewModel.dispatch(OpenContentLink(contentLink.id))
            } else if (item != null) {
                val completionLink = item.completionLink
                if (completionLink != null) {
                    viewModel.dispatch(ViewLoaded(completionLink.id))
                }
            }
            Unit
        }
        19 -> {
            val registry = first as v1.f_2
            val parent = second as v1.c_2
            val restored = kotlin.collections.t0_2.d()
            k0.g1_2(registry, restored, parent)
        }
        20 -> {
            val repository = first as WidgetRepository
            val tab = second as HomeTab
            // Each tab builds its feed with its own FeedAction kinds, FeedContent kind and
            // FeedTab, and the buildFeed result is returned.
            when (tab) {
                HomeTab.Home -> repository.buildFeed(
                    FeedAction(repository, 5),
                    FeedAction(repository, 0),
                    FeedContent(repository, 0),
                    FeedTab.Home
                )
                HomeTab.Explore -> repository.buildFeed(
                    FeedAction(repository, 1),
                    FeedAction(repository, 2),
                    FeedContent(repository, 2),
                    FeedTab.Explore
                )
            }
        }
        21 -> {
            val pattern = first as Regex
            val text = second as String
            pattern.b(text)
        }
        22 -> NumberSpanParserOperation.b(first as kotlin.jvm.internal.j0_2, second as NumberSpanParserOperation)
        23 -> {
            val viewModel = first as SoundPickerViewModel
            val sound = (second as BellSelected).sound
            val player = viewModel.player
            // Uri.EMPTY stops the player instead of playing; any other sound plays at 1.0f.
            if (sound.uri == Uri.EMPTY) {
                player.stop()
            } else {
                player.play(sound.uri, 1.0f)
            }
            Unit
        }
        24 -> {
            val contentState = first as h1.y_2
            val state = second as l0.b0_2
            val content = contentState.value as l0.q_2
            val range = (state.d.f as k0.p0_2).value as IntRange
            val keyIndexMap = a1.j_2(range, content)
            l0.r_2(state, content, keyIndexMap)
        }
        25 -> {
            val viewModel = first as FeedbackViewModel
            val callback = second as Function0<*>
            viewModel.onEvent(FeedbackEventConsumed)
            callback.invoke()
            Unit
        }
        26 -> {
            val factory = first as l30.d_2
            val context = second as bm.b2_2
            val instances = factory.c
            val holdInstance = factory.b
            val scopeId = (context.b as t30.a).b
            // A cached instance for the scope id is returned as is; when none exists and
            // holdInstance is false this throws, otherwise a new instance is built from the
            // context and stored under that id.
            var instance = instances.get(scopeId)
            if (instance == null) {
                if (!holdInstance) {
                    throw pb_2("No value for scope '" + scopeId + "' in " + factory.a, false, 14)
                }
                instance = factory.a(context)
                if (holdInstance) {
                    instances.put(scopeId, instance)
                }
            }
            instance
        }
        27 -> {
            val factory = first as l30.d_2
            val scope = second as t30.a
            // Drops the cached instance for this scope, so a later kind 26 lookup for that id no
            // longer finds it; returns null rather than Unit.
            factory.c.remove(scope.b)
            null
        }
        28 -> {
            val factory = first as l30.e_2
            val context = second as bm.b2_2
            // Builds the instance only while factory.b is null, so later calls keep the first one.
            if (factory.b == null) {
                factory.b = factory.a(context)
            }
            Unit
        }
        else -> {
            // Any kind not matched above, including negative ones, lands here and launches
            // ListStateLaunch for the list state in the given scope.
            val scope = first as r00.b0_2
            val listState = second as l0.b_2
            r00.d0_2.A(scope, null, null, ListStateLaunch(listState, null, 0), 3)
            Unit
        }
    }
}
