/*
 * Runs a deferred action picked by the integer kind, using two values captured at construction and
 * read only when invoke runs. The actions include previewing a bell, registering a content
 * definition, selecting a device route, toggling trends, work-manager steps, list and MVI event
 * dispatch, playlist fetching, URL path extraction, text field and annotated text updates, and
 * link clicks. Higher kinds forward to other static calls. Branches cast first and second to the
 * types they need, so the kind must match what was captured.
 */
package app.meditation.bell

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.d_2
import androidx.work.impl.WorkDatabase
import bellsettings.StartingBellSettingsViewModel
import app.core2.a0_2
import app.core2.b7_2
import app.core2.bd_2
import app.core2.d0_2
import app.core2.e2_2
import app.core2.e8_2
import app.core2.g0_2
import app.core2.ge_2
import app.core2.hh_2
import app.core2.ja_2
import app.core2.rh_2
import catalog.CatalogEntry
import com.braze.images.DefaultBrazeImageLoader
import contententry.ContentLambda
import contententry.ContentSource
import definition.DefinitionKind
import definition.Qualifier
import devicepicker.DeviceClicked
import http.ParsedUrl
import java.util.UUID
import kotlin.jvm.internal.h0_2
import kotlin.jvm.internal.l0_2
import listscreen.ItemSelected
import listscreen.ListScreenItem
import listscreen.ListScreenViewModel
import mvi.MviComponent
import mvi.ViewEvent
import options.OptionItem
import platform.UriOpener
import app.playlist2.PlaylistRepository
import registry.Registry
import state.MutableValue
import state.SnapshotFloatState
import tasks.TaskRunner
import text.ClickableTextLink
import text.StyledRange
import text.StyledText
import text.TextLink
import text.UrlTextLink
import textinput.TextFieldValue
import textlinks.AnnotatedTextHolder
import textlinks.AnnotatorScope
import profile.trends.TrendToggleViewItem
import work.WorkManagerImpl
import work.WorkScheduling
import workops.WorkOpsLambda

/**
 * Runs one of several captured lambdas, selected by [kind], with the two captured values.
 */
class LambdaDispatch(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {

    /**
     * Drops the text holder and keeps only the range and opener, for the link-click branch, kind
     * 19.
     */
    constructor(
        holder: AnnotatedTextHolder?,
        range: StyledRange?,
        uriOpener: UriOpener?
    ) : this(
        19, range, uriOpener
    )

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val viewModel = first as StartingBellSettingsViewModel
                val bell = (second as BellSelected).bell
                val bellPlayer = viewModel.bellPlayer
                // A bell whose sound is Uri.EMPTY stops the preview player instead of playing. Any
                // other bell is played with 1.0f as the second argument.
                if (bell.soundUri == Uri.EMPTY) {
                    bellPlayer.stop()
                } else {
                    bellPlayer.play(bell.soundUri, 1.0f)
                }
                Unit
            }
            1 -> {
                val name = first as String
                val source = second as ContentSource
                // Registers a default definition under the given name with no qualifiers, backed
                // by a content lambda over the source. The registry's return value is passed back.
                Registry.define(name, DefinitionKind.DEFAULT, arrayOf<Qualifier>(), ContentLambda(source, 0))
            }
            2 -> {
                // Only the click is read; the first value is unused. A device without a route is
                // ignored.
                val item = (second as DeviceClicked).item
                val route = item.route
                if (route != null) {
                    route.select(true)
                }
                Unit
            }
            3 -> {
                val onToggle = first as Function2<Any?, Boolean, Any?>
                val toggleItem = second as TrendToggleViewItem
                // Reports the toggle's id with the opposite of its current checked state, so a
                // checked item sends false.
                onToggle.invoke(toggleItem.id, !toggleItem.isChecked)
                Unit
            }
            4 -> {
                val workManagerImpl = first as WorkManagerImpl
                val id = second as UUID
                val workDatabase = workManagerImpl.workDatabase
                // The database step for this id is handed over first. Scheduling then runs with
                // the manager's configuration, database and schedulers.
                workDatabase.y(WorkOpsLambda(10, workManagerImpl, id))
                WorkScheduling.schedule(workManagerImpl.configuration, workManagerImpl.workDatabase, workManagerImpl.schedulers)
                Unit
            }
            5 -> {
                val name = first as String
                val workManagerImpl = second as WorkManagerImpl
                val workDatabase: WorkDatabase = workManagerImpl.workDatabase
                // Follows the same order as kind 4, keyed by a name instead of an id.
                workDatabase.y(d_2(workDatabase, name, workManagerImpl, 15))
                WorkScheduling.schedule(workManagerImpl.configuration, workDatabase, workManagerImpl.schedulers)
                Unit
            }
            // Applies the captured function to the database and returns its result.
            6 -> (first as Function1<WorkDatabase, Any?>).invoke(second as WorkDatabase)
            7 -> TaskRunner.runWith(first as TaskRunner, second as h0_2)
            8 -> DefaultBrazeImageLoader.h(first as String, second as DefaultBrazeImageLoader)
            9 -> DefaultBrazeImageLoader.z(first as Map.Entry<*, *>, second as Uri)
            10 -> {
                val viewModel = first as ListScreenViewModel
                val item = second as ListScreenItem
                // Sends an ItemSelected event carrying only the item's id.
                viewModel.dispatch(ItemSelected(item.id))
                Unit
            }
            11 -> {
                val component = first as MviComponent<ViewEvent>
                val event = second as ViewEvent
                val eventHandler = component.eventHandler
                // When no event handler is attached, the event is silently dropped.
                if (eventHandler != null) {
                    eventHandler.handle(event)
                }
                Unit
            }
            12 -> {
                (first as Function1<Float, Any?>).invoke((second as SnapshotFloatState).floatValue)
                Unit
            }
            13 -> {
                val repository = first as PlaylistRepository
                val playlistId = second as String
                val playlist = repository.apiService.getPlaylist(playlistId).toFlowable()
                // Returns the Flowable of the saved playlist rather than Unit. switchMap drops the
                // previous save stream whenever a new playlist item arrives.
                val savedPlaylist = playlist.switchMap(repository::savePlaylist)
                savedPlaylist
            }
            14 -> {
                (first as Function1<Any?, Any?>).invoke((second as CatalogEntry).content)
                Unit
            }
            15 -> {
                (first as Function1<OptionItem, Any?>).invoke(second as OptionItem)
                Unit
            }
            16 -> {
                val pathSegments = first as ArrayList<*>
                val url = second as ParsedUrl
                val urlString = url.urlString
                // Returns the URL's path without its query or fragment, but only when path
                // segments exist. Otherwise it returns an empty string.
                if (!pathSegments.isEmpty()) {
                    val pathStart = urlString.indexOf('/', url.protocol.name.length + 3)
                    if (pathStart != -1) {
                        val pathEnd = urlString.indexOfAny(charArrayOf('?', '#'), pathStart)
                        // With no '?' or '#', the path runs to the end of the string.
                        if (pathEnd == -1) {
                            return urlString.substring(pathStart)
                        }
                        return urlString.substring(pathStart, pathEnd)
                    }
                }
                ""
            }
            17 -> {
                val value = first as TextFieldValue
                val state = second as MutableValue<TextFieldValue>
                // Only a change in selection or composition writes the state. A value that differs
                // only in text leaves the state as it is.
                if (value.selection != state.value.selection || value.composition != state.value.composition) {
                    state.value = value
                }
                Unit
            }
            18 -> {
                val holder = first as AnnotatedTextHolder?
                var text = second as StyledText?
                if (holder != null) {
                    // Annotators run in list order on a scope seeded with the holder's text, and
                    // the outcome replaces holder.text.
                    val annotators = holder.annotators
                    val annotatedText: StyledText?
                    if (annotators.isEmpty()) {
                        annotatedText = holder.text
                    } else {
                        val scope = AnnotatorScope(holder.text)
                        val size = annotators.size
                        for (index in 0 until size) {
                            annotators[index].invoke(scope)
                        }
                        annotatedText = scope.text
                    }
                    holder.text = annotatedText
                    // A null annotated result keeps the text passed in as the return value.
                    if (annotatedText != null) {
                        text = annotatedText
                    }
                }
                text
            }
            19 -> {
                val range = first as StyledRange
                val uriOpener = second as UriOpener
                // The range's item must be a TextLink, or the cast throws.
                val link = range.item as TextLink
                if (link is UrlTextLink) {
                    // A URL link with a listener is only reported to that listener. The view
                    // intent is used only when there is no listener.
                    val listener = link.linkListener
                    if (listener != null) {
                        listener.onClick(link)
                    } else {
                        try {
                            val url = link.url
                            try {
                                // Opens the URL with an ACTION_VIEW intent from the opener's
                                // context.
                                uriOpener.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                            } catch (e: ActivityNotFoundException) {
                                // Rewrapping lets the outer catch absorb this together with any
                                // IllegalArgumentException raised inside the outer try.
                                throw IllegalArgumentException("Can't open $url.", e)
                            }
                        } catch (e: IllegalArgumentException) {
                            // A link that no activity can open is ignored.
                        }
                    }
                } else if (link is ClickableTextLink) {
                    // A clickable link has no fallback, so without a listener nothing happens.
                    val listener = link.linkListener
                    if (listener != null) {
                        listener.onClick(link)
                    }
                }
                Unit
            }
            // The remaining kinds, including any value above 28 or below 0, cast both values to
            // the parameter types of one static call and return its result.
            20 -> b7_2.a(first as l0_2, second as l0_2)
            21 -> bd_2.a(first as String, second as Long)
            22 -> d0_2.a(first as String, second as View)
            23 -> d0_2.a(first as a0_2, second as String)
            24 -> e2_2.a(first as e2_2, second as String)
            25 -> e8_2.a(first as Class<*>, second as Set<*>)
            26 -> g0_2.a(first as g0_2, second as List<*>)
            27 -> ge_2.a(first as String, second as Set<*>)
            28 -> hh_2.a(first as rh_2, second as LinkedHashMap<*, *>)
            else -> hh_2.a(first as ja_2, second as l0_2)
        }
    }
}
