/*
 * Bundles many unrelated callbacks into one Function1 class, ActionDispatcher, whose constructor
 * stores up to five untyped arguments and a branch number that selects what invoke does. Each
 * branch casts its arguments back to concrete types, so callers must pass them in exactly the
 * positions that branch reads, or invoke fails with a ClassCastException. The branches cover
 * emitting an updated view item, logging a profile-open event and chaining follow-up work,
 * tracking drag velocity, registering a result launcher, navigating back-stack entries, building
 * lazy-list content, recording a meditation session, forwarding an analytics event pair, drawing a
 * text cursor and binding text-field input state. Several branches report results back through the
 * Ref holders the caller passes in.
 */
package app.fitness

import activity.ResultRegistry
import app.daily.FunctionAdapter
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.y_2
import android.text.TextUtils
import androidx.core.app.f_2
import app.ixretor.IxreTorViewItem
import app.ixretor.ViewLoaded
import app.data.Holder
import app.profile.LoadedState
import app.profile.ProfileEntryAction
import app.profile2.ProfileEntryPointMapping
import app.profile.ProfileInitialTab
import app.profile.ProfileViewModel2
import cards.ListItemContent2
import checks.Requirements
import app.ui2.ListItemContent
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import common.ClickForwarder
import app.profile.SwitchRunnable
import completable.CompletableEmpty
import app.rx.completable.CompletableFromSingle
import app.rx.completable.CompletableFunction
import app.rx.completable.ConsumerCallback
import composables.ComposableLambda
import contracts.ResultContract
import deferred.ActionBuilder
import drawops.LineDrawing
import fitauth.FitAccounts
import fitnessdata.ActivityKind
import fitnessdata.ActivityNames
import fitrequests.SessionRequest
import app.parcel2.DataPointCore
import geometry.Bounds
import gestures.DragChange
import gestures.DragTracker
import gestures.FloatChecks
import gestures.ScrollAxis
import graphics.BrushSpec
import headers.HeaderContent
import inputs.InputHandler
import lander.LanderState
import app.content.ui.ContentScreensKt
import landerui.ItemLabel
import landerui.ItemListLambda
import lazylist.ListContent
import lazylist.ListScope
import lazylist.ListState
import library.LibraryState
import listfooter.FooterContent
import app.contentcards.ItemFactory
import listkeys.ItemGroup
import app.log.Logger2
import navigation.EntryNavigator
import navstack.BackStackEntry
import nodes.ContentDrawer
import nodes.NodeLocals
import observable.SingleTimeout
import observable.SourceEmitter
import org.quasania.android.analytics.events.ProfileOpened
import org.quasania.android.analytics.events.ProfileTab
import org.quasania.android.analytics.logger.AppsFlyerLoggerImpl
import org.quasania.presentation.features.profile.ProfileEntryPoint
import platform.DisposableResult
import platform.KeyboardController
import platform.Locals
import profileanalytics.ProfileEventLogger
import ranges.RangeDefaults
import reactive.Completion
import reactive.Flow
import runnables.SessionInsertTask
import runtime.UpdatedState
import app.home.carousel.HomeSectionLambda
import app.ui.ContentLambda
import strings.FormatHelpers
import text.CursorThickness
import text.InputFieldState
import textfield.CursorState
import textfield.DragVelocity
import textfield.FieldBinding
import textfield.FieldController
import textinput.FieldValue
import textinput.InputOptions
import textinput.OffsetMap
import kotlinx.datetime.Instant as Timestamp
import trends.ProfileTrendsUserProperties
import velocity.AxisTracker
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Holds the captured arguments for one callback; branch is fixed at construction, and invoke reads
 * only the arguments that branch needs, so the rest may be null.
 */
class ActionDispatcher(
  val firstArg: Any?,
  val secondArg: Any?,
  val thirdArg: Any?,
  val fourthArg: Any?,
  val fifthArg: Any?,
  val branch: Int,
) : Function1<Any?, Any?> {

  /**
   * Builds a branch 3 dispatcher, storing key as secondArg and registry as thirdArg; invoke reads
   * them back in that swapped order, so the two must stay in step.
   */
  constructor(
    holder: Holder,
    registry: ResultRegistry,
    key: String,
    contract: ResultContract,
    state: UpdatedState,
  ) : this(holder, key, registry, contract, state, 3)

  override fun invoke(p1: Any?): Any? {
    // Any branch value outside 0 to 9 falls through to the text-field binding case at the end.
    when (branch) {
      0 -> {
        val nItem = firstArg as IxreTorViewItem
        val title = secondArg as String
        val progressId = thirdArg as String
        val emitter = fourthArg as SourceEmitter<ViewLoaded>
        // Pushes a copy of nItem carrying title and progressId to the emitter; PeriodicEmitter
        // builds this branch to run once its one-second timer fires.
        emitter.onNext(ViewLoaded.create(IxreTorViewItem.copy(nItem, null, title, progressId, null, false, false, false, false, 249)))
        return Unit
      }
      1 -> {
        val viewModel = firstArg as ProfileViewModel2
        val point = secondArg as ProfileEntryPoint
        val tab = thirdArg as ProfileInitialTab
        val integer = fourthArg as Int?
        val loaded = fifthArg as LoadedState
        val props = p1 as ProfileTrendsUserProperties
        val logger = viewModel.profileEventLogger as ProfileEventLogger
        val analytics = logger.analyticsManager
        // The when is an expression with no else, so a new ProfileEntryPoint value will not
        // compile until it is mapped here.
        val eventEntryPoint = when (point) {
          ProfileEntryPoint.TabBar -> ProfileOpened.EntryPoint.TabBar
          ProfileEntryPoint.DeepLink ->
            ProfileOpened.EntryPoint.DeepLink
          ProfileEntryPoint.Push ->
            ProfileOpened.EntryPoint.Push
          ProfileEntryPoint.InternalNavigation ->
            ProfileOpened.EntryPoint.InternalNavigation
        }
        val profileTab = when (tab) {
          ProfileInitialTab.Trends -> ProfileTab.Trends
          ProfileInitialTab.History -> ProfileTab.History
        }
        // The open event is logged before any follow-up work is built, so it is recorded even if
        // that work later fails.
        analytics.logEvent(ProfileOpened(eventEntryPoint,
            profileTab,
            props))
        // Stays the empty completable for the History tab reached through internal navigation, so
        // that case adds no follow-up work of its own.
        var source: Completion = CompletableEmpty.instance
        when (tab) {
          ProfileInitialTab.Trends -> {
            val trends = viewModel.observeTrendsUserProperties()
            val action = SwitchRunnable(17, viewModel, props)
            val callback = LambdaDispatcher(action, 13)
            val lambda = ContentLambda(trends, callback, 1)
            source = CompletableFromSingle(5, lambda)
          }
          ProfileInitialTab.History -> {
            if (point != ProfileEntryPoint.InternalNavigation) {
              // Only a deep link maps to DeepLink; TabBar and Push both map to ProfileTab.
              val mapping = if (point == ProfileEntryPoint.DeepLink) {
                ProfileEntryPointMapping.DeepLink
              } else {
                ProfileEntryPointMapping.ProfileTab
              }
              val action = ProfileEntryAction(0, viewModel, mapping)
              source = CompletableFromSingle(2, action)
            }
          }
        }
        val task = ActionTask(integer, loaded, viewModel, 7)
        val bufferSize = Flow.bufferSize
        val callback = ConsumerCallback(3, task)
        // Returns the chosen source wrapped together with the ActionTask callback, which receives
        // integer, loaded and the view model.
        return SingleTimeout(1, source, callback)
      }
      2 -> {
        val tracker = firstArg as DragTracker
        val lastChange = secondArg as Ref.ObjectRef<DragChange>
        val delta = thirdArg as Ref.FloatRef
        val axis = fourthArg as ScrollAxis
        val moved = fifthArg as Ref.BooleanRef
        val floatValue = p1 as Float
        // A null change leaves every Ref holder untouched and makes the branch return false.
        val change = DragTracker.findChange(tracker.trackedPointer)
        if (change != null) {
          val trackers = tracker.velocityState as DragVelocity
          // The packed position keeps x in the upper 32 bits and y in the lower 32 bits as float
          // bits, so x feeds the horizontal tracker and y the vertical one, both stamped with the
          // change's uptime.
          val uptime = change.uptime
          val position = change.position
          (trackers.horizontal as AxisTracker).addSample(Float.fromBits((position shr 32).toInt()), uptime)
          (trackers.vertical as AxisTracker).addSample(Float.fromBits((position and 0xffffffffL).toInt()), uptime)
          // Merges the new change into the previous one so lastChange accumulates across calls;
          // the caller reads delta and moved through the shared Ref holders.
          val merged = lastChange.element.combine(change)
          lastChange.element = merged
          delta.element = axis.component(axis.adjust(merged.position))
          // moved is true only when the new axis delta differs from p1 by more than the near-zero
          // tolerance, e.g. delta 5.0 against p1 5.0 gives false.
          moved.element = !FloatChecks.isNearZero(delta.element - floatValue)
        }
        return change != null
      }
      3 -> {
        val holder = firstArg as Holder
        val registry = thirdArg as ResultRegistry
        val key = secondArg as String
        val contract = fourthArg as ResultContract
        val state = fifthArg as UpdatedState
        // The launcher from registration is kept on holder, and the DisposableResult returned
        // below is built over that same holder.
        holder.launcher = registry.register(key, contract, FunctionAdapter(11, state))
        return DisposableResult(3, holder)
      }
      4 -> {
        val navigated = firstArg as Ref.BooleanRef
        val list = secondArg as ArrayList<BackStackEntry>
        val lastIndex = thirdArg as Ref.IntRef
        val navigator = fourthArg as EntryNavigator
        val bundle = fifthArg as Bundle?
        val entry = p1 as BackStackEntry
        // Set before any lookup, so the caller sees the callback ran even when the entry is not in
        // list.
        navigated.element = true
        val indexOf = list.indexOf(entry)
        // Hands over entries from the last consumed index through this entry: with list [A, B, C,
        // D], lastIndex 1 and entry C at index 2, the slice is [B, C] and lastIndex becomes 3.
        // subList needs lastIndex no greater than indexOf + 1, so entries must arrive in list
        // order; an entry not in list passes an empty list and leaves lastIndex as is.
        val list1: List<BackStackEntry> = if (indexOf != -1) {
          val start = lastIndex.element
          val end = indexOf + 1
          val sub = list.subList(start, end)
          lastIndex.element = end
          sub
        } else {
          emptyList()
        }
        navigator.navigate(entry.destination, bundle, entry, list1)
        return Unit
      }
      5 -> {
        val state = firstArg as LibraryState
        val function = secondArg as Function1<Any?, Any?>
        val headerLambda = thirdArg as ComposableLambda
        val function1 = fourthArg as Function1<Any?, Any?>
        val listState = fifthArg as ListState
        val scope = p1 as ListScope
        // Items are added as header, filters, collection rows, the caller's items from function,
        // then footer, and that call order is the order they appear in the list.
        val header = HeaderContent(headerLambda, function1, state, listState, 1)
        ListScope.item(scope, "header", ComposableLambda(header, true, -790554387), 2)
        val viewItem = state.viewItem
        if (viewItem != null) {
          // All three click forwarders wrap the same function1 and differ only by their integer
          // argument.
          val onCollectionClick = ClickForwarder(function1, 9)
          val onThreeDotMenuClick = ClickForwarder(function1, 10)
          val onFilterSelected = ClickForwarder(function1, 11)
          val filters = ListItemContent(2, viewItem, onFilterSelected)
          ListScope.item(scope, null, ComposableLambda(filters, true, -486304075), 3)
          val size = viewItem.items.size
          val rows = HomeSectionLambda(viewItem, onCollectionClick, onThreeDotMenuClick, 4)
          // Adds one row per entry in viewItem.items; with a null viewItem only the header, the
          // caller's items and the footer are added.
          ListScope.items(scope, size, null, ComposableLambda(rows, true, -1682585154), 6)
        }
        function.invoke(scope)
        ListScope.item(scope, null, FooterContent.bottomItem, 3)
        return Unit
      }
      6 -> {
        val recorder = firstArg as SessionRecorder
        val title = secondArg as String
        val progressId = thirdArg as String?
        val startTime = fourthArg as Timestamp
        val endTime = fifthArg as Timestamp
        val pair = p1 as Pair<*, *>
        // pair.first gates any recording, returning the empty completable when false; pair.second
        // then chooses between the Google Fit path and the local sessionWriter path.
        val booleanValue = pair.first as Boolean
        val booleanValue1 = pair.second as Boolean
        var completable: Completion = CompletableEmpty.instance
        if (booleanValue) {
          if (booleanValue1) {
            val writer = recorder.googleFitWriter
            val context = writer.context
            val hasAccess: Boolean
            // Below SDK 29 only the signed-in account and its fitness permissions decide access;
            // from SDK 29 the ACTIVITY_RECOGNITION check must also return 0, otherwise access is
            // false.
            if (Build.VERSION.SDK_INT < 29
                || f_2.a(context, "android.permission.ACTIVITY_RECOGNITION") == 0) {
              val account = FitAccounts.lastSignedInAccount(context)
              hasAccess = account != null && FitAccounts.hasPermissions(account, writer.fitnessOptions())
            } else {
              hasAccess = false
            }
            // Without access nothing is written and the empty completable is returned, not an
            // error.
            if (!hasAccess) {
              completable = CompletableEmpty.instance
            } else {
              // Only a start strictly before end builds a session; equal or reversed times fall
              // through to the log line and return the empty completable.
              if (startTime.compareTo(endTime) < 0) {
                val length = title.length
                // Titles of up to 100 characters pass; 101 or more throws
                // IllegalArgumentException.
                if (!(length <= 100)) {
                  val message = String.format("Session name cannot exceed %d characters", 100)
                  throw IllegalArgumentException(message)
                }
                // progressId must be non-null and contain at least one non-blank character.
                Requirements.checkTrue(progressId != null && TextUtils.getTrimmedLength(progressId) > 0)

                // Finds the activity index for meditation, falling back to 4.
                var activityIndex = 0
                while (true) {
                  // Only indexes 0 to 123 are checked, so names must hold at least 124 entries for
                  // the scan to reach the fallback.
                  if (activityIndex >= 124) {
                    activityIndex = 4
                    break
                  }
                  if (ActivityNames.names[activityIndex].equals("meditation")) {
                    break
                  }
                  activityIndex++
                }
                val kind = ActivityKind.forId(activityIndex)
                val kindId = kind.id
                // A restricted id is allowed only when the kind is SLEEP; any other restricted
                // kind throws with the index in the message.
                if (ActivityKind.restrictedIds.contains(kindId)) {
                  val isSleep = kind.equals(ActivityKind.SLEEP)
                  if (!isSleep) {
                    val message = FormatHelpers.concatWithInt(activityIndex, "Unsupported session activity type ", ".")
                    throw IllegalArgumentException(message)
                  }
                }
                val startEpoch = startTime.toEpochMillis()
                val unit = TimeUnit.MILLISECONDS
                // startEpoch must be above 0 and endEpoch at least 0; converting MILLISECONDS to
                // MILLISECONDS leaves both values unchanged.
                Requirements.checkWithMessage("Start time should be positive.", startEpoch > 0L)
                val startMillis = unit.toMillis(startEpoch)
                val endEpoch = endTime.toEpochMillis()
                Requirements.checkWithMessage("End time should be positive.", endEpoch >= 0L)
                val endMillis = unit.toMillis(endEpoch)
                // duration is end minus start in milliseconds, positive here because start was
                // already checked to be before end.
                val duration: Long? = unit.toMillis(endTime.toEpochMillis() - startTime.toEpochMillis())
                Requirements.checkWithMessage("Start time should be specified.", startMillis > 0L)
                Requirements.checkWithMessage("End time should be later than start time.",
                    endMillis == 0L || endMillis > startMillis)
                // The session id is progressId when given, otherwise title followed by
                // startMillis, e.g. title Calm and startMillis 1000 give Calm1000.
                val sName = if (progressId == null) {
                  val length1 = startMillis.toString().length
                  val capacity = title.length + length1
                  StringBuilder(capacity).append(title).append(startMillis).toString()
                } else {
                  progressId
                }
                val session = DataPointCore(startMillis, endMillis, title, sName, "Meditation", activityIndex, null, duration)
                val builder = y_2(13)
                builder.c = session
                Requirements.checkWithMessage("Must specify a valid end time, cannot insert a continuing session.",
                    unit.convert(endMillis, unit) != 0L)
                val dataSets = builder.b as ArrayList<DataSet>
                // Each data point from the builder's data sets, then each of its loose data
                // points, goes through Q and O before the request is built.
                val iterator = dataSets.iterator()
                while (iterator.hasNext()) {
                  for (point in Collections.unmodifiableList(iterator.next().c)) {
                    builder.Q(point as DataPoint)
                    builder.O(point)
                  }
                }
                val dataPoints = builder.d as ArrayList<DataPoint>
                for (point in dataPoints) {
                  builder.Q(point)
                  builder.O(point)
                }
                val request = SessionRequest(builder.c as DataPointCore, dataSets, dataPoints, null)
                // The account is looked up again; if nobody is signed in at this point, the branch
                // returns the empty completable instead of inserting.
                val account1 = FitAccounts.lastSignedInAccount(context) ?: return CompletableEmpty.instance
                val insertTask = SessionInsertTask(writer, account1, request, 8)
                // The insert work is returned directly here, bypassing the shared return at the
                // end of the branch.
                completable = CompletableFromSingle(0, insertTask)
                return completable
              }
              Logger2.instance.log(
                "Skipping Google Fit session: startTime ($startTime) is not before endTime ($endTime)")

              completable = CompletableEmpty.instance
            }
          } else {
            // With pair.second false the session goes to the local sessionWriter with title and
            // the time range; progressId is not used on this path.
            val sessionWriter = recorder.sessionWriter
            val action = ActionBuilder(sessionWriter, title, startTime, endTime, 5)
            completable = CompletableFunction(action, 0)
          }
        }
        return completable
      }
      7 -> {
        val map = firstArg as Map<*, *>
        val function = thirdArg as Function1<Any?, Any?>
        val impl = fourthArg as AppsFlyerLoggerImpl
        val map1 = fifthArg as Map<*, *>
        val pair = p1 as Pair<*, *>
        // Delegates entirely to AppsFlyerLoggerImpl.handleEventPair, passing secondArg through
        // without a cast.
        return AppsFlyerLoggerImpl.handleEventPair(map, secondArg, function, impl, map1, pair)
      }
      8 -> {
        val cursorState = firstArg as CursorState
        val offsetMap = secondArg as OffsetMap
        val value = thirdArg as FieldValue
        val fieldState = fourthArg as InputFieldState
        val brush = fifthArg as BrushSpec
        val drawer = p1 as ContentDrawer
        // The field content is drawn first so the cursor line paints over it.
        drawer.drawContent()
        val alpha = cursorState.cursorAlpha.currentValue()
        // A fully transparent cursor skips all layout lookup and line drawing.
        if (alpha != 0.0f) {
          val selection = value.selection
          val emptyRange = RangeDefaults.empty
          // The upper 32 bits of selection are mapped into transformed-text offsets before the
          // layout is asked for the cursor rectangle.
          val offset = offsetMap.toTransformed((selection shr 32).toInt())
          val layoutResult = fieldState.layoutResult()
          // Without a layout result the rect is all zeros, so the line has zero height and sits at
          // the left edge.
          val rect = if (layoutResult != null) layoutResult.layout.cursorRect(offset) else Bounds(0.0f, 0.0f, 0.0f, 0.0f)
          var thickness = Math.floor(drawer.toPx(CursorThickness.value).toDouble()).toFloat()
          // Thickness is floored to whole pixels and never drops below 1.
          if (thickness < 1.0f) {
            thickness = 1.0f
          }
          // Keeps the cursor line inside the canvas and aligned to whole pixels.
          val left = rect.left
          var halfWidth = thickness / 2
          var x = left + halfWidth
          // The upper 32 bits of the canvas size hold its width, so x is capped at width minus
          // halfWidth.
          val maxX = Float.fromBits((drawer.canvasScope.size() shr 32).toInt()) - halfWidth
          if (x > maxX) {
            x = maxX
          }
          // From here halfWidth holds the clamped centre: x when it is at least halfWidth,
          // otherwise halfWidth itself as the lower bound.
          if (!(x < halfWidth)) {
            halfWidth = x
          }
          val lineX: Float
          // Odd thickness centres on a pixel middle and even thickness on a pixel edge: thickness
          // 3 and left 10 give x 11.5 and lineX 11.5, while thickness 2 and left 10.3 give x 11.3
          // and lineX 11.0.
          if ((thickness.toInt() % 2) == 1) {
            lineX = Math.floor(halfWidth.toDouble()).toFloat() + 0.5f
          } else {
            lineX = Math.rint(halfWidth.toDouble()).toFloat()
          }
          val top = rect.top
          // Packs x into the upper and y into the lower 32 bits, the same float-bit layout read
          // above, giving a vertical line from rect top to rect bottom.
          val start = (lineX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
          val bottom = rect.bottom
          val end = (lineX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
          LineDrawing.drawLine(drawer, brush, start, end, thickness, alpha, 432)
        }
        return Unit
      }
      9 -> {
        val landerState = firstArg as LanderState
        val function = secondArg as Function1<Any?, Any?>
        val function1 = thirdArg as Function1<Any?, Any?>
        val function2 = fourthArg as Function1<Any?, Any?>
        val function3 = fifthArg as Function1<Any?, Any?>
        val scope = p1 as ListScope
        // The top item, then primary items, then secondary items are added in that order, which
        // sets their order in the list.
        ListScope.item(scope, null, ContentScreensKt.topItem, 3)
        val list = landerState.primaryItems()
        val label = ItemLabel(0)
        val size = list.size
        // Each list gets its own ItemFactory, ItemGroup and label built from that list; primary
        // rows receive function and function1, secondary rows receive landerState, function2 and
        // function3.
        val keyFactory = ItemFactory(23, label, list)
        val group = ItemGroup(list, 20)
        val itemContent = ListItemContent2(list, function, function1, 4)
        val content = ComposableLambda(itemContent, true, 802480018)
        // scope must be a ListContent, since addItems is called on it directly rather than through
        // ListScope.
        val listContent = scope as ListContent
        listContent.addItems(size, keyFactory, group, content)
        val list1 = landerState.secondaryItems()
        val label1 = ItemLabel(1)
        val size1 = list1.size
        val keyFactory1 = ItemFactory(24, label1, list1)
        val group1 = ItemGroup(list1, 21)
        val itemContent1 = ItemListLambda(list1, landerState, function2, function3)
        listContent.addItems(size1, keyFactory1, group1, ComposableLambda(itemContent1, true, 802480018))
        return Unit
      }
      else -> {
        val value = firstArg as FieldValue
        val controller = secondArg as FieldController
        val options = thirdArg as InputOptions
        val handler = fourthArg as InputHandler
        val function = fifthArg as Function1<Any?, Any?>
        val binding = p1 as FieldBinding
        // value, options, handler and the change callback are always copied, while density,
        // layoutDirection and keyboardController all become null when controller has no node.
        val node = controller.node
        binding.fieldValue = value
        binding.options = options
        binding.handler = handler
        binding.onValueChange = function
        binding.density = node?.density
        binding.layoutDirection = node?.layoutDirection
        binding.keyboardController = if (node != null) NodeLocals.currentValueOf(node, Locals.keyboardController) as KeyboardController? else null
        return Unit
      }
    }
  }
}
