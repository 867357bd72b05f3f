/*
 * Runs one of 29 bodies behind a single function object that takes one argument. The constructor
 * picks the body with kind and captures two values, first and second. Each call to invoke casts
 * first, second and the argument p1 to the types that branch expects, so a kind paired with the
 * wrong captures fails with a ClassCastException. The branches cover feature states, playlist copy
 * and id remapping, bottom sheet and pack navigation, list and quote mapping, font resolution and
 * caching, search events, listening history, analytics and layout helpers. Any kind outside 0 to
 * 28 falls through to the final else branch.
 */
package app.cache.trace

import android.graphics.Typeface
import androidx.work.impl.WorkDatabase
import app.navigation4.BottomSheetNavigationViewModel
import app.navigation4.ContentBottomSheetViewModel
import bottomsheet.DismissSheet
import app.navigation4.NavigateToPackDetails
import bottomsheet.SelectedSessions
import app.navigation4.SessionBottomSheetParams
import bottomsheet.SessionBottomSheetState
import carousel.CarouselState
import carouselitems.CarouselContentLambda
import carouselkeys.CarouselKeyLambda
import contents.ContentModel
import contentscreen.ContentViewItem
import contentscreen.ContentViewModel
import coursedetails.CourseDetailsViewModel
import course2.CourseModel
import featurestore.FeatureStore
import features.FeatureItem
import features.FeatureState
import history.HistoryFetcher
import history.HistoryFunction
import history.ListeningHistoryRepository
import historymapping.HistoryResultMapper
import itemmappers.CourseMapRequest
import itemmappers.PlayableListRequest
import itemmappers.SessionItemMapper
import itemmappers.SessionListMapper
import itemmappers.SessionMapRequest
import labels.LabelToggle
import labels.LabelType
import navigation.SavedSessionNavigationParams
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success
import org.quasania.android.analytics.AnalyticsManagerImpl
import org.quasania.android.analytics.events.MediaMarkContentAsUnplayed
import org.quasania.android.analytics.events.PlaylistDeleted
import org.quasania.android.analytics.middleware.AnalyticsMiddlewareImpl
import org.quasania.android.analytics.model.PlaylistDetails
import org.quasania.android.cache.workmanager.playlist.CopyPlaylistWorker
import org.quasania.presentation.analytics.CourseSource
import org.quasania.presentation.analytics.PlaylistSource
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import app.category.PackModel
import pack.PackViewItem
import packview.PackViewState
import playable.PlayableViewItem
import playable.PlaylistContext
import playable.PlaylistOrigin
import app.backgroundaudio3.PlaybackSettings
import playback.PlaybackState
import playbacksession.PreparedSession
import playermode.PlayerModeManager
import playlistanalytics.PlaylistAnalyticsImpl
import playlistmodel.PlaylistDetailsModel
import playlistmodel.PlaylistRef
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistData
import playlists.PlaylistRepository
import playlistscreen.PlaylistViewModel
import playlisttypes.PlaylistType
import playlistview.PlaylistDetailsViewItem
import app.quotes.QuoteModel
import quotescreen.QuoteViewModel
import app.billing2.QuoteViewRequest
import rxfunctions.FunctionAdapter
import searchapi.SendSearchEventCall
import app.search.SearchEventModel
import searchtracking.SearchEvent
import searchtracking.SearchEventTracker
import searchupload.SearchEventUpload
import selection.PlayableList
import selection.SearchTerm
import selection.SelectionState
import sessionlist.SessionClicked
import sessionlist.SessionListFunctions
import sessionlist.SessionListViewModel
import sessionliststate.SessionListState
import sessionrows.RowContentLambda
import sessionrows.RowKeyLambda
import sessions.SessionModel
import sheetcontent.BottomSheetContent
import toast.ToastMessage
import tracking.TrackingSource
import tuples.Triplet
import app.analytics5.AnalyticsEvent
import java.util.UUID

/**
 * Merged function object: [kind] selects which body runs, [first] and [second] are the captured values.
 */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    /**
     * Fixes kind to 28; the parameters come in reverse order, list first and node second, but are
     * stored as second and first to match what branch 28 reads.
     */
    constructor(second: List<*>, first: e1.x3_2) : this(28, first, second)

    /**
     * The result is Unit for side-effect branches and a mapped value, stream or Completable for
     * the others, so callers must know which kind they built to use the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Calls onItems only when p1 is true; a false flag still returns Unit, so the caller
            // cannot tell the two cases apart.
            0 -> {
                val callback = first as ItemsCallback
                val items = second as List<*>
                if (p1 as Boolean) {
                    callback.onItems(items)
                }
                Unit
            }
            // Returns the Boolean from adding the new list to store.states. A null Optional value
            // is treated as an empty list.
            1 -> {
                val store = first as FeatureStore
                val item = second as FeatureItem
                val current = (p1 as Optional<*>).getOrNull() as List<*>?
                // Replace any previous state of this feature with an enabled one.
                val kept = (current ?: emptyList<Any?>()).filter { (it as FeatureState).id != item.feature.id }
                // Example: current holds states for features A and B and item is feature A; kept
                // holds only B, and the new list becomes B followed by A with true.
                val updated = kept.toMutableList()
                val id = item.feature.id
                updated.add(FeatureState(id, true))
                store.states.add(updated)
            }
            // Copies a playlist in the background when the Optional holds one, then returns a
            // stream of that playlist; with no playlist it returns a one-item stream of Empty.
            2 -> {
                val repository = first as PlaylistRepository
                val playlistRef = second as PlaylistRef
                val playlist = (p1 as Optional<*>).getOrNull() as PlaylistData?
                if (playlist == null) {
                    io.reactivex.rxjava3.core.Flowable.just(Empty.INSTANCE)
                } else {
                    val scheduler = repository.copyScheduler
                    val playlistId = playlistRef.id
                    // Throws a NullPointerException if the loaded playlist has no clientId, before
                    // any work is queued.
                    val clientId = playlist.clientId!!
                    // Builds the work request from CopyPlaylistWorker with a map carrying
                    // playlist_id from playlistRef and client_id from the loaded playlist.
                    val builder: dd.l0_2 = dd.z_2(CopyPlaylistWorker::class.java)
                    val input = LinkedHashMap<String, Any?>()
                    input.put("playlist_id", playlistId)
                    input.put("client_id", clientId)
                    val data = dd.i_2(input)
                    t4.a.c0(data)
                    // Applies the scheduler's constraints, then its tag, and builds the request
                    // that is enqueued below.
                    val configured = (builder.i(data) as dd.z_2).f(scheduler.constraints)
                    pt.b_2.A(configured)
                    val request = ((configured as dd.z_2).a(scheduler.tag) as dd.z_2).b() as dd.a0_2
                    // Queues the request under a unique name derived from clientId with the APPEND
                    // policy, so copies for the same client id join one named chain of work.
                    scheduler.workManager.d(scheduler.uniqueWorkName(clientId), dd.n_2.APPEND, request)
                    // Observes the playlist by the loaded playlist's own id, not by
                    // playlistRef.id, and filters that stream through the adapter.
                    val playlistFlow = repository.observePlaylist(playlist.id)
                    val functions = SessionListFunctions(14)
                    val adapter = FunctionAdapter(functions, 22)
                    playlistFlow.filter(adapter)
                }
            }
            // Moves rows from the client-side playlist id to the id of the created playlist passed
            // in as p1.
            3 -> {
                val repository = first as PlaylistRepository
                val clientPlaylist = second as PlaylistBaseData
                val createdPlaylist = p1 as PlaylistBaseData
                repository.dao.changeClientPlaylistId(clientPlaylist.id, createdPlaylist.id)
            }
            // Same remap as branch 3 but with the client id captured as a String; when the
            // Optional is empty it returns an already completed Completable.
            4 -> {
                val repository = first as PlaylistRepository
                val clientPlaylistId = second as String
                val createdPlaylist = (p1 as Optional<*>).getOrNull() as PlaylistBaseData?
                if (createdPlaylist == null) {
                    io.reactivex.rxjava3.core.Completable.complete()
                } else {
                    repository.dao.changeClientPlaylistId(clientPlaylistId, createdPlaylist.id)
                }
            }
            // Turns optional playlist details into playable items that each carry a
            // PlaylistContext; no details gives an empty list.
            5 -> {
                val viewModel = first as PlaylistViewModel
                val sourceName = second as String
                val details = (p1 as Optional<*>).getOrNull() as PlaylistDetailsModel?
                if (details == null) {
                    emptyList<Any?>()
                } else {
                    val sessions = details.sessions as List<*>
                    // Each session is mapped with a PlaylistSource built from sourceName, then the
                    // whole list is mapped again by listMapper.
                    val items = sessions.map { session ->
                        val mapper = viewModel.sessionMapper as SessionItemMapper
                        val source = PlaylistSource(sourceName)
                        mapper.map(SessionMapRequest(session as SessionModel, null, source, null, false, 26))
                    }
                    val mapped = (viewModel.listMapper as SessionListMapper).mapAll(items)
                    mapped.map { item ->
                        val playlistId = details.id
                        val title = details.title
                        val subtitle = details.subtitle
                        val origin = PlaylistOrigin.Internal
                        // size counts the sessions in the details, not the mapped items, so it
                        // stays the same if listMapper drops entries.
                        val size = sessions.size
                        // The copy sets only the playlist context and the flags around it;
                        // 65011711 is passed through unchanged to copyWith.
                        PlayableViewItem.copyWith(
                            item as PlayableViewItem, null, null, null, null, false, null, null, 0L, 0L, null, null,
                            null, null, PlaylistContext(playlistId, title, subtitle, origin, size), false, -1, 65011711,
                        )
                    }
                }
            }
            // Opens pack details from a loaded pack. If the pack itself is the requested one, it
            // navigates to its parent. If the requested id belongs to one of its children, it
            // navigates to the loaded pack.
            6 -> {
                val packId = first as String
                val viewModel = second as ContentBottomSheetViewModel
                val pack = (p1 as Optional<*>).getOrNull() as PackModel?
                if (pack == null) {
                    Unit
                } else {
                    var targetId: String? = pack.id
                    // Example: the loaded pack P has child C and packId is C, so targetId stays P;
                    // if packId is P, targetId becomes P's parentId, which may be null.
                    if (targetId != packId) {
                        // Only navigate when the requested pack is one of this pack's children.
                        if ((pack.childPacks as List<*>).none { (it as PackModel).id == packId }) {
                            return Unit
                        }
                    } else {
                        targetId = pack.parentId
                    }
                    // A top-level pack has a null parentId, so nothing is dispatched and the
                    // result is still Unit.
                    if (targetId != null) {
                        viewModel.dispatch(NavigateToPackDetails(targetId, null, ""))
                    }
                    Unit
                }
            }
            // Reports a finished playlist deletion: it logs, shows a toast, dismisses the sheet,
            // and then logs a PlaylistDeleted analytics event.
            7 -> {
                val playlistDetails = first as PlaylistDetailsViewItem
                val viewModel = second as ContentBottomSheetViewModel
                val result = p1 as Optional<*>
                timber.log.Timber.d("Playlist removed successfully " + playlistDetails.id)
                viewModel.toastManager.show(ToastMessage(org.quasania.android.R.string.toast_message_playlist_deleted, null, 126), null)
                viewModel.dispatch(DismissSheet.INSTANCE)
                val tracker = viewModel.analyticsTracker
                // The Optional may be empty, and then the event is logged with a null index.
                val index = result.getOrNull() as Int?
                val analytics = tracker as PlaylistAnalyticsImpl
                val analyticsManager = analytics.analyticsManager
                val details = PlaylistDetails(playlistDetails)
                analyticsManager.logEvent(PlaylistDeleted(details, index))
                Unit
            }
            // Builds bottom sheet state for a list of sessions and returns Success with that
            // state, or Empty when either mapper returns null.
            8 -> {
                val viewModel = first as BottomSheetNavigationViewModel
                val params = second as BottomSheetNavigationParams
                val sessions = p1 as List<*>
                val listMapper = viewModel.playableListMapper
                // Starts from an empty selection with a blank search term, so the mapper receives
                // the sessions unfiltered.
                val searchTerm = SearchTerm("", "")
                val selection = SelectionState(emptyList<Any?>(), searchTerm)
                // The sessions list is passed twice, as both arguments of the request.
                val playable = listMapper.map(PlayableListRequest(sessions, sessions, selection, null, null, false)) as PlayableList?
                val state: SessionBottomSheetState?
                if (playable != null) {
                    val detailsMapper = viewModel.sheetDetailsMapper
                    val contents = (playable.items as Iterable<*>).map { (it as PlayableViewItem).content }
                    val group = playable.source.group
                    val selected = SelectedSessions(contents, group)
                    // The sheet is marked as a saved session only when params is a
                    // SavedSessionNavigationParams.
                    val source = params.source()
                    val isSavedSession = params is SavedSessionNavigationParams
                    val content = detailsMapper.map(
                        SessionBottomSheetParams(null, null, null, selected, source, false, null, isSavedSession, null, false, 768),
                    ) as BottomSheetContent?
                    state = if (content != null) {
                        // Keeps the PlayableList and the original params in the state next to the
                        // mapped content.
                        SessionBottomSheetState(content, null, null, null, null, playable, params, 144)
                    } else {
                        null
                    }
                } else {
                    state = null
                }
                if (state != null) Success(state) else Empty.INSTANCE
            }
            // Maps an optional pack, or its child whose id is packId, to a view item with bookmark
            // and unfinished-course flags added. An empty Optional or a null mapping gives Empty.
            9 -> {
                val packId = first as String
                val viewModel = second as BottomSheetNavigationViewModel
                var result: Optional<*> = Empty.INSTANCE
                var pack = (p1 as Optional<*>).getOrNull() as PackModel?
                if (pack != null) {
                    // If packId matches neither the pack nor any child, the loaded pack itself is
                    // mapped.
                    if (pack.id != packId) {
                        val child = (pack.childPacks as Iterable<*>).firstOrNull { (it as PackModel).id == packId } as PackModel?
                        if (child != null) {
                            pack = child
                        }
                    }
                    val viewState = viewModel.packMapper.map(pack) as PackViewState?
                    val item = viewState?.item
                    val updated = if (item != null) {
                        val bookmarked = pack.isBookmarked
                        val courses = pack.courses as Collection<*>
                        val childCourses = (pack.childPacks as Iterable<*>).map { (it as PackModel).courses as Iterable<*> }
                        // Courses of the selected pack and of its direct children are checked
                        // together; deeper levels are not included.
                        val allCourses = courses + childCourses.flatten()
                        // Any course that is neither completed nor fully played.
                        val hasUnfinished = allCourses.any { course ->
                            course as CourseModel
                            val progress = course.progress
                            // Example: a course with progress 0.5 that is not completed counts as
                            // unfinished, while a course with null progress or progress 1.0 does
                            // not.
                            !course.isCompleted && progress != null && progress < 1.0
                        }
                        // Only the bookmark and unfinished flags are overridden; -4259841 is
                        // passed unchanged to copyWith.
                        PackViewItem.copyWith(item, null, bookmarked, hasUnfinished, null, -4259841)
                    } else {
                        null
                    }
                    if (updated != null) {
                        result = Success(updated)
                    }
                }
                result
            }
            // Emits SessionClicked to the view model before calling the given click handler, so
            // observers see the event first.
            10 -> {
                val viewModel = first as SessionListViewModel
                val onClick = second as (Any?) -> Any?
                val item = p1 as PlayableViewItem
                viewModel.emit(SessionClicked(item))
                onClick.invoke(item)
                Unit
            }
            // Registers the rows of the list state with the scope: the item count, a key lambda
            // and a content lambda over the same items.
            11 -> {
                val state = first as SessionListState
                val onItemClick = second as (Any?) -> Any?
                val scope = p1 as i0.s_2
                val items = state.items
                val size = items.size
                val keys = RowKeyLambda(items, 17)
                val content = RowContentLambda(items, onItemClick, 2)
                // Wraps the content lambda with the fixed number 802480018 and true before handing
                // it to the scope.
                val composable = r1.c_2(content, true, 802480018)
                (scope as i0.j_2).t(size, null, keys, composable)
                Unit
            }
            // Resolves a typeface for a request. When the request's family is an o3.l, it picks
            // the fonts closest to the requested weight, loads the first through a locked cache,
            // and falls back to createDefault if loading fails. Other families, including null, go
            // to the platform fallback at the end.
            12 -> {
                val resolver = first as o3.j_2
                val request = second as o3.c0_2
                val onAsyncCompletion = p1 as (Any?) -> Unit
                val adapter = resolver.d
                val loader = resolver.a
                val createDefault = resolver.f
                val family = request.a_2
                // Stays null for families that are not o3.l, which sends control to the platform
                // fallback below.
                var result: Any?
                if (family !is o3.l) {
                    result = null
                } else {
                    var fonts: List<*> = family.g
                    val weight = request.b
                    val style = request.c
                    var matched = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        // Exact matches: fonts whose b equals the requested weight, collected only
                        // when style is 0. An empty list here starts the nearest-weight search.
                        if ((font as o3.z_2).b == weight && style == 0) {
                            matched.add(font)
                        }
                    }
                    if (matched.isEmpty()) {
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if (style == 0) {
                                sameStyle.add(font)
                            }
                        }
                        if (!sameStyle.isEmpty()) {
                            fonts = sameStyle
                        }
                        // The search has three cases: the weight compares below o3.r_2.c, above
                        // o3.r_2.d, or in between. Each case scans for the closest candidate below
                        // and above the requested value.
                        val normalComparison = weight.a(o3.r_2.c)
                        val weightValue = weight.a_2
                        // Below o3.r_2.c the closest lighter candidate wins and the closest
                        // heavier one is used only when none is lighter. Example: the request is
                        // 300 and the candidates are 200, 350 and 500, so below is 200, above is
                        // 350, and 200 is chosen.
                        if (normalComparison < 0) {
                            var below: o3.r_2? = null
                            var above: o3.r_2? = null
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as o3.z_2).b
                                val value = candidate.a_2
                                if (value.compareTo(weightValue) < 0) {
                                    if (below == null || value.compareTo(below.a_2) > 0) {
                                        below = candidate
                                    }
                                } else {
                                    // A candidate equal to the requested value ends the scan, with
                                    // both below and above set to it.
                                    if (value.compareTo(weightValue) <= 0) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || value.compareTo(above.a_2) < 0) {
                                        above = candidate
                                    }
                                }
                            }
                            if (below == null) {
                                below = above
                            }
                            // Collects every font whose b equals the chosen value. If no candidate
                            // was found, the value is null and nothing matches.
                            matched = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as o3.z_2).b == below) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val boldLimit = o3.r_2.d
                            // Above o3.r_2.d the closest heavier candidate wins and the lighter
                            // one is used only when none is heavier. Example: with the request
                            // 600, candidates 500 and 700 give 700, and candidates 200 and 500
                            // give 500.
                            if (weight.a(boldLimit) > 0) {
                                var below: o3.r_2? = null
                                var above: o3.r_2? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as o3.z_2).b
                                    val value = candidate.a_2
                                    if (value.compareTo(weightValue) < 0) {
                                        if (below == null || value.compareTo(below.a_2) > 0) {
                                            below = candidate
                                        }
                                    } else {
                                        if (value.compareTo(weightValue) <= 0) {
                                            below = candidate
                                            above = below
                                            break
                                        }
                                        if (above == null || value.compareTo(above.a_2) < 0) {
                                            above = candidate
                                        }
                                    }
                                }
                                if (above != null) {
                                    below = above
                                }
                                matched = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as o3.z_2).b == below) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // In between, only candidates whose value is at most o3.r_2.d are
                                // scanned, and the heavier side is again preferred.
                                var below: o3.r_2? = null
                                var above: o3.r_2? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as o3.z_2).b
                                    if (candidate.a_2.compareTo(boldLimit.a_2) <= 0) {
                                        val value = candidate.a_2
                                        if (value.compareTo(weightValue) < 0) {
                                            if (below == null || value.compareTo(below.a_2) > 0) {
                                                below = candidate
                                            }
                                        } else {
                                            if (value.compareTo(weightValue) <= 0) {
                                                below = candidate
                                                above = below
                                                break
                                            }
                                            if (above == null || value.compareTo(above.a_2) < 0) {
                                                above = candidate
                                            }
                                        }
                                    }
                                }
                                if (above != null) {
                                    below = above
                                }
                                matched = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as o3.z_2).b == below) {
                                        matched.add(font)
                                    }
                                }
                                // If nothing at or below o3.r_2.d matched, the search is repeated
                                // over candidates at or above o3.r_2.d, again preferring the
                                // closest heavier one.
                                if (matched.isEmpty()) {
                                    val lowerLimit: o3.r_2? = o3.r_2.d
                                    var lower: o3.r_2? = null
                                    var upper: o3.r_2? = null
                                    for (i in 0 until fonts.size) {
                                        val candidate = (fonts[i] as o3.z_2).b
                                        if (lowerLimit == null || candidate.a_2.compareTo(lowerLimit.a_2) >= 0) {
                                            val value = candidate.a_2
                                            if (value.compareTo(weightValue) < 0) {
                                                if (lower == null || value.compareTo(lower.a_2) > 0) {
                                                    lower = candidate
                                                }
                                            } else {
                                                if (value.compareTo(weightValue) <= 0) {
                                                    lower = candidate
                                                    upper = lower
                                                    break
                                                }
                                                if (upper == null || value.compareTo(upper.a_2) < 0) {
                                                    upper = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (upper != null) {
                                        lower = upper
                                    }
                                    matched = ArrayList(fonts.size)
                                    for (i in 0 until fonts.size) {
                                        val font = fonts[i]
                                        if ((font as o3.z_2).b == lower) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The cache is read and written under the lock held in cache.d; a hit in
                    // cache.b gives a loaded value and a hit in cache.c gives a stored empty
                    // result.
                    val cache = adapter.a
                    val pair: Pair<Any?, Any?>
                    if (matched.size > 0) {
                        val font = matched[0] as o3.z_2
                        val lock = cache.d as ml.f0_2
                        var loaded: Any?
                        val cached = synchronized(lock) {
                            val key = o3.e_2(font)
                            (cache.b as androidx.recyclerview.widget.l2_2).h(key) as o3.d_2?
                                ?: (cache.c as v.g0_2).g(key) as o3.d_2?
                        }
                        // On a cache hit the stored value is used even when it is null, so an
                        // earlier failed load is not retried here.
                        if (cached != null) {
                            loaded = cached.a
                        } else {
                            // The loader runs outside the lock. A loader exception counts as a
                            // failed (null) load, which falls back to the default typeface below.
                            loaded = try {
                                loader.h(font)
                            } catch (e: Exception) {
                                null
                            }
                            val key = o3.e_2(font)
                            // A failed load is saved in cache.c with a null value and a successful
                            // one in cache.b, so later requests for the same font return from the
                            // cache without calling the loader.
                            synchronized(cache.d as ml.f0_2) {
                                if (loaded == null) {
                                    (cache.c as v.g0_2).m(key, o3.d_2(null))
                                } else {
                                    (cache.b as androidx.recyclerview.widget.l2_2).l(key, o3.d_2(loaded))
                                }
                            }
                        }
                        // A null result, whether from the cache or from the loader, falls back to
                        // createDefault for the request.
                        val typeface = if (loaded == null) createDefault.invoke(request) else loaded
                        // The chosen typeface is passed with the font and the request's weight and
                        // style to com.bumptech.glide.e_2.N, which produces the returned value.
                        val styled = com.bumptech.glide.e_2.N(request.d, typeface, font, request.b, request.c)
                        pair = Pair(null, styled)
                    } else {
                        // When no font matched the weight search, createDefault supplies the
                        // typeface directly.
                        val typeface = createDefault.invoke(request)
                        pair = Pair(null, typeface)
                    }
                    val pending = pair.first as List<*>?
                    val value = pair.second
                    if (pending == null) {
                        result = o3.e0_2(value, true)
                    } else {
                        val asyncCache = adapter.a
                        val asyncState = o3.c_2(pending, value, request, asyncCache, onAsyncCompletion, loader)
                        r00.d0_2.A(adapter.b, null, r00.c0_2.UNDISPATCHED, ib.r2_2(asyncState, null, 12), 1)
                        result = o3.d0_2(asyncState)
                    }
                }
                // Reached only for families that are not o3.l; a family that is none of the three
                // handled types throws IllegalStateException.
                if (result == null) {
                    val typefaces = resolver.e.b as o3.x_2
                    val fontFamily = request.a_2
                    val style = request.c
                    val weight = request.b
                    // Fall back to the platform typefaces.
                    val platformResult: o3.e0_2? = when {
                        // A null family and an o3.f_2 use typefaces.j with weight and style;
                        // o3.t_2 also passes the family to typefaces.i; o3.u_2 takes the Typeface
                        // it already holds.
                        fontFamily == null || fontFamily is o3.f_2 -> o3.e0_2(typefaces.j(weight, style), true)
                        fontFamily is o3.t_2 -> o3.e0_2(typefaces.i(fontFamily, weight, style), true)
                        fontFamily is o3.u_2 -> o3.e0_2(fontFamily.g.b as Typeface, true)
                        else -> null
                    }
                    if (platformResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = platformResult
                }
                result
            }
            // Stores the result for the request in the cache under its lock when result.a() is
            // true, and otherwise removes the request's entry.
            13 -> {
                val cache = first as `in`.j_2
                val request = second as o3.c0_2
                val result = p1 as o3.f0_2
                synchronized(cache.a_2 as ml.f0_2) {
                    if (result.a()) {
                        (cache.b as androidx.recyclerview.widget.l2_2).l(request, result)
                    } else {
                        (cache.b as androidx.recyclerview.widget.l2_2).m(request)
                    }
                }
                Unit
            }
            // Toggles the quote label only when the loaded quote's id equals quoteId; a missing
            // quote or any other id gives a completed Completable.
            14 -> {
                val quoteId = first as String
                val viewModel = second as QuoteViewModel
                val quote = (p1 as Optional<*>).getOrNull() as QuoteModel?
                if (quote?.id == quoteId) {
                    val toggler = viewModel.quoteLabelToggler
                    val label = LabelType.Quote
                    toggler.execute(LabelToggle(label))
                } else {
                    io.reactivex.rxjava3.core.Completable.complete()
                }
            }
            // Maps the quote with an optional background image URL into Success, or Empty when the
            // mapper returns null.
            15 -> {
                val viewModel = first as QuoteViewModel
                val quote = second as QuoteModel?
                val backgroundImage = p1 as Optional<*>
                // The quote captured in second is forced non-null when the request is built, so a
                // null quote throws a NullPointerException.
                val mapper = viewModel.quoteMapper
                val imageUrl = backgroundImage.getOrNull() as String?
                val mapped = mapper.map(QuoteViewRequest(quote!!, imageUrl))
                if (mapped != null) Success(mapped) else Empty.INSTANCE
            }
            // Maps a content model paired with sourceName; a null result from the mapper throws a
            // NullPointerException instead of returning an empty value.
            16 -> {
                val viewModel = first as ContentViewModel
                val sourceName = second as String
                val content = p1 as ContentModel
                val mapped = viewModel.itemMapper.map(Pair(content, sourceName))
                mapped!! as ContentViewItem
            }
            // Updates player mode for a prepared session using that session's settings, while
            // keeping the volume that is currently playing.
            17 -> {
                val manager = first as PlayerModeManager
                val background = second as BackgroundAudioSettingTypeViewItem
                val session = p1 as PreparedSession
                // Example: if current playback has volume 0.4 and the session's settings say 1.0,
                // the update uses 0.4; with no current state or settings it uses 1.0.
                val currentState = manager.playbackState.j() as PlaybackState?
                val currentVolume: Float? = currentState?.settings?.volume
                val settings = session.playbackInfo.state.settings
                // The session's own session and true are passed with the adjusted settings and the
                // background setting captured in second.
                manager.update(
                    background,
                    PlaybackSettings.copyWith(settings, false, currentVolume ?: settings.volume, 0L, 123),
                    session.session,
                    true,
                )
                Unit
            }
            // Returns whether the work with workId is finished, reading its info from the work
            // manager's database and executor.
            18 -> {
                val waiter = first as WorkCompletionWaiter
                val workId = second as UUID
                val workManager = waiter.workManager as ed.v_2
                val database: WorkDatabase = workManager.c
                val executor = workManager.d
                // get() waits for the lookup result on the calling thread, so this branch must not
                // run where blocking is not allowed.
                val info = md.h_2.c(database, executor, kotlin.jvm.internal.u0_2(26, workId)).b.get() as dd.j0_2?
                // Unknown work counts as finished.
                if (info != null) info.b.a() else true
            }
            // Sends a search event with the given API key; if the model does not map to an event,
            // it returns a completed Completable.
            19 -> {
                val tracker = first as SearchEventTracker
                val model = second as SearchEventModel
                val searchApiKey = p1 as String
                val event = tracker.eventMapper.toEvent(model) as SearchEvent?
                if (event == null) {
                    io.reactivex.rxjava3.core.Completable.complete()
                } else {
                    val api = tracker.searchApi
                    // Variant 0 sends through SendSearchEventCall with kotlin.coroutines.g_2.a as
                    // context; any other variant uses SearchEventUpload with b10.d_2.b.
                    when (api.variant) {
                        0 -> {
                            val call = SendSearchEventCall(api, event, searchApiKey, null)
                            eh.a.b0(kotlin.coroutines.g_2.a, call)
                        }
                        else -> {
                            r00.o0_2.a
                            eh.a.b0(b10.d_2.b, SearchEventUpload(api, searchApiKey, event, null, 2))
                        }
                    }
                }
            }
            // Fetches listening history entries that are not yet known locally, stores them, and
            // maps the results together with the known playlists, packs and courses.
            20 -> {
                val repository = first as ListeningHistoryRepository
                val ids = second as List<*>
                val lists = p1 as Triplet
                val playlists = lists.first as List<*>
                val packs = lists.second as List<*>
                val courses = lists.third as List<*>
                // Keep only ids that are not yet known locally and are not playlist type markers.
                val missing = ids.filter { item ->
                    val id = item as String
                    courses.none { (it as CourseModel).contentId == id } &&
                        packs.none { (it as PackModel).id == id } &&
                        playlists.none { (it as PlaylistDetailsModel).id == id } &&
                        id != PlaylistType.External.value &&
                        id != PlaylistType.Internal.value
                }
                // Builds a stream over the missing ids; an empty list still goes through the same
                // pipeline.
                val source = fw.g_2.y(missing)
                // HistoryFetcher with 1 fetches each id and HistoryFetcher with 0 stores what was
                // fetched; the fetch step runs before the store step.
                val fetchStep = HistoryFetcher(repository, 1)
                val fetchFunction = HistoryFunction(0, fetchStep)
                val fetched: io.reactivex.rxjava3.core.Flowable = sw.d_2(source, fetchFunction, 1)
                val storeStep = HistoryFetcher(repository, 0)
                val stored = fetched.w(HistoryFunction(1, storeStep))
                val flowable: io.reactivex.rxjava3.core.Flowable = qw.r3_2(stored).m()
                // The result mapper gets the same playlists, packs and courses used for filtering,
                // so known entries can join the fetched ones.
                val resultMapper = HistoryResultMapper(playlists, packs, courses, 19)
                val resultFunction = HistoryFunction(5, resultMapper)
                flowable.map(resultFunction)
            }
            // Registers carousel items with the scope like branch 11, but the content lambda also
            // receives the whole carousel state.
            21 -> {
                val carousel = first as CarouselState
                val onItemClick = second as (Any?) -> Any?
                val scope = p1 as i0.s_2
                val items = carousel.items
                val size = items.size
                val keys = CarouselKeyLambda(5, items)
                val content = CarouselContentLambda(items, onItemClick, carousel, 3)
                val composable = r1.c_2(content, true, 2039820996)
                (scope as i0.j_2).t(size, null, keys, composable)
                Unit
            }
            // Maps an optional course with a TrackingSource that uses the same CourseSource twice;
            // an empty Optional or a null mapping gives Empty.
            22 -> {
                val viewModel = first as CourseDetailsViewModel
                val sourceName = second as String
                val course = (p1 as Optional<*>).getOrNull() as CourseModel?
                var mapped: Any? = null
                if (course != null) {
                    val mapper = viewModel.courseMapper
                    val source = CourseSource(sourceName)
                    val trackingSource = TrackingSource(source, source)
                    mapped = mapper.map(CourseMapRequest(course, trackingSource))
                }
                if (mapped != null) Success(mapped) else Empty.INSTANCE
            }
            // Branches 23 to 25 hand the captured values and p1 to static helpers of the analytics
            // classes, in the argument order those helpers take.
            23 -> AnalyticsManagerImpl.handleEvent(first as AnalyticsManagerImpl, second as AnalyticsEvent, p1 as AnalyticsEvent)
            24 -> AnalyticsMiddlewareImpl.processEvent(first as AnalyticsEvent, second as AnalyticsMiddlewareImpl, p1 as Pair<*, *>)
            25 -> AnalyticsMiddlewareImpl.trackContentUnmarked(first as MediaMarkContentAsUnplayed, second as AnalyticsMiddlewareImpl, p1 as Optional<*>)
            // Calls onValueChange only when the new value differs from current by equals, so
            // passing the same value again does nothing.
            26 -> {
                val current = first as p3.u_2
                val onValueChange = second as (Any?) -> Any?
                val value = p1 as p3.u_2
                if (current != value) {
                    onValueChange.invoke(value)
                }
                Unit
            }
            // Always calls scope.a() first, then passes the path to h2.d_2.F only while manager.s
            // or manager.t holds true.
            27 -> {
                val manager = first as p0.n0_2
                val path = second as f2.q_2
                val scope = p1 as z2.h0_2
                scope.a()
                if (manager.s.value as Boolean || manager.t.value as Boolean) {
                    h2.d_2.F(scope, path, 0L, 0L, 0.0f, null, 0, 126)
                }
                Unit
            }
            // Places each placeable that p0.r_2.l returns for the measurables; a null list places
            // nothing.
            28 -> {
                val measurables = second as List<*>
                val node = first as e1.x3_2
                val scope = p1 as x2.h1_2
                // node.b is passed as a Function0 together with the measurables to compute the
                // placements.
                val placements = p0.r_2.l(measurables, node.b as Function0<*>)
                if (placements != null) {
                    val size = placements.size
                    for (i in 0 until size) {
                        val pair = placements[i] as Pair<*, *>
                        val placeable = pair.first as x2.i1_2
                        // A pair without an offset function is placed at 0L; otherwise the offset
                        // is read from the a of that function's result on each call.
                        val offset = pair.second as Function0<*>?
                        x2.h1_2.h(scope, placeable, if (offset != null) (offset.invoke() as x3.j_2).a else 0L)
                    }
                }
                Unit
            }
            else -> {
                // Any kind outside 0 to 28 ends here and passes 8, the state and the interaction
                // to bb.o_2, returning whatever it returns.
                val state = first as h1.b1_2
                val interaction = second as e0.k_2
                bb.o_2(8, state, interaction)
            }
        }
    }
}
