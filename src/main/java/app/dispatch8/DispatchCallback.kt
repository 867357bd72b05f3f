/*
 * Runs one of many small callbacks from a single class: the integer kind picks the branch, and
 * first and second hold the two captured values that the branch casts to the types it needs. Each
 * implemented interface has one entry point, so the method a caller invokes and kind together
 * decide the work. The branches cover several jobs: forwarding session and controller requests,
 * adjusting a player's track selection and video output, and loading persisted events with their
 * metadata from SQLite. Others score codecs, build version entries, delete or count events, and
 * save a push token. No state is kept beyond the three constructor values, and each call acts only
 * on them and its own arguments.
 */
package app.dispatch8

import analytics.AnalyticsObserver
import analytics.EventCollector
import analytics.EventTime
import analytics.PlaybackMetricsObserver
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.view.Surface
import checks.Checks
import codec.CodecInfo
import codec.CodecSupport
import codec.ScoreProvider
import com.google.android.gms.internal.measurement.tf_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.FirebaseCommonRegistrar
import compat.MediaDescription
import components.ComponentFactory
import container.Container
import core.PushSettings
import core.SdkInstance
import core.TokenPreferences
import events.EventItem
import events.EventReceiver
import futures.FutureFactory
import health.DropReason
import injection.ResolveParams
import listener.EventBundle
import media.FlagSet
import media.Format
import media.MediaEntry
import media.MediaMetadata
import media.PlaybackParams
import media.Player
import media.PlayerCommands
import media.PlayerListener
import media.TimelineWindow
import media.TrackGroup
import media.TrackSelectionOverride
import media.TrackSelectionParams
import metrics.PendingFormatChange
import persistence.DbFunction
import persistence.MetadataEntry
import persistence.PersistedEvent
import persistence.SqliteEventStore
import app.events.EventPriority
import runtime.DeliveryContext
import scope.ServiceScope
import session.ControllerEvent
import session.ControllerImpl
import session.ControllerInfo
import session.ControllerTask
import session.ItemsTransform
import session.LegacyControllerTask
import session.LegacySessionStub
import session.PlayerAction
import session.PlayerConnection
import session.PlayerSnapshot
import session.RemoteSessionTask
import session.ResultContinuation
import session.ResultTransform
import session.SessionBinder
import session.SessionCommand
import session.SessionCommandSet
import app.util4.SessionImpl
import session.SessionOutcome
import session.SessionPlayer
import session.SessionTask
import session.SnapshotExclusions
import session.SurfaceOutput
import source.LoadInfo
import sync.CriticalSection
import upload.Uploader
import util.Consumer
import util.FutureUtil
import util.IterationFinishedEvent
import util.ListenerEvent
import util.Logger
import version.VersionExtractor
import versioninfo.VersionEntry
import java.util.Objects

/**
 * Shared callback that runs one of several small tasks; [kind] selects the task and
 * [first] and [second] carry its captured values.
 */
@Suppress("UNCHECKED_CAST")
class DispatchCallback(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : CriticalSection<Any?>, DbFunction<Any?, Any?>, EventReceiver, Consumer<Any?>, ListenerEvent<Any?>,
    RemoteSessionTask, ControllerTask, LegacyControllerTask, IterationFinishedEvent<Any?>, SessionTask<Any?>,
    OnCompleteListener<Any?>, ComponentFactory<Any?>, ScoreProvider<Any?> {

    /**
     * Fixes kind to 18, the runInSession branch that forwards a custom command with its Bundle.
     * The Boolean argument is ignored and only keeps this signature apart from the primary
     * constructor.
     */
    constructor(unused: Boolean, command: SessionCommand, args: Bundle?) : this(18, command, args)

    /**
     * Fans one item out to the two receivers in first and second, in that order. If the first
     * throws, the second never sees the item.
     */
    override fun receive(item: EventItem) {
        val firstReceiver = first as EventReceiver
        val secondReceiver = second as EventReceiver
        firstReceiver.receive(item)
        secondReceiver.receive(item)
    }

    /**
     * With kind 17, overrides are remapped onto the connection's track groups before the params
     * are applied. With kind 19, a controller request goes to the live session. Any other kind
     * sets or clears the player's video surface.
     */
    override fun accept(value: Any?) {
        when (kind) {
            17 -> {
                val connection = first as PlayerConnection
                var params = second as TrackSelectionParams
                val player = value as SessionPlayer
                val overrides = params.overrides
                // With no overrides, the params go to the player untouched and nothing is rebuilt.
                if (!overrides.isEmpty()) {
                    // The builder starts with its overrides cleared and then gets each one back,
                    // so every original override appears exactly once, either remapped or as it
                    // was.
                    val builder = params.buildUpon().clearOverrides()
                    val iterator = overrides.valueCollection().iterator()
                    while (iterator.hasNext()) {
                        val selection = iterator.next() as TrackSelectionOverride
                        val group = selection.trackGroup
                        // The lookup is by group id in the connection's mapping; an unknown id
                        // gives null, and the original override is kept.
                        val mapped = connection.trackMapping.groupsById.get(group.id) as TrackGroup?
                        // Point the override at the mapped group while its length still matches.
                        if (mapped != null && selection.trackGroup.length == mapped.length) {
                            builder.addOverride(TrackSelectionOverride(mapped, selection.trackIndices))
                            continue
                        }
                        // Overrides with no mapped group or a different length fall through here
                        // unchanged; for example, a 3-track group whose mapped group has 2 tracks
                        // keeps its original override.
                        builder.addOverride(selection)
                    }
                    params = builder.build()
                }
                player.setTrackSelectionParams(params)
            }
            19 -> {
                val connection = first as PlayerConnection
                val controller = second as ControllerInfo
                value as SessionPlayer
                // An empty session reference or a released session drops the request without any
                // notice.
                val session = connection.sessionRef.get() as SessionImpl?
                if (session != null && !session.isReleased()) {
                    session.handleControllerRequest(controller, false)
                }
            }
            else -> {
                val connection = first as PlayerConnection
                val surface = second as Surface?
                val player = value as SessionPlayer
                connection.sessionRef.get() as SessionImpl?
                if (surface == null) {
                    player.setVideoOutput(null)
                    connection.surfaceOutput = null
                } else {
                    connection.surfaceOutput = SurfaceOutput(surface)
                    player.setVideoOutput(connection.surfaceOutput)
                }
            }
        }
    }

    /**
     * Loads a batch of persisted events, starting with the context's priority. It then tops the
     * batch up from the other priorities and attaches each event's metadata rows. Example: with a
     * batch size of 100 and 70 events at the context priority, the next priority in enum order may
     * add up to 30, and the loop stops once the list reaches 100.
     */
    override fun apply(value: Any?): Any? {
        val store = first as SqliteEventStore
        val context = second as DeliveryContext
        val database = value as SQLiteDatabase
        val config = store.config
        val list: ArrayList<PersistedEvent> = store.loadEvents(database, context, config.loadBatchSize)
        // Fill the remaining batch space with events of the other priorities.
        for (priority in EventPriority.values()) {
            if (priority != context.priority) {
                // The room left is recomputed on each pass because the list grows. It is passed as
                // the load limit, so the batch never exceeds loadBatchSize.
                val remaining = config.loadBatchSize - list.size
                if (remaining <= 0) {
                    break
                }
                list.addAll(store.loadEvents(database, context.withPriority(priority), remaining))
            }
        }
        val map = HashMap<Long, MutableSet<MetadataEntry>>()
        // Builds the IN clause from the loaded ids, comma-separated with no trailing comma; ids 4,
        // 9 and 12 give "event_id IN (4,9,12)".
        val builder = StringBuilder("event_id IN (")
        for (i in 0 until list.size) {
            builder.append(list[i].id)
            if (i < list.size - 1) {
                builder.append(',')
            }
        }
        val selection = builder.append(')')
        val cursor = database.query(
            "event_metadata", arrayOf("event_id", "name", "value"), selection.toString(),
            null, null, null, null
        )
        try {
            // Groups metadata rows by event id. Columns are read by their position in the
            // projection: 0 is event_id, 1 is name and 2 is value.
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // The first row for an id creates its set. Repeated identical name/value pairs
                // collapse into one entry, because a HashSet holds them.
                var set: MutableSet<MetadataEntry>? = map[eventId]
                if (set == null) {
                    set = HashSet()
                    map[eventId] = set
                }
                set.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            // Closed in finally, so the cursor is released even when reading a row throws.
            cursor.close()
        }
        // Rebuild every event that has metadata rows with that metadata attached.
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            val eventId = event.id
            // Events with no metadata rows stay in the list exactly as loaded.
            if (!map.containsKey(eventId)) {
                continue
            }
            val eventBuilder: tf_2 = event.internalEvent.toBuilder()
            for (entry in map[eventId]!!) {
                eventBuilder.b(entry.name, entry.value)
            }
            val eventContext = event.context
            val rebuilt = eventBuilder.c()
            // iterator.set swaps the rebuilt event in place, which keeps the list's order and
            // size. The id and context carry over unchanged.
            iterator.set(PersistedEvent(eventId, eventContext, rebuilt))
        }
        return list
    }

    /**
     * Kind 13 forwards a new player snapshot and its exclusions. Any other kind applies new
     * session and player command sets and notifies listeners of what changed.
     */
    override fun runOnController(impl: ControllerImpl) {
        when (kind) {
            13 -> impl.onPlayerSnapshotChanged(first as PlayerSnapshot, second as SnapshotExclusions)
            else -> {
                val sessionCommands = first as SessionCommandSet
                val playerCommands = second as PlayerCommands
                val owner = impl.owner
                // The update is applied only while the controller is connected; otherwise the new
                // command sets are dropped.
                if (impl.isConnected()) {
                    val playerCommandsUnchanged = Objects.equals(impl.playerCommandsFromSession, playerCommands)
                    val sessionCommandsUnchanged = Objects.equals(impl.sessionCommands, sessionCommands)
                    // When both sets equal the current ones, nothing changes. Otherwise the
                    // session commands are always stored, and the player commands only when they
                    // differ.
                    if (!playerCommandsUnchanged || !sessionCommandsUnchanged) {
                        impl.sessionCommands = sessionCommands
                        val intersectedChanged: Boolean
                        if (!playerCommandsUnchanged) {
                            impl.playerCommandsFromSession = playerCommands
                            val previousIntersected = impl.intersectedCommands
                            // The intersection is rebuilt from the session's player commands and
                            // the player's own commands. The flag compares it with the old
                            // intersection, so a new session set that yields the same intersection
                            // sends no event.
                            impl.intersectedCommands =
                                impl.intersectCommands(playerCommands, impl.playerCommandsFromPlayer)
                            intersectedChanged = !impl.intersectedCommands.equals(previousIntersected)
                        } else {
                            intersectedChanged = false
                        }
                        val layoutChanged: Boolean
                        val buttonsChanged: Boolean
                        // Layout and buttons depend on the session commands and the intersection,
                        // so they are rebuilt only when one of them changed. Each flag then
                        // compares the rebuilt value with the previous one.
                        if (sessionCommandsUnchanged && !intersectedChanged) {
                            layoutChanged = false
                            buttonsChanged = false
                        } else {
                            val previousLayout = impl.layout
                            val previousButtons = impl.buttons
                            impl.layout = ControllerImpl.buildLayout(
                                impl.baseLayout, impl.availableButtons, sessionCommands,
                                impl.intersectedCommands, impl.buttonPreferences
                            )
                            impl.buttons = ControllerImpl.buildButtons(
                                impl.layout, impl.availableButtons, impl.buttonPreferences, sessionCommands,
                                impl.intersectedCommands, impl.remoteVersion()
                            )
                            layoutChanged = !impl.layout.equals(previousLayout)
                            buttonsChanged = !impl.buttons.equals(previousButtons)
                        }
                        if (intersectedChanged) {
                            // Listener event 13 is sent only when the intersected commands
                            // changed, before any owner callbacks run.
                            impl.listeners.sendEvent(13, ControllerEvent(impl, 0))
                        }
                        if (!sessionCommandsUnchanged) {
                            // Each owner notification first checks that it runs on the looper of
                            // the owner's application handler; calling from another thread fails
                            // the check.
                            Checks.checkState(Looper.myLooper() == owner.applicationHandler.looper)
                            owner.listener.onSessionCommandsChanged()
                        }
                        if (buttonsChanged) {
                            Checks.checkState(Looper.myLooper() == owner.applicationHandler.looper)
                            Objects.requireNonNull(owner.listener)
                        }
                        if (layoutChanged) {
                            Checks.checkState(Looper.myLooper() == owner.applicationHandler.looper)
                            owner.listener.onLayoutChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 1 only when the codec's mime type matches the format's sample mime type or its
     * alternative, and the codec can both decode the format and adapt to it. Otherwise it returns
     * 0. For example, a codec with a matching type that decodes but cannot adapt scores 0.
     */
    override fun getScore(candidate: Any?): Int {
        val context = first as Context
        val format = second as Format
        val codec = candidate as CodecInfo
        val mimeType = codec.mimeType
        if (!mimeType.equals(format.sampleMimeType) && !mimeType.equals(CodecSupport.alternativeMimeType(format))) {
            return 0
        }
        if (codec.canDecode(context, format, false) && codec.canAdapt(format)) {
            return 1
        }
        return 0
    }

    /**
     * Kind 15 applies a stored action to the session's player. Any other kind removes the queue
     * item whose media id matches the description.
     */
    override fun runForController(controller: ControllerInfo) {
        when (kind) {
            15 -> {
                val stub = first as LegacySessionStub
                (second as PlayerAction).applyTo(stub.sessionImpl.player)
            }
            else -> {
                val stub = first as LegacySessionStub
                val description = second as MediaDescription
                val mediaId = description.mediaId
                // An empty or null media id only logs a warning and removes nothing.
                if (TextUtils.isEmpty(mediaId)) {
                    Logger.warn("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null")
                } else {
                    val player = stub.sessionImpl.player
                    // Without command 17 available, no timeline lookup is attempted and a warning
                    // is logged instead.
                    if (player.isCommandAvailable(17)) {
                        val timeline = player.currentTimeline()
                        val window = TimelineWindow()
                        // Scans the windows in order and removes only the first window whose media
                        // id matches, then returns. If nothing matches, nothing is removed and
                        // nothing is logged.
                        for (i in 0 until timeline.windowCount()) {
                            if (TextUtils.equals(timeline.getWindow(i, window, 0L).mediaItem.mediaId, mediaId)) {
                                player.removeMediaItem(i)
                                return
                            }
                        }
                        return
                    }
                    Logger.warn(
                        "MediaSessionLegacyStub",
                        "Can't remove item by ID without COMMAND_GET_TIMELINE being available"
                    )
                }
            }
        }
    }

    /**
     * Kind 18 hands a custom command to the session. Kind 21 and any other kind run the nested
     * task first, then continue through ResultContinuation, with mode 0 for an items transform and
     * 1 for a result transform.
     */
    override fun runInSession(session: SessionImpl, controller: ControllerInfo, seq: Int): Any? {
        when (kind) {
            18 -> return session.handleCustomCommand(controller, first as SessionCommand, second as Bundle?)
            21 -> {
                val task = first as SessionTask<Any?>
                val transform = second as ItemsTransform
                // A released session gets an already completed future holding
                // SessionOutcome(-100), and the nested task never runs.
                return if (session.isReleased()) FutureFactory.immediate(SessionOutcome(-100))
                else FutureUtil.transformAsync(
                    task.runInSession(session, controller, seq) as ListenableFuture<Any?>,
                    ResultContinuation(session, controller, transform, 0)
                )
            }
            else -> {
                val task = first as SessionTask<Any?>
                val transform = second as ResultTransform
                return if (session.isReleased()) FutureFactory.immediate(SessionOutcome(-100))
                else FutureUtil.transformAsync(
                    task.runInSession(session, controller, seq) as ListenableFuture<Any?>,
                    ResultContinuation(session, controller, transform, 1)
                )
            }
        }
    }

    @Throws(RemoteException::class)
    override fun runRemote(binder: SessionBinder, seq: Int) {
        when (kind) {
            7 -> {
                val impl = first as ControllerImpl
                val surface = second as Surface?
                binder.setVideoSurface(impl.controllerStub, seq, surface)
            }
            8 -> {
                val impl = first as ControllerImpl
                val entry = second as MediaEntry
                // The entry is bundled using the remote version, so the bundle is built for the
                // session on the other side.
                binder.setMediaEntry(impl.controllerStub, seq, entry.toBundle(impl.remoteVersion()))
            }
            9 -> {
                val impl = first as ControllerImpl
                val params = second as TrackSelectionParams
                binder.setTrackSelectionParams(impl.controllerStub, seq, params.toBundle())
            }
            else -> {
                val impl = first as ControllerImpl
                val params = second as PlaybackParams
                val stub = impl.controllerStub
                // Speed and pitch are packed under the PlaybackParams keys, and a fresh Bundle is
                // built for each call.
                val bundle = Bundle()
                bundle.putFloat(PlaybackParams.KEY_SPEED, params.speed)
                bundle.putFloat(PlaybackParams.KEY_PITCH, params.pitch)
                binder.setPlaybackParams(stub, seq, bundle)
            }
        }
    }

    /**
     * Resolves the Context from the container and picks a value by the extractor's kind. It then
     * pairs that value with the captured name in a VersionEntry; every branch falls back to an
     * empty string when no value can be read.
     */
    override fun create(container: Container): Any? {
        val sdkName = first as String
        val extractor = second as VersionExtractor
        val context = container.get(Context::class.java) as Context
        val version: String
        when (extractor.kind) {
            10 -> {
                val applicationInfo = context.applicationInfo
                // A null applicationInfo yields an empty string instead of a number.
                version = if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }
            11 -> {
                val applicationInfo = context.applicationInfo
                version = if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
            }
            12 -> {
                // Features are checked in a fixed order and the first match wins, so a device
                // reporting both television and watch gets "tv"; a device with none of them gets
                // an empty string.
                version = if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    "tv"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    "watch"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    "auto"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                    "embedded"
                } else {
                    ""
                }
            }
            else -> {
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                // An unknown installer, reported as null, gives an empty string; otherwise the
                // installer name goes through FirebaseCommonRegistrar.a.
                version = if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
            }
        }
        return VersionEntry(sdkName, version)
    }

    /**
     * Kind 0 deletes stored events by id. Any other kind records dropped-event counts for each
     * key; both branches return null.
     */
    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val uploader = first as Uploader
                val ids = second as Iterable<*>
                val store = uploader.eventStore as SqliteEventStore
                // An empty id collection skips the statement, so no DELETE is compiled or run for
                // it.
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + SqliteEventStore.toIdList(ids)
                    store.getDatabase().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val uploader = first as Uploader
                // Each map entry pairs a String key with an Int count. Every entry records one
                // dropped-event count, widened to Long, against its key.
                for (entry in (second as HashMap<*, *>).entries) {
                    val metrics = uploader.healthMetrics as SqliteEventStore
                    val count = (entry.value as Int).toLong()
                    val key = entry.key as String
                    metrics.recordDroppedEvent(count, DropReason.INVALID_PAYLOD, key)
                }
                return null
            }
        }
    }

    /**
     * Wraps the finished iteration's flags together with the collector's event times in an
     * EventBundle and delivers it, along with the player, to the observer.
     */
    override fun onIterationFinished(listener: Any?, flags: FlagSet) {
        val collector = first as EventCollector
        val player = second as Player
        val observer = listener as AnalyticsObserver
        val events = EventBundle(flags, collector.eventTimes)
        (observer as PlaybackMetricsObserver).onEvents(player, events)
    }

    /**
     * Kind 6 stores a pending format change from a load. Kind 10 passes the captured metadata. Any
     * other kind reads the metadata from the container's current snapshot at call time.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            6 -> {
                val eventTime = first as EventTime
                val loadInfo = second as LoadInfo
                val observer = listener as PlaybackMetricsObserver
                val periodId = eventTime.periodId
                // Loads with no period id are ignored, and no pending format is recorded.
                if (periodId != null) {
                    // The format is asserted non-null here, so a load without a format throws.
                    val format = loadInfo.format!!
                    val selectionReason = loadInfo.selectionReason
                    val tracker = observer.sessionTracker
                    val timeline = eventTime.timeline
                    val sessionId = tracker.sessionIdFor(timeline, periodId)
                    val update = PendingFormatChange(format, selectionReason, sessionId)
                    // Track types 0 and 2 both fill the video slot, 1 fills audio and 3 fills
                    // text. Any other type leaves all three slots as they were.
                    when (loadInfo.trackType) {
                        0, 2 -> observer.pendingVideoFormat = update
                        1 -> observer.pendingAudioFormat = update
                        3 -> observer.pendingTextFormat = update
                    }
                }
            }
            10 -> {
                val metadata = first as MediaMetadata
                val reason = second as Int?
                (listener as PlayerListener).onMetadataChanged(reason, metadata)
            }
            else -> {
                val holder = first as Container
                val reason = second as Int?
                val playerListener = listener as PlayerListener
                // The snapshot is read from the container each time a listener is invoked, so each
                // listener gets whatever content the container holds at that moment.
                val metadata = (holder.content as PlayerSnapshot).mediaMetadata()
                playerListener.onMetadataChanged(reason, metadata)
            }
        }
    }

    /**
     * A failed task changes nothing. On success, the token goes one of two ways depending on
     * whether PushSettings reports active.
     */
    override fun onComplete(task: Task<Any?>) {
        val scope = first as ServiceScope
        val sdk = second as SdkInstance
        if (task.isSuccessful) {
            val params = ResolveParams()
            if ((scope.get(PushSettings::class, params) as PushSettings).isActive()) {
                val result = task.result as String?
                // Store and report the token only when it differs from the saved one.
                if (result != sdk.storage().pushToken()) {
                    // SharedPreferences apply() commits to memory at once and writes to disk
                    // asynchronously, so the tracking call does not wait for the write.
                    sdk.storage().preferences.edit().putString("seldevel.pushToken", result).apply()
                    sdk.analytics().track("seldevel:device_updated", null, true, true)
                    return
                }
            } else {
                val otherParams = ResolveParams()
                // When push settings are inactive, the token is written to TokenPreferences'
                // preferences unconditionally, without any comparison or tracking.
                val tokenPreferences = scope.get(TokenPreferences::class, otherParams) as TokenPreferences
                val result = task.result as String?
                tokenPreferences.preferences.edit().putString("seldevel.pushToken", result).apply()
            }
        }
    }
}
