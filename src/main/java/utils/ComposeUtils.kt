/*
 * Gathers unrelated static helpers around one abstract callback class: JSON conversion between
 * org.json values and plain maps and lists, a queue drain driven by a request counter, an RxJava
 * bridge for a flow, slot-table trace walkers, view pooling cleanup, a navigation argument check,
 * and a set of Compose screens. The JSON helpers call one another recursively: jsonToMap and
 * jsonObjectToMap feed fromJson, toJsonString feeds writeJson, and truncateObject and
 * truncateArray recurse into each other. Every composable here follows the same restart-group
 * protocol: it builds a dirty mask from changed, runs or skips its body, then registers a restart
 * lambda so the runtime can call it again with the same arguments. panelScreen hands off to
 * panelPreview or panelContent, which both end in PanelScreens.panel, and notificationToggles
 * calls toggleRow once per preference.
 */
package utils

import android.support.v4.media.session.y_2
import android.view.View
import animation.ColorAnimations
import animation.EnterAnimation
import animation.ExitAnimation
import animation.Visibility
import basictext.AutoSizes
import basictext.BasicTexts
import brushes.Brushes
import buttons.Buttons
import checklambdas.CheckedChangeHandler
import clicklambdas.ClickHandler
import colorlambdas.ColorProducerLambda
import colors.ColorLocals
import colors.ColorPalette
import com.bumptech.glide.f_2
import app.functions.CommonUtils
import composeext.FlowStates
import composeext.Icons
import composehelpers.ComposeHelpers
import app.window.transition.ContentLambda
import contentlambdas.PreviewRestartLambda
import coroutines.Contexts
import delegation.ClientCall
import delegation.DelegatedCall
import delegation.DelegatedRequest
import delegation.DelegatedResponse
import density.Density
import dividers.Dividers
import emptylambdas.EmptyAction
import flowinterop.Conversions
import flows.BackpressureState
import flows.BridgedObservable
import flows.FlowBridge
import foundation.Foundation
import foundation.NodeHelpers
import gradientlambdas.GradientRestart
import graphics.Color
import di.factories.ColorFilter
import graphics.ColorProducer
import graphics.Shape
import graphics.Shapes
import iconlambdas.IconRestart
import injection.Injection
import intmaps.GroupOffset
import itemlambdas.ItemRestart
import java.io.IOException
import java.util.ArrayDeque
import lambdacompose.ComposableContent
import lambdacompose.ComposableContents
import layout.Arrangements
import layout.Boxes
import layout.ColumnScopeImpl
import layout.Columns
import layout.InsetsAccess
import layout.InsetsHolder
import layout.LayoutModifiers
import layout.LayoutWeight
import layout.PaddingValues
import layout.Rows
import layout.Sizing
import logging.DebugLog
import material.BarDimensions
import material.Texts
import measure.ContentScales
import messagelambdas.MessageRestart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import modifiers.Modifier
import modifiers.ModifierMaterializer
import navargs.Argument
import app.flow3.Navigator
import notificationsettings.NotificationPreferencesViewItem
import onboardingpage.PageViewItem
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer
import org.quasania.android.R
import overlaylambdas.OverlayRestart
import panel.PanelCallback
import panel.PanelSelection
import panel.PanelState
import panel.PanelToggles
import panel.PanelViewModel
import panelactions.PanelAction
import panelactions.PanelPreviewRestart
import panelui.PanelScreens
import platform.InspectionMode
import platform.PlatformLocals
import platform.PoolingListener
import app.ui.compose9.Preconditions
import preferencelambdas.PreferencesRestart
import previewlambdas.PreviewCallback
import qualifiers.TypeQualifier
import reactive.Flowables
import reactive.Observable
import resources.Painters
import restartlambdas.PanelRestart
import restartlambdas.PanelScreenRestart
import restartlambdas.ToggleRowRestart
import androidx.compose.runtime.Composer
import runtime.CompositionReference
import runtime.EmptyValues
import runtime.GroupKeys
import androidx.compose.runtime.MutableState
import runtime.ReferenceHolder
import runtime.ReferenceKey
import runtime.Updater
import schedulerdispatch.SchedulerDispatcher
import io.reactivex.rxjava3.schedulers.Schedulers
import sectionlambdas.SectionRestart
import sections.Sections
import sequences.SequenceBuilders
import slots.SlotReader
import slots.SlotWriter
import slottrace.SourceInfoCollector
import statelambdas.StateScreenRestart
import statescreen.LoadedState
import statescreen.LoadingState
import statescreen.ScreenState
import statescreen.StateViewModel
import statescreenui.StateScreens
import streams.Subscriber
import text.TextStyle
import textalign.TextAlignment
import theme.DimensionLocals
import theme.Dimensions
import theme.Typography
import theme.TypographyLocals
import togglelambdas.ToggleHandler
import toggles.Toggles
import traces.TraceCollector
import uinode.UiNode
import androidx.compose.ui.node.ComposeUiNode
import units.TextUnits
import viewmodellambdas.ViewModelAction
import viewmodelowner.OwnerLocals
import viewmodels.ExtrasHelper
import viewmodels.ViewModelResolver
import viewsequence.DescendantsBlock
import visibility.VisibilityLocals
import visibility.VisibilityState
import visibilitylambdas.VisibilityRestart

/**
 * Subclasses must supply the five abstract callbacks; the open hooks below either return 0 or do
 * nothing unless overridden. The companion object holds static helpers that never touch an
 * instance of this class.
 */
public abstract class ComposeUtils {
    public abstract fun onViewPosition(view: View?, x: Int, y: Int)

    public abstract fun onViewReleased(view: View?, xVelocity: Float, yVelocity: Float)

    public abstract fun canHandle(index: Int, view: View?): Boolean

    public abstract fun clampFirst(value: Int, view: View?): Int

    public abstract fun clampSecond(value: Int, view: View?): Int

    /**
     * Default ignores view and returns 0; subclasses override it only when they need a per-view
     * value.
     */
    public open fun viewRange(view: View?): Int {
        return 0
    }

    public open fun range(): Int {
        return 0
    }

    /**
     * No-op by default, like onIndex and onViewChosen, so a subclass overrides only the hooks it
     * reacts to.
     */
    public open fun onEdge(first: Int, second: Int) {
    }

    public open fun onIndex(index: Int) {
    }

    public open fun onViewChosen(view: View?, index: Int) {
    }

    public abstract fun onStateChanged(state: Int)

    companion object {
        // Parses the text into a JSONObject and converts it with jsonObjectToMap, so nested
        // objects become HashMaps, arrays become ArrayLists and JSON null becomes Kotlin null. Any
        // JSONException from parsing or conversion is rethrown as IOException with the
        // JSONException as cause; text whose top level is not an object, such as "[1]", fails at
        // parsing.
        @JvmStatic
        @Throws(IOException::class)
        fun jsonToMap(json: String): HashMap<String, Any?> {
            try {
                return jsonObjectToMap(JSONObject(json))
            }
            catch (e: JSONException) {
                throw IOException(e)
            }
        }

        // Drains the queue while requests remain; the sign bit of the request counter marks completion.
        @JvmStatic
        fun drainQueue(requested: Long, subscriber: Subscriber<Any?>, queue: ArrayDeque<Any?>, state: BackpressureState, cancelState: BackpressureState): Boolean {
            // Returns true once the subscriber has been completed or the drain stopped on
            // cancellation, and false when all requested items were emitted and the request count
            // dropped to zero, so the caller must wait for more requests. The low 63 bits of the
            // counter hold the outstanding request count; emitted starts at the counter's sign bit
            // so it equals current exactly when that count is used up. Example: requested =
            // MIN_VALUE or 3 gives emitted = MIN_VALUE, and three onNext calls raise emitted to
            // MIN_VALUE or 3, equal to current.
            var current = requested
            var emitted = current and Long.MIN_VALUE
            while (true) {
                // Items are still owed here: poll one and emit it, or complete the subscriber when
                // poll returns null because the queue ran dry.
                if (emitted != current) {
                    // A non-fatal exception from reading the cancelled flag counts as cancellation
                    // and ends the loop through the return true at the bottom; fatal errors are
                    // rethrown by rethrowIfFatal.
                    val cancelled: Boolean = try {
                        cancelState.cancelled
                    }
                    catch (throwable: Throwable) {
                        CommonUtils.rethrowIfFatal(throwable)
                        true
                    }
                    if (!cancelled) {
                        val item = queue.poll()
                        if (item == null) {
                            subscriber.onComplete()
                            return true
                        }
                        subscriber.onNext(item)
                        emitted += 1L
                        continue
                    }
                } else {
                    // Every requested item has been emitted; an empty queue still completes the
                    // subscriber at once, without waiting for new demand.
                    val cancelled: Boolean = try {
                        cancelState.cancelled
                    }
                    catch (throwable: Throwable) {
                        CommonUtils.rethrowIfFatal(throwable)
                        true
                    }
                    if (!cancelled) {
                        if (queue.isEmpty()) {
                            subscriber.onComplete()
                            return true
                        }
                        // Re-reads the shared counter; if another thread added requests meanwhile,
                        // current no longer equals emitted and the next pass keeps emitting
                        // without subtracting anything.
                        current = state.get()
                        if (current == emitted) {
                            // Subtracts only the emitted count and keeps the sign bit, so requests
                            // added concurrently survive. Example: state MIN_VALUE or 3 minus 3
                            // leaves MIN_VALUE or 0, whose low bits are zero, so the method
                            // returns false; had 2 more been added first, the result is MIN_VALUE
                            // or 2 and emitted resets to MIN_VALUE.
                            current = state.addAndGet(-(emitted and Long.MAX_VALUE))
                            if ((Long.MAX_VALUE and current) == 0L) {
                                return false
                            }
                            emitted = current and Long.MIN_VALUE
                        }
                        continue
                    }
                }
                // Reached only when the cancelled flag is true or could not be read; items left in
                // the queue are not emitted.
                return true
            }
        }

        // Builds a DelegatedCall on the same client whose request and response wrap those of call
        // and point back to it. The back-references are assigned after construction because each
        // wrapper needs the call object first. Headers come from the wrapped call's response and
        // are handed to the new response together with content; response() is read twice, once for
        // headers and once for the wrapper.
        @JvmStatic
        fun wrapWithContent(call: ClientCall, content: Function1<Any?, Any?>): DelegatedCall {
            val headers = call.response().headers()
            val client = call.client
            val delegatedCall = DelegatedCall(client)
            val request = call.request()
            val delegatedRequest = DelegatedRequest(delegatedCall, request)
            delegatedCall.request = delegatedRequest
            val response = call.response()
            val delegatedResponse = DelegatedResponse(delegatedCall, response, content, headers)
            delegatedCall.response = delegatedResponse
            return delegatedCall
        }

        // Scalars are written without a JSONStringer: null becomes the literal null, strings are
        // quoted and escaped by JSONObject.quote, and booleans become true or false. Anything
        // else, typically a Map or a Collection, goes through writeJson.
        @JvmStatic
        @Throws(IOException::class)
        fun toJsonString(value: Any?): String {
            if (value == null) {
                return "null"
            }
            if (value is String) {
                return JSONObject.quote(value)
            }
            if (value is Number) {
                // JSONObject.numberToString throws JSONException for NaN and infinite values; that
                // is surfaced as IOException with a message naming the number case.
                try {
                    return JSONObject.numberToString(value)
                }
                catch (e: JSONException) {
                    throw IOException("Could not serialize number", e)
                }
            }
            if (value is Boolean) {
                if (value) {
                    return "true"
                }
                return "false"
            }
            try {
                // Each call uses a fresh JSONStringer, so a failure midway returns no partial
                // text; stringer errors such as a null map key become IOException.
                val stringer = JSONStringer()
                writeJson(value, stringer)
                return stringer.toString()
            }
            catch (e: JSONException) {
                throw IOException("Failed to serialize JSON", e)
            }
        }

        // Depth-first serialization: maps become JSON objects and collections become JSON arrays,
        // with entries written recursively in each container's own iteration order. Every other
        // value, null included, is handed to stringer.value. Keys are cast to String, so a
        // non-String key throws ClassCastException rather than JSONException.
        @JvmStatic
        @Throws(JSONException::class)
        fun writeJson(value: Any?, stringer: JSONStringer) {
            if (value is Map<*, *>) {
                stringer.`object`()
                for (entry in value.entries) {
                    stringer.key(entry.key as String?)
                    writeJson(entry.value, stringer)
                }
                stringer.endObject()
                return
            }
            if (value is Collection<*>) {
                stringer.array()
                for (item in value) {
                    writeJson(item, stringer)
                }
                stringer.endArray()
                return
            }
            // Leaf values go to JSONStringer.value, which rejects non-finite doubles with
            // JSONException; that propagates to toJsonString as IOException.
            stringer.value(value)
        }

        // Turns the flow produced by call.M() into an Observable whose upstream work is dispatched
        // on RxJava's io scheduler, through a SchedulerDispatcher added to an empty coroutine
        // context. The built observable is cast to BridgedObservable, so a different result type
        // from MergedSource.build fails with ClassCastException.
        @JvmStatic
        fun callToObservable(call: y_2): BridgedObservable {
            val scheduler = Schedulers.io()
            val flow = call.M()
            val dispatcher = SchedulerDispatcher(scheduler)
            val converters = Conversions.converters
            val bridge = FlowBridge(1, flow, Contexts.empty.plus(dispatcher))
            val bufferSize = Flowables.bufferSize
            val observable: Observable = operators.MergedSource(8, bridge).build()
            return observable as BridgedObservable
        }

        // Collects source information from the given group up through its parents.
        @JvmStatic
        fun readerTrace(reader: SlotReader, group: Int, key: Int?): ArrayList<*> {
            // Walks from group to the root and adds one entry per group with its key, its object
            // key or EmptyValues.empty, and its source info. The last argument of each add is key
            // for the starting group and, for each ancestor, the anchor of the child visited just
            // before it. Example: group 7 with parent 2 and grandparent -1 adds 7 with key, then 2
            // with anchor(7), and the loop ends when index becomes -1.
            var index = group
            var previous: Any? = key
            val collector: TraceCollector = SourceInfoCollector(0, reader)
            var parent = reader.parent(index)
            var anchor = reader.anchor(index)
            while (index >= 0) {
                val objectKey = if (reader.hasObjectKey(index)) reader.keyObject(reader.groups, index) else EmptyValues.empty
                collector.add(reader.groupKey(index), objectKey, reader.table.sourceInfo(index), previous)
                // Parent and anchor are read one level ahead so each ancestor receives its child's
                // anchor; once parent is negative, index takes that value and the loop ends.
                if (parent >= 0) {
                    val parentAnchor = reader.anchor(parent)
                    val grandParent = reader.parent(parent)
                    val childAnchor = anchor
                    anchor = parentAnchor
                    index = parent
                    parent = grandParent
                    previous = childAnchor
                    continue
                }
                index = parent
                previous = anchor
            }
            return collector.entries
        }

        // Truncates string values longer than 1024 characters, recursing into nested objects and arrays.
        @JvmStatic
        @Throws(JSONException::class)
        fun truncateArray(array: JSONArray): JSONArray {
            // Edits the array in place and returns the same instance: strings over 1024 characters
            // are cut to their first 1024, objects go through truncateObject and nested arrays
            // recurse. Types are matched by exact class, so subclasses of JSONObject or JSONArray
            // and non-string scalars stay as they are. No cap on element count applies here,
            // unlike the property cap in truncateObject. Example: a 1500-character string becomes
            // its first 1024 characters, while a 10-character string is put back unchanged.
            val length = array.length()
            for (i in 0 until length) {
                val item = array.get(i)
                if (item.javaClass == String::class.java) {
                    var s = item as String
                    if (s.length > 1024) {
                        s = s.substring(0, 1024)
                    }
                    array.put(i, s)
                }
                else if (item.javaClass == JSONObject::class.java) {
                    // A nested object with more than 1024 properties makes truncateObject throw
                    // IllegalArgumentException out of this method.
                    array.put(i, truncateObject(item as JSONObject))
                }
                else if (item.javaClass == JSONArray::class.java) {
                    val nested = item as JSONArray
                    truncateArray(nested)
                    array.put(i, nested)
                }
            }
            return array
        }

        // Null input yields a new empty object; otherwise the same object is edited in place and
        // returned. More than 1024 properties is rejected before any value is touched, then every
        // string value over 1024 characters is shortened and nested objects and arrays are
        // truncated recursively. Example: 1025 properties throws at once, while 1024 properties
        // each holding a 2000-character string are all cut to 1024 characters.
        @JvmStatic
        fun truncateObject(json: JSONObject?): JSONObject {
            if (json == null) {
                return JSONObject()
            }
            if (json.length() > 1024) {
                throw IllegalArgumentException("Too many properties (more than 1024) in JSON")
            }
            val iterator = json.keys()
            while (iterator.hasNext()) {
                val key = iterator.next() as String
                // Any JSONException while reading or writing a value becomes
                // IllegalArgumentException with a fixed message and no cause attached.
                try {
                    val value = json.get(key)
                    if (value.javaClass == String::class.java) {
                        var s = value as String
                        if (s.length > 1024) {
                            s = s.substring(0, 1024)
                        }
                        // put on a key already present replaces only its value, so the set of keys
                        // being iterated does not change.
                        json.put(key, s)
                        continue
                    }
                    if (value.javaClass == JSONObject::class.java) {
                        json.put(key, truncateObject(value as JSONObject))
                        continue
                    }
                    if (value.javaClass == JSONArray::class.java) {
                        val array = value as JSONArray
                        truncateArray(array)
                        json.put(key, array)
                    }
                }
                catch (e: JSONException) {
                    throw IllegalArgumentException("JSON parsing error. Too long (> 1024 chars) or invalid JSON")
                }
            }
            return json
        }

        // Converts an org.json value into plain collections: JSONObject becomes a HashMap through
        // jsonObjectToMap, JSONArray becomes an ArrayList sized to its length with each element
        // converted recursively, JSONObject.NULL becomes null, and strings, numbers and booleans
        // pass through unchanged. Example: [1, {"a": null}] becomes a list holding 1 and a map
        // from "a" to null.
        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(value: Any): Any? {
            if (value is JSONObject) {
                return jsonObjectToMap(value)
            }
            if (value is JSONArray) {
                val list = ArrayList<Any?>(value.length())
                for (i in 0 until value.length()) {
                    list.add(fromJson(value.get(i)))
                }
                return list
            }
            return if (value == JSONObject.NULL) null else value
        }

        // Pre-sizes a HashMap to the property count and converts every value with fromJson, so
        // nesting of any depth turns into maps and lists; key order is not kept because HashMap
        // has none.
        @JvmStatic
        @Throws(JSONException::class)
        fun jsonObjectToMap(json: JSONObject): HashMap<String, Any?> {
            val map = HashMap<String, Any?>(json.length())
            val iterator = json.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                map.put(key, fromJson(json.get(key)))
            }
            return map
        }

        // Shows content with animated enter and exit transitions driven by the visible flag of the
        // VisibilityState found in VisibilityLocals.localVisibility, so callers supply only the
        // animations. Bit 1 of defaults marks modifier as omitted; its flag slot is then set to 6
        // and Modifier is used in the body. content gets no change check here, so its slot bits
        // come only from the caller's changed value.
        @JvmStatic
        fun visibleContent(modifier: Modifier?, enter: EnterAnimation, exit: ExitAnimation, content: ComposableContent, composer: Composer, changed: Int, defaults: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-1684738850)
            val modifierDefault = defaults and 1
            // Dirty mask in Compose's changed-flag layout: a low force bit, then three bits per
            // parameter, where 4 in a parameter's slot means its value differs from the last
            // composition and 2 means it is the same. Example: a changed enter and an unchanged
            // exit put 32 and 128 into their slots.
            val dirty = (if (modifierDefault != 0) changed or 6 else (if (impl.changed(modifier)) 4 else 2) or changed) or (if (impl.changed(enter)) 32 else 16) or (if (impl.changed(exit)) 256 else 128)
            val actualModifier: Modifier?
            if ((dirty and 0x16db) == 1170 && impl.skipping) {
                // Reached only when the masked flags equal 1170 and the composer may skip; the
                // modifier passed in is kept for the restart lambda.
                impl.skipToGroupEnd()
                actualModifier = modifier
            } else {
                if (modifierDefault != 0) {
                    actualModifier = Modifier
                } else {
                    actualModifier = modifier
                }
                // Shifting dirty left by 3 moves each parameter's flags up one slot, because
                // modifier, enter and exit are the callee's second to fourth arguments after the
                // visible flag; the 0x1ff0 mask drops content's shifted slot, and 0x30000 sets the
                // slot of content, the callee's sixth argument, instead.
                Visibility.animatedVisibility((impl.consume(VisibilityLocals.localVisibility) as VisibilityState).visible, actualModifier, enter, exit, null, content, impl, 0x30000 or ((dirty shl 3) and 0x1ff0), 16)
            }
            // endRestartGroup returns null when nothing read in the body can invalidate it;
            // otherwise the lambda stored here lets the runtime rerun this function with the same
            // arguments and the caller's changed and defaults values.
            val restartScope = impl.endRestartGroup()
            if (restartScope == null) {
                return
            }
            restartScope.updateScope(VisibilityRestart(actualModifier, enter, exit, content, changed, defaults))
        }

        // Renders a vertically scrollable column, padded by padding, holding nine toggleRow
        // entries, one per boolean in viewItem, each labeled by a title and description string
        // resource. A parameter's flag slot is computed by change check only when the caller's
        // changed leaves that slot at 0, so callers that already know a parameter's state spare
        // the comparison.
        @JvmStatic
        fun notificationToggles(onToggle: Function1<Any?, Any?>, padding: PaddingValues?, viewItem: NotificationPreferencesViewItem, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-80979804)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (impl.changedInstance(onToggle)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(padding)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(viewItem)) 256 else 128)
            }
            // The body runs unless onToggle, padding and viewItem all read unchanged (masked value
            // 146) and no recomposition is forced by the low bit.
            if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val columnModifier = LayoutModifiers.applyPadding(Foundation.verticalScroll(Modifier, Foundation.rememberScroll(impl), true), padding)
                val columnPolicy = Columns.columnPolicy(Arrangements.top, Alignment.Start, impl, 0)
                val keyHash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(impl, columnModifier)
                UiNode.shared.javaClass
                val factory = ComposeUiNode.nodeFactory
                // Emits the column's layout node: a new node is created while inserting, otherwise
                // the existing one is reused, and then measure policy, composition locals, key
                // hash and modifier are written in that order. The matching endNode after the last
                // row closes it.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater.set(impl, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.set(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater.set(impl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater.apply(impl, ComposeUiNode.applyKeyHash)
                Updater.set(impl, materialized, ComposeUiNode.SetModifier)
                val courseTitle = f_2.a0(impl, R.string.notifications_and_reminders_introductory_course_summaries)
                val courseDescription = f_2.a0(impl, R.string.notifications_and_reminders_introductory_course_summaries_description)
                val courseSummaries = viewItem.courseSummaries
                val toggleChanged = dirty and 0xe
                // Each rememberedValue call reads the next remembered slot, so the nine handlers
                // must be remembered in this same order on every composition. A handler is rebuilt
                // only when onToggle's slot reads 4, meaning changed, or nothing was stored yet.
                var courseHandler = impl.rememberedValue()
                val empty = EmptyValues.empty
                if (toggleChanged == 4 || courseHandler === empty) {
                    // The nine ToggleHandler instances wrap the same onToggle and differ only in
                    // their second argument.
                    courseHandler = ToggleHandler(onToggle, 18)
                    impl.updateRememberedValue(courseHandler)
                }
                // toggleRow is passed 0 as its changed value and works out every flag itself.
                toggleRow(0, impl, courseTitle, courseDescription, courseHandler as Function1<Any?, Any?>, courseSummaries)
                val releasesTitle = f_2.a0(impl, R.string.notifications_and_reminders_new_content_releases)
                val releasesDescription = f_2.a0(impl, R.string.notifications_and_reminders_new_content_releases_description)
                val newContentReleases = viewItem.newContentReleases
                var releasesHandler = impl.rememberedValue()
                if (toggleChanged == 4 || releasesHandler === empty) {
                    releasesHandler = ToggleHandler(onToggle, 19)
                    impl.updateRememberedValue(releasesHandler)
                }
                toggleRow(0, impl, releasesTitle, releasesDescription, releasesHandler as Function1<Any?, Any?>, newContentReleases)
                val educationTitle = f_2.a0(impl, R.string.notifications_and_reminders_product_education)
                val educationDescription = f_2.a0(impl, R.string.notifications_and_reminders_product_education_description)
                val productEducation = viewItem.productEducation
                var educationHandler = impl.rememberedValue()
                if (toggleChanged == 4 || educationHandler === empty) {
                    educationHandler = ToggleHandler(onToggle, 20)
                    impl.updateRememberedValue(educationHandler)
                }
                toggleRow(0, impl, educationTitle, educationDescription, educationHandler as Function1<Any?, Any?>, productEducation)
                val momentsTitle = f_2.a0(impl, R.string.moment)
                val momentsDescription = f_2.a0(impl, R.string.notifications_and_reminders_moments_description)
                val moments = viewItem.moments
                var momentsHandler = impl.rememberedValue()
                if (toggleChanged == 4 || momentsHandler === empty) {
                    momentsHandler = ToggleHandler(onToggle, 21)
                    impl.updateRememberedValue(momentsHandler)
                }
                toggleRow(0, impl, momentsTitle, momentsDescription, momentsHandler as Function1<Any?, Any?>, moments)
                val quotesTitle = f_2.a0(impl, R.string.notifications_and_reminders_quotes)
                val quotesDescription = f_2.a0(impl, R.string.notifications_and_reminders_quotes_description)
                val quotes = viewItem.quotes
                var quotesHandler = impl.rememberedValue()
                if (toggleChanged == 4 || quotesHandler === empty) {
                    quotesHandler = ToggleHandler(onToggle, 22)
                    impl.updateRememberedValue(quotesHandler)
                }
                toggleRow(0, impl, quotesTitle, quotesDescription, quotesHandler as Function1<Any?, Any?>, quotes)
                val myListTitle = f_2.a0(impl, R.string.notification_and_reminders_my_list_reminders)
                val myListDescription = f_2.a0(impl, R.string.notification_and_reminders_my_list_reminders_description)
                val myListReminders = viewItem.myListReminders
                var myListHandler = impl.rememberedValue()
                if (toggleChanged == 4 || myListHandler === empty) {
                    myListHandler = ToggleHandler(onToggle, 23)
                    impl.updateRememberedValue(myListHandler)
                }
                toggleRow(0, impl, myListTitle, myListDescription, myListHandler as Function1<Any?, Any?>, myListReminders)
                val promotionsTitle = f_2.a0(impl, R.string.notifications_and_reminders_promotions)
                val promotionsDescription = f_2.a0(impl, R.string.notifications_and_reminders_promotions_descriptions)
                val promotions = viewItem.promotions
                var promotionsHandler = impl.rememberedValue()
                if (toggleChanged == 4 || promotionsHandler === empty) {
                    promotionsHandler = ToggleHandler(onToggle, 14)
                    impl.updateRememberedValue(promotionsHandler)
                }
                toggleRow(0, impl, promotionsTitle, promotionsDescription, promotionsHandler as Function1<Any?, Any?>, promotions)
                val communityTitle = f_2.a0(impl, R.string.notification_and_reminders_community)
                val communityDescription = f_2.a0(impl, R.string.notification_and_reminders_community_description)
                val community = viewItem.community
                var communityHandler = impl.rememberedValue()
                if (toggleChanged == 4 || communityHandler === empty) {
                    communityHandler = ToggleHandler(onToggle, 15)
                    impl.updateRememberedValue(communityHandler)
                }
                toggleRow(0, impl, communityTitle, communityDescription, communityHandler as Function1<Any?, Any?>, community)
                val collaborationTitle = f_2.a0(impl, R.string.notification_and_reminders_collaboration)
                val collaborationDescription = f_2.a0(impl, R.string.notification_and_reminders_collaboration_description)
                val collaboration = viewItem.collaboration
                var collaborationHandler = impl.rememberedValue()
                if (toggleChanged == 4 || collaborationHandler === empty) {
                    collaborationHandler = ToggleHandler(onToggle, 16)
                    impl.updateRememberedValue(collaborationHandler)
                }
                toggleRow(0, impl, collaborationTitle, collaborationDescription, collaborationHandler as Function1<Any?, Any?>, collaboration)
                val shopTitle = f_2.a0(impl, R.string.notification_and_reminders_shop)
                val shopDescription = f_2.a0(impl, R.string.notification_and_reminders_shop_description)
                val shop = viewItem.shop
                var shopHandler = impl.rememberedValue()
                if (toggleChanged == 4 || shopHandler === empty) {
                    shopHandler = ToggleHandler(onToggle, 17)
                    impl.updateRememberedValue(shopHandler)
                }
                toggleRow(0, impl, shopTitle, shopDescription, shopHandler as Function1<Any?, Any?>, shop)
                // Closes the column node opened above; all nine rows are emitted as its children.
                impl.endNode()
            } else {
                // Skip path: nothing is emitted and the previously composed rows stay as they
                // were.
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                // The restart lambda gets the caller's changed value, not dirty, so flags are
                // recomputed when the runtime reruns this function; its last argument is a
                // constant.
                restartScope.updateScope(PreferencesRestart(onToggle, padding, viewItem, changed, 15))
            }
        }

        // Draws the download-arrow drawable tagged downloadedIcon for tests. Flag slots for
        // modifier, alpha and colorFilter (0xb6) and for the last three parameters (0x192000) are
        // forced to fixed values, so only padding's slot depends on a change check. Bit 8 of
        // defaults marks padding as omitted.
        @JvmStatic
        fun downloadedIcon(modifier: Modifier?, alpha: Float, colorFilter: ColorFilter?, padding: PaddingValues?, contentDescription: String?, style: TextStyle?, fontSize: Long, composer: Composer, changed: Int, defaults: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-1060946274)
            var currentAlpha = alpha
            var currentSize = fontSize
            val baseDirty = changed or 0xb6
            val paddingDefault = defaults and 8
            val initialDirty: Int
            var currentPadding: PaddingValues?
            if (paddingDefault != 0) {
                initialDirty = changed or 0xcb6
                currentPadding = padding
            } else {
                currentPadding = padding
                initialDirty = baseDirty or (if (impl.changed(padding)) 2048 else 1024)
            }
            val dirty = initialDirty or 0x192000
            val actualModifier: Modifier?
            val actualDescription: String?
            val actualFilter: ColorFilter?
            val actualStyle: TextStyle?
            if (impl.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
                impl.startDefaults()
                val iconDirty: Int
                // With the low bit of changed set and stored defaults still valid, the passed
                // arguments are kept. Otherwise every argument but padding is replaced: an
                // accent-tinted filter, the downloaded content description, label typography, 14
                // sp size, plain Modifier and alpha 1; padding falls back to paddingValues only
                // when bit 8 of defaults is set.
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                    // 0x7e380 clears the slots of colorFilter, contentDescription and style, whose
                    // values were settled during defaults, before the flags are forwarded.
                    iconDirty = dirty and 0x7e380.inv()
                    actualModifier = modifier
                    actualFilter = colorFilter
                    actualDescription = contentDescription
                    actualStyle = style
                } else {
                    val tint = (impl.consume(ColorLocals.localColors) as ColorPalette).accent()
                    actualFilter = ColorFilter(tint, 5)
                    currentPadding = if (paddingDefault != 0) LayoutModifiers.paddingValues(0.0F, 0.0F, 3) else currentPadding
                    actualDescription = f_2.a0(impl, R.string.content_description_downloaded)
                    actualStyle = (impl.consume(TypographyLocals.localTypography) as Typography).label
                    iconDirty = dirty and 0x7e380.inv()
                    currentSize = TextUnits.sp(14)
                    actualModifier = Modifier
                    currentAlpha = 1.0F
                }
                impl.endDefaults()
                // Shifting by 6 moves padding's flags two slots up, from the fourth parameter here
                // to the sixth of Icons.icon; the remaining flags are constants.
                Icons.icon(Painters.painterResource(R.drawable.ic_download_arrow, impl, 0), CommonUtils.testTag(actualModifier, "downloadedIcon"), actualDescription, currentAlpha, actualFilter, currentPadding, null, actualStyle, currentSize, impl, ((iconDirty shl 6) and 0x70000) or 0x6000c08, 64)
            } else {
                impl.skipToGroupEnd()
                actualModifier = modifier
                actualDescription = contentDescription
                actualStyle = style
                actualFilter = colorFilter
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                // The restart lambda captures the values settled above, not the raw arguments,
                // together with the caller's changed and defaults.
                restartScope.updateScope(IconRestart(actualModifier, currentAlpha, actualFilter, currentPadding, actualDescription, actualStyle, currentSize, changed, defaults, 1))
            }
        }

        // Shows a section titled by the email preferences string whose click and body both route
        // through handleEvent, the body being built from viewItem. modifier's slot is fixed to 6
        // instead of compared, and the body always passes Modifier; the argument is kept only on
        // the skip path for the restart lambda.
        @JvmStatic
        fun emailPreferencesSection(modifier: Modifier?, handleEvent: Function1<Any?, Any?>, viewItem: NotificationPreferencesViewItem, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-1481830375)
            val dirty = changed or 6 or (if (impl.changedInstance(handleEvent)) 32 else 16) or (if (impl.changed(viewItem)) 256 else 128)
            val actualModifier: Modifier?
            if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val title = f_2.a0(impl, R.string.notifications_and_reminders_email_preferences)
                // (dirty and 0x70) == 32 means handleEvent's slot reads changed, which rebuilds
                // the click handler; otherwise the remembered handler keeps its identity across
                // recompositions.
                val handlerChanged = (dirty and 0x70) == 32
                var onClick = impl.rememberedValue()
                if (handlerChanged || onClick === EmptyValues.empty) {
                    onClick = ClickHandler(handleEvent, 23)
                    impl.updateRememberedValue(onClick)
                }
                val clickAction = onClick as Function0<Any?>
                // The body is a ContentLambda holding viewItem and handleEvent, wrapped by
                // ComposableContents.remember under a fixed key.
                val content = ComposableContents.remember(2102417538, ContentLambda(27, viewItem, handleEvent), impl)
                val emptyModifier = Modifier
                Sections.section(emptyModifier, title, 0L, null, clickAction, null, content, impl, 1572870, 44)
                actualModifier = emptyModifier
            } else {
                impl.skipToGroupEnd()
                actualModifier = modifier
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(SectionRestart(actualModifier, changed, handleEvent, viewItem, 29))
            }
        }

        // Draws a full-width box whose height spans the status bar plus the bar height, filled
        // with a vertical gradient of color from fully opaque to 64% alpha, and, when borderAlpha
        // is positive, covered by a flat layer of the palette background at that alpha.
        @JvmStatic
        fun gradientHeader(color: Long, borderAlpha: Float, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(1921458137)
            val dirty = (if (impl.changed(color)) 4 else 2) or changed or (if (impl.changed(borderAlpha)) 32 else 16)
            if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val density = impl.consume(PlatformLocals.localDensity) as Density
                val insetInstances = InsetsHolder.instances
                // The status-bar inset is in pixels, so the bar height is converted to pixels
                // before adding and the sum back to dp. Example: density 2, a 48 px inset and a 56
                // dp bar give 48 + 112 = 160 px, which is 80 dp.
                val height = density.toDp(InsetsAccess.current(impl).statusBars.top(density) + density.toPx(BarDimensions.height))
                val emptyModifier = Modifier
                val boxModifier = Sizing.fillMaxWidth(emptyModifier, 1.0F)
                val boxPolicy = Boxes.boxPolicy(Alignment.TopStart, false)
                val keyHash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(impl, boxModifier)
                UiNode.shared.javaClass
                val factory = ComposeUiNode.nodeFactory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater.set(impl, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.set(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater.set(impl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater.apply(impl, ComposeUiNode.applyKeyHash)
                Updater.set(impl, materialized, ComposeUiNode.SetModifier)
                val gradientModifier = Sizing.height(Sizing.fillMaxWidth(emptyModifier, 1.0F), height)
                val colorStops = arrayOfNulls<Color>(2)
                val opaque = Color.copyAlpha(1.0F, color)
                colorStops[0] = Color(opaque)
                val translucent = Color.copyAlpha(0.64F, color)
                colorStops[1] = Color(translucent)
                // The gradient uses the two stops built above, opaque first, so the top edge
                // carries the full color and the bottom edge 64% of it.
                Boxes.box(Foundation.backgroundBrush(gradientModifier, Brushes.verticalGradient(listOf(*colorStops), 0.0F, 0.0F, 14), null, 6), impl, 0)
                // Each branch opens a replace group with its own key, so a change of borderAlpha
                // between positive and zero swaps the overlay box in or out instead of reusing its
                // slots; at 0 or below no overlay is drawn.
                if (borderAlpha > 0.0F) {
                    impl.startReplaceGroup(87846409)
                    Boxes.box(Foundation.background(Sizing.height(Sizing.fillMaxWidth(emptyModifier, 1.0F), height), Color.copyAlpha(borderAlpha, (impl.consume(ColorLocals.localColors) as ColorPalette).background()), Shapes.rectangle), impl, 0)
                } else {
                    impl.startReplaceGroup(85055727)
                }
                impl.endReplaceGroup()
                // Closes the outer box; the gradient box and the optional overlay are its
                // children.
                impl.endNode()
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                // The restart lambda captures borderAlpha, the caller's changed value and color.
                restartScope.updateScope(GradientRestart(borderAlpha, changed, color))
            }
        }

        // Stacks a full-size cropped background image under a padded, horizontally centered column
        // holding a tinted logo, the logout message and a full-width next button. Only onNextClick
        // is compared, so the screen recomposes when that callback instance changes.
        @JvmStatic
        fun logoutMessage(onNextClick: Function0<Any?>, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(646746732)
            val dirty = (if (impl.changedInstance(onNextClick)) 4 else 2) or changed
            if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val boxPolicy = Boxes.boxPolicy(Alignment.TopStart, false)
                val keyHash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val emptyModifier = Modifier
                val boxModifier = ModifierMaterializer.materialize(impl, emptyModifier)
                UiNode.shared.javaClass
                val factory = ComposeUiNode.nodeFactory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater.set(impl, boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater.set(impl, localMap, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                Updater.set(impl, keyHash, setKeyHash)
                val applyKeyHash = ComposeUiNode.applyKeyHash
                Updater.apply(impl, applyKeyHash)
                val setModifier = ComposeUiNode.SetModifier
                Updater.set(impl, boxModifier, setModifier)
                Foundation.image(Painters.painterResource(R.drawable.background_gradient, impl, 0), "", Sizing.fillMaxSize, null, ContentScales.cover, 0.0F, null, impl, 25016, 104)
                val localDimensions = DimensionLocals.localDimensions
                val columnModifier = LayoutModifiers.paddingWithDefaults(emptyModifier, (impl.consume(localDimensions) as Dimensions).paddingLarge, 0.0F, 2)
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = Columns.columnPolicy(Arrangements.top, centerHorizontally, impl, 48)
                val columnKeyHash = impl.compoundKeyHash.hashCode()
                val columnLocalMap = impl.currentCompositionLocalMap
                val materializedColumn = ModifierMaterializer.materialize(impl, columnModifier)
                // Opens the column inside the still-open box by reusing the node factory and
                // setters read for the box.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater.set(impl, columnPolicy, setMeasurePolicy)
                Updater.set(impl, columnLocalMap, setLocals)
                NodeHelpers.setKeyHash(columnKeyHash, impl, setKeyHash, impl, applyKeyHash)
                Updater.set(impl, materializedColumn, setModifier)
                val columnScope = ColumnScopeImpl.instance
                // The weighted spacers split leftover column height 1 : 1 : 0.3 above the logo,
                // below the logo and under the button. Example: 230 dp of leftover space gives
                // 100, 100 and 30 dp.
                LayoutModifiers.spacer(impl, columnScope.weight(emptyModifier, 1.0F, true))
                val logo = Painters.painterResource(R.drawable.ic_wakingup_logo, impl, 0)
                val localColors = ColorLocals.localColors
                val logoColor = (impl.consume(localColors) as ColorPalette).logo()
                val logoFilter = ColorFilter(logoColor, 5)
                // The logo is a fixed 130 high and drawn through a ColorFilter built from the
                // palette's logo color.
                Foundation.image(logo, "", Sizing.height(emptyModifier, 130.0F), null, null, 0.0F, logoFilter, impl, 440, 56)
                LayoutModifiers.spacer(impl, columnScope.weight(emptyModifier, 1.0F, true))
                val message = f_2.a0(impl, R.string.logout_message)
                val messageStyle = (impl.consume(TypographyLocals.localTypography) as Typography).body
                val messageColor = (impl.consume(localColors) as ColorPalette).primaryText()
                Texts.text(message, LayoutModifiers.paddingEach(emptyModifier, 0.0F, 0.0F, 0.0F, (impl.consume(localDimensions) as Dimensions).paddingLarge, 7), messageColor, null, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, messageStyle, impl, 0, 0, 130040)
                // (dirty shl 3) and 0x70 moves onNextClick's flags from the first slot to the
                // second, where primaryButton takes its click callback.
                Buttons.primaryButton(f_2.a0(impl, R.string.next), onNextClick, false, false, Sizing.fillMaxWidth(emptyModifier, 1.0F), null, null, impl, ((dirty shl 3) and 0x70) or 0x6000, 108)
                LayoutModifiers.spacer(impl, columnScope.weight(emptyModifier, 0.3F, true))
                // Two endNode calls close the column and then the box, in reverse order of
                // opening.
                impl.endNode()
                impl.endNode()
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(MessageRestart(changed, 27, onNextClick))
            }
        }

        // Lays out one onboarding page in a centered full-size column: optional title, optional
        // image, optional subtitle and the body. All text is colored by one animated color that
        // targets the primary text color when showImage is true and the secondary one when false.
        // modifier's slot is fixed to 6 and the body uses Modifier; the argument is kept only on
        // the skip path.
        @JvmStatic
        fun onboardingPage(modifier: Modifier?, viewItem: PageViewItem, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-420742612)
            val dirty = changed or 6 or (if (impl.changed(viewItem)) 32 else 16)
            val actualModifier: Modifier?
            if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val showImage = viewItem.showImage
                val textColor: Long
                if (showImage) {
                    impl.startReplaceGroup(-1628367207)
                    textColor = (impl.consume(ColorLocals.localColors) as ColorPalette).primaryText()
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-1628300681)
                    textColor = (impl.consume(ColorLocals.localColors) as ColorPalette).secondaryText()
                    impl.endReplaceGroup()
                }
                // A new target color from showImage is animated toward by animateColor; the
                // ColorProducerLambda instances below are rebuilt whenever the animated value
                // compares changed, so text recolors while the animation runs.
                val animatedColor = ColorAnimations.animateColor(textColor, null, null, impl, 0, 14)
                val fillMaxSize = Sizing.fillMaxSize
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = Columns.columnPolicy(Arrangements.center, centerHorizontally, impl, 54)
                val keyHash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(impl, fillMaxSize)
                UiNode.shared.javaClass
                val factory = ComposeUiNode.nodeFactory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater.set(impl, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.set(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater.set(impl, keyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater.apply(impl, ComposeUiNode.applyKeyHash)
                Updater.set(impl, materialized, ComposeUiNode.SetModifier)
                val emptyModifier = Modifier
                // Without an image a small top spacer is added. Every empty branch in this
                // function opens a group with key -805811296, keeping each branch's slots separate
                // from the filled alternative.
                if (!showImage) {
                    impl.startReplaceGroup(-803748866)
                    LayoutModifiers.spacer(impl, LayoutModifiers.paddingWithDefaults(emptyModifier, 0.0F, (impl.consume(DimensionLocals.localDimensions) as Dimensions).spacingSmall, 1))
                } else {
                    impl.startReplaceGroup(-805811296)
                }
                impl.endReplaceGroup()
                val showTitle = viewItem.showTitle
                val empty = EmptyValues.empty
                if (showTitle) {
                    impl.startReplaceGroup(-803580629)
                    val title = f_2.a0(impl, viewItem.titleRes)
                    val localDimensions = DimensionLocals.localDimensions
                    val titleModifier = Sizing.fillMaxWidth(LayoutModifiers.padding(emptyModifier, (impl.consume(localDimensions) as Dimensions).spacingMedium, (impl.consume(localDimensions) as Dimensions).spacingLarge), 1.0F)
                    // Title, subtitle and body styles are copies of title, headline and body
                    // typography with the same overrides applied.
                    val titleStyle = TextStyle.copyWith((impl.consume(TypographyLocals.localTypography) as Typography).title, 0L, 0L, null, null, 0L, 3, 0L, null, null, 16744447)
                    val colorChanged = impl.changed(animatedColor)
                    var titleColor = impl.rememberedValue()
                    if (colorChanged || titleColor === empty) {
                        titleColor = ColorProducerLambda(animatedColor, 8)
                        impl.updateRememberedValue(titleColor)
                    }
                    val titleProducer = titleColor as ColorProducer
                    // The title auto-sizes in steps between 8 and 20 sp; the subtitle below uses 8
                    // to 24 sp, while the body gets no auto-size.
                    val autoSize = AutoSizes.stepBased(TextUnits.sp(8), TextUnits.sp(20))
                    actualModifier = emptyModifier
                    BasicTexts.basicText(title, titleModifier, titleStyle, null, 0, false, 2, 0, titleProducer, autoSize, impl, 1572864, 184)
                } else {
                    actualModifier = emptyModifier
                    impl.startReplaceGroup(-805811296)
                }
                impl.endReplaceGroup()
                if (showImage) {
                    impl.startReplaceGroup(-802844565)
                    val image = Painters.painterResource(viewItem.imageRes, impl, 0)
                    if (!(1.0F > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // LayoutWeight(1, false) gives the image a share of the column's remaining
                    // height, and ContentScales.fit scales it into that space.
                    Foundation.image(image, null, LayoutWeight(1.0F, false), null, ContentScales.fit, 0.0F, null, impl, 24632, 104)
                } else {
                    impl.startReplaceGroup(-805811296)
                }
                impl.endReplaceGroup()
                val localDimensions = DimensionLocals.localDimensions
                LayoutModifiers.spacer(impl, Sizing.height(actualModifier, (impl.consume(localDimensions) as Dimensions).spacingLarge))
                if (viewItem.showSubtitle) {
                    impl.startReplaceGroup(-802452322)
                    val subtitle = f_2.a0(impl, viewItem.subtitleRes)
                    var subtitleModifier = LayoutModifiers.paddingWithDefaults(Sizing.fillMaxWidth(actualModifier, 1.0F), (impl.consume(localDimensions) as Dimensions).paddingMedium, 0.0F, 2)
                    // With an image shown, subtitle and body are moved up by 30 toward the image.
                    if (showImage) {
                        subtitleModifier = LayoutModifiers.offset(subtitleModifier, 0.0F, -30.0F, 1)
                    }
                    val subtitleStyle = TextStyle.copyWith((impl.consume(TypographyLocals.localTypography) as Typography).headline, 0L, 0L, null, null, 0L, 3, 0L, null, null, 16744447)
                    val colorChanged = impl.changed(animatedColor)
                    var subtitleColor = impl.rememberedValue()
                    if (colorChanged || subtitleColor === empty) {
                        subtitleColor = ColorProducerLambda(animatedColor, 9)
                        impl.updateRememberedValue(subtitleColor)
                    }
                    BasicTexts.basicText(subtitle, subtitleModifier, subtitleStyle, null, 0, false, 2, 0, subtitleColor as ColorProducer, AutoSizes.stepBased(TextUnits.sp(8), TextUnits.sp(24)), impl, 1572864, 184)
                } else {
                    impl.startReplaceGroup(-805811296)
                }
                impl.endReplaceGroup()
                LayoutModifiers.spacer(impl, Sizing.height(actualModifier, (impl.consume(localDimensions) as Dimensions).spacingMedium))
                val body = f_2.a0(impl, viewItem.bodyRes)
                var bodyModifier = LayoutModifiers.paddingWithDefaults(Sizing.fillMaxWidth(actualModifier, 1.0F), (impl.consume(localDimensions) as Dimensions).paddingMedium, 0.0F, 2)
                if (showImage) {
                    bodyModifier = LayoutModifiers.offset(bodyModifier, 0.0F, -30.0F, 1)
                }
                val bodyStyle = TextStyle.copyWith((impl.consume(TypographyLocals.localTypography) as Typography).body, 0L, 0L, null, null, 0L, 3, 0L, null, null, 16744447)
                val colorChanged = impl.changed(animatedColor)
                var bodyColor = impl.rememberedValue()
                if (colorChanged || bodyColor === empty) {
                    bodyColor = ColorProducerLambda(animatedColor, 10)
                    impl.updateRememberedValue(bodyColor)
                }
                BasicTexts.basicText(body, bodyModifier, bodyStyle, null, 0, false, 0, 0, bodyColor as ColorProducer, null, impl, 0, 760)
                ComposeHelpers.spacerAndEnd(emptyModifier, (impl.consume(localDimensions) as Dimensions).spacingMedium, impl, true)
            } else {
                impl.skipToGroupEnd()
                actualModifier = modifier
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                // The restart lambda captures the settled modifier, viewItem and the caller's
                // changed value.
                restartScope.updateScope(ItemRestart(actualModifier, viewItem, changed, 20))
            }
        }

        // Renders a divider, then a padded row whose weighted column holds the title and
        // description, followed by a toggle raised by 12. Flag slots follow title, description,
        // checked and onCheckedChange in that order, not the declared parameter order, and every
        // slot is computed by change check whatever changed holds.
        @JvmStatic
        fun toggleRow(changed: Int, composer: Composer, title: String, description: String, onCheckedChange: Function1<Any?, Any?>, checked: Boolean) {
            val impl = composer as Composer
            impl.startRestartGroup(1607521511)
            val dirty = changed or (if (impl.changed(title)) 4 else 2) or (if (impl.changed(description)) 32 else 16) or (if (impl.changed(checked)) 256 else 128) or (if (impl.changedInstance(onCheckedChange)) 2048 else 1024)
            if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val remembered = impl.rememberedValue()
                val empty = EmptyValues.empty
                // When the remembered slot is empty, the state comes from
                // ComposeHelpers.rememberMutableState with checked as its start value; afterwards
                // the stored state is reused, so later values of checked do not reset it.
                val checkedState = (if (remembered === empty) ComposeHelpers.rememberMutableState(checked, impl) else remembered) as MutableState
                Dividers.divider(null, 0L, 0.0F, null, impl, 0, 15)
                val localDimensions = DimensionLocals.localDimensions
                val vertical = (impl.consume(localDimensions) as Dimensions).paddingLarge
                val horizontal = (impl.consume(localDimensions) as Dimensions).paddingLarge
                val emptyModifier = Modifier
                val rowModifier = LayoutModifiers.padding(emptyModifier, horizontal, vertical)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = Rows.rowPolicy(Arrangements.start, centerVertically, impl, 48)
                val keyHash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(impl, rowModifier)
                UiNode.shared.javaClass
                val factory = ComposeUiNode.nodeFactory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater.set(impl, rowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater.set(impl, localMap, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                Updater.set(impl, keyHash, setKeyHash)
                val applyKeyHash = ComposeUiNode.applyKeyHash
                Updater.apply(impl, applyKeyHash)
                val setModifier = ComposeUiNode.SetModifier
                Updater.set(impl, materialized, setModifier)
                if (!(1.0F > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill true makes the text column take the row's remaining width,
                // leaving the toggle its own size.
                val weight = LayoutWeight(1.0F, true)
                val columnPolicy = Columns.columnPolicy(Arrangements.top, Alignment.Start, impl, 0)
                val columnKeyHash = impl.compoundKeyHash.hashCode()
                val columnLocalMap = impl.currentCompositionLocalMap
                val materializedColumn = ModifierMaterializer.materialize(impl, weight)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater.set(impl, columnPolicy, setMeasurePolicy)
                Updater.set(impl, columnLocalMap, setLocals)
                NodeHelpers.setKeyHash(columnKeyHash, impl, setKeyHash, impl, applyKeyHash)
                Updater.set(impl, materializedColumn, setModifier)
                val localTypography = TypographyLocals.localTypography
                val titleStyle = (impl.consume(localTypography) as Typography).label
                val localColors = ColorLocals.localColors
                // dirty and 0xe passes title's flags in the first slot, where Texts.text takes its
                // text; the description call below uses (dirty shr 3) and 0xe to move
                // description's flags down into that slot.
                Texts.text(title, null, (impl.consume(localColors) as ColorPalette).primaryText(), null, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, impl, dirty and 0xe, 24960, 110586)
                LayoutModifiers.spacer(impl, Sizing.height(emptyModifier, 10.0F))
                val descriptionStyle = (impl.consume(localTypography) as Typography).caption
                Texts.text(description, null, (impl.consume(localColors) as ColorPalette).descriptionText(), null, 0L, null, 0L, null, null, 0L, 2, false, 2, 0, null, descriptionStyle, impl, (dirty shr 3) and 0xe, 24960, 110586)
                // Closes the text column; the toggle that follows becomes the row's second child.
                impl.endNode()
                val toggleModifier = LayoutModifiers.offset(emptyModifier, 0.0F, -12.0F, 1)
                val isChecked = checkedState.getValue() as Boolean
                // (dirty and 0x1c00) == 2048 is true when onCheckedChange's slot reads changed; a
                // new CheckedChangeHandler then captures the current callback and the shared
                // checked state.
                val handlerChanged = (dirty and 0x1c00) == 2048
                var handler = impl.rememberedValue()
                if (handlerChanged || handler === empty) {
                    handler = CheckedChangeHandler(16, checkedState, onCheckedChange)
                    impl.updateRememberedValue(handler)
                }
                // ((dirty shl 3) and 0x70) or 6 moves title's flags into the second slot, matching
                // the toggle's second argument, and fixes the modifier slot to 6.
                Toggles.toggle(toggleModifier, title, isChecked, handler as Function1<Any?, Any?>, false, false, null, impl, ((dirty shl 3) and 0x70) or 6, 112)
                // Closes the row node opened after the divider.
                impl.endNode()
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(ToggleRowRestart(title, description, checked, onCheckedChange, changed, 13))
            }
        }

        // Renders PanelScreens.panel with fixed sample data: selection 33, a preset PanelToggles,
        // enabled true and callbacks built from PreviewCallback and EmptyAction. The callbacks are
        // remembered without keys, so each is created on first composition and kept afterwards;
        // the seven remember calls must stay in this order.
        @JvmStatic
        fun panelPreview(topPadding: PaddingValues?, bottomPadding: PaddingValues?, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(959206313)
            val emptyModifier = Modifier
            var dirty: Int
            if ((changed and 6) == 0) {
                // The modifier slot compares Modifier, the same constant each time, because this
                // function has no modifier parameter of its own.
                dirty = (if (impl.changed(emptyModifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(topPadding)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(bottomPadding)) 256 else 128)
            }
            if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val selection = PanelSelection(33)
                val toggles = PanelToggles(true, false, false, true, true)
                val empty = EmptyValues.empty
                var firstCallback = impl.rememberedValue()
                if (firstCallback === empty) {
                    firstCallback = PreviewCallback(3)
                    impl.updateRememberedValue(firstCallback)
                }
                val onFirst = firstCallback as Function1<Any?, Any?>
                var secondCallback = impl.rememberedValue()
                if (secondCallback === empty) {
                    secondCallback = PreviewCallback(4)
                    impl.updateRememberedValue(secondCallback)
                }
                val onSecond = secondCallback as Function1<Any?, Any?>
                var firstAction = impl.rememberedValue()
                if (firstAction === empty) {
                    firstAction = EmptyAction(25)
                    impl.updateRememberedValue(firstAction)
                }
                val onFirstAction = firstAction as Function0<Any?>
                var secondAction = impl.rememberedValue()
                if (secondAction === empty) {
                    secondAction = EmptyAction(26)
                    impl.updateRememberedValue(secondAction)
                }
                val onSecondAction = secondAction as Function0<Any?>
                var thirdAction = impl.rememberedValue()
                if (thirdAction === empty) {
                    thirdAction = EmptyAction(27)
                    impl.updateRememberedValue(thirdAction)
                }
                val onThirdAction = thirdAction as Function0<Any?>
                var fourthAction = impl.rememberedValue()
                if (fourthAction === empty) {
                    fourthAction = EmptyAction(28)
                    impl.updateRememberedValue(fourthAction)
                }
                val onFourthAction = fourthAction as Function0<Any?>
                var fifthAction = impl.rememberedValue()
                if (fifthAction === empty) {
                    fifthAction = EmptyAction(29)
                    impl.updateRememberedValue(fifthAction)
                }
                // The modifier, topPadding and bottomPadding slots pass through in place, since
                // panel takes them in the same positions; 0x36db6c00 supplies fixed flags for the
                // remaining arguments.
                PanelScreens.panel(emptyModifier, topPadding, bottomPadding, true, selection, toggles, onFirst, onSecond, onFirstAction, onSecondAction, onThirdAction, onFourthAction, fifthAction as Function0<Any?>, impl, (dirty and 0x380) or ((dirty and 0xe) or 0x36db6c00 or (dirty and 0x70)), 438)
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(PanelPreviewRestart(topPadding, bottomPadding, changed))
            }
        }

        // Collects the view model's state flow for navigator as Compose state and, once the value
        // is a PanelState, renders the panel with its selection and toggles and seven callbacks
        // bound to the view model. Any other value, null included, renders nothing inside its own
        // empty group. Flags for all six parameters are computed only where the caller's changed
        // leaves a slot at 0.
        @JvmStatic
        fun panelContent(topPadding: PaddingValues?, bottomPadding: PaddingValues?, enabled: Boolean, viewModel: PanelViewModel, navigator: Navigator, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-978232956)
            val emptyModifier = Modifier
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (impl.changed(emptyModifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(topPadding)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(bottomPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(enabled)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changedInstance(viewModel)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInstance(navigator)) 131072 else 65536)
            }
            // The body is skipped only when all six slots read unchanged (masked value 74898) and
            // the low force bit is clear.
            if (impl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
                val value = FlowStates.collectAsState(viewModel.state(navigator), impl).getValue() as PanelState?
                if (value is PanelState) {
                    impl.startReplaceGroup(-1184384898)
                    val data = value.data
                    val selection = data.selection
                    val toggles = data.toggles
                    val empty = EmptyValues.empty
                    // Each callback is rebuilt when viewModel compares changed, so all seven stay
                    // tied to the current view model; they share that condition but fill seven
                    // separate remembered slots in fixed order.
                    val firstChanged = impl.changed(viewModel)
                    var firstCallback = impl.rememberedValue()
                    if (firstChanged || firstCallback === empty) {
                        firstCallback = PanelCallback(viewModel, 1)
                        impl.updateRememberedValue(firstCallback)
                    }
                    val onFirst = firstCallback as Function1<Any?, Any?>
                    val secondChanged = impl.changed(viewModel)
                    var secondCallback = impl.rememberedValue()
                    if (secondChanged || secondCallback === empty) {
                        secondCallback = PanelCallback(viewModel, 2)
                        impl.updateRememberedValue(secondCallback)
                    }
                    val onSecond = secondCallback as Function1<Any?, Any?>
                    val firstActionChanged = impl.changed(viewModel)
                    var firstAction = impl.rememberedValue()
                    if (firstActionChanged || firstAction === empty) {
                        firstAction = PanelAction(viewModel, 0)
                        impl.updateRememberedValue(firstAction)
                    }
                    val onFirstAction = firstAction as Function0<Any?>
                    val secondActionChanged = impl.changed(viewModel)
                    var secondAction = impl.rememberedValue()
                    if (secondActionChanged || secondAction === empty) {
                        secondAction = PanelAction(viewModel, 1)
                        impl.updateRememberedValue(secondAction)
                    }
                    val onSecondAction = secondAction as Function0<Any?>
                    val thirdActionChanged = impl.changed(viewModel)
                    var thirdAction = impl.rememberedValue()
                    if (thirdActionChanged || thirdAction === empty) {
                        thirdAction = PanelAction(viewModel, 2)
                        impl.updateRememberedValue(thirdAction)
                    }
                    val onThirdAction = thirdAction as Function0<Any?>
                    val fourthActionChanged = impl.changed(viewModel)
                    var fourthAction = impl.rememberedValue()
                    if (fourthActionChanged || fourthAction === empty) {
                        fourthAction = PanelAction(viewModel, 3)
                        impl.updateRememberedValue(fourthAction)
                    }
                    val onFourthAction = fourthAction as Function0<Any?>
                    val fifthActionChanged = impl.changed(viewModel)
                    var fifthAction = impl.rememberedValue()
                    if (fifthActionChanged || fifthAction === empty) {
                        fifthAction = PanelAction(viewModel, 4)
                        impl.updateRememberedValue(fifthAction)
                    }
                    // dirty and 0x1ffe forwards the flags of modifier, topPadding, bottomPadding
                    // and enabled, which panel takes in the same positions.
                    PanelScreens.panel(emptyModifier, topPadding, bottomPadding, enabled, selection, toggles, onFirst, onSecond, onFirstAction, onSecondAction, onThirdAction, onFourthAction, fifthAction as Function0<Any?>, impl, dirty and 0x1ffe, 0)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-1182983140)
                    impl.endReplaceGroup()
                }
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(PanelRestart(topPadding, bottomPadding, enabled, viewModel, navigator, changed))
            }
        }

        // Chooses between preview and live content: in inspection mode it renders panelPreview,
        // otherwise it resolves PanelViewModel from the current ViewModelStoreOwner within an
        // injection scope and renders panelContent with a Navigator built from 18. Bits 2 and 4 of
        // defaults mark topPadding and bottomPadding as omitted; their slots are then fixed and
        // their values become paddingValues(0, 0, 3) inside the body.
        @JvmStatic
        fun panelScreen(modifier: Modifier?, topPadding: PaddingValues?, bottomPadding: PaddingValues?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-795498632)
            val baseDirty = changed or 6
            val topDefault = defaults and 2
            val topDirty: Int
            var top: PaddingValues?
            if (topDefault != 0) {
                topDirty = changed or 0x36
                top = topPadding
            } else {
                top = topPadding
                topDirty = baseDirty or (if (impl.changed(topPadding)) 32 else 16)
            }
            val bottomDefault = defaults and 4
            val dirty: Int
            var bottom: PaddingValues?
            if (bottomDefault != 0) {
                dirty = topDirty or 0x180
                bottom = bottomPadding
            } else {
                bottom = bottomPadding
                dirty = topDirty or (if (impl.changed(bottomPadding)) 256 else 128)
            }
            val actualModifier: Modifier?
            if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                if (topDefault != 0) {
                    top = LayoutModifiers.paddingValues(0.0F, 0.0F, 3)
                }
                if (bottomDefault != 0) {
                    bottom = LayoutModifiers.paddingValues(0.0F, 0.0F, 3)
                }
                // The preview path ends the restart group itself and returns, so the
                // endRestartGroup at the bottom is not reached; each path must end the group
                // exactly once, and this one registers PreviewRestartLambda instead of
                // PanelScreenRestart.
                if (impl.consume(InspectionMode.local) as Boolean) {
                    impl.startReplaceGroup(930049664)
                    panelPreview(top, bottom, impl, dirty and 0x3fe)
                    impl.endReplaceGroup()
                    val previewScope = impl.endRestartGroup()
                    if (previewScope != null) {
                        previewScope.updateScope(PreviewRestartLambda(top, bottom, enabled, changed, defaults))
                        return
                    }
                    return
                }
                impl.startReplaceGroup(928717098)
                impl.endReplaceGroup()
                val injectionScope = Injection.currentScope(TypeQualifier(PanelViewModel::class), impl)
                val owner = OwnerLocals.current(impl)
                // Without an owner there is no store to hold the view model, so composition fails
                // with IllegalStateException.
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val extras = ExtrasHelper.defaultExtras(owner)
                // dirty and 0x1ffe forwards the slots for modifier, top, bottom and enabled;
                // enabled's slot is never computed here, so it carries whatever the caller put in
                // changed.
                panelContent(top, bottom, enabled, ViewModelResolver.resolve(PanelViewModel::class, owner.viewModelStore, null, extras, injectionScope, null) as PanelViewModel, Navigator(18), impl, dirty and 0x1ffe)
                actualModifier = Modifier
            } else {
                impl.skipToGroupEnd()
                actualModifier = modifier
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(PanelScreenRestart(actualModifier, top, bottom, enabled, changed, defaults))
            }
        }

        // Fills the screen with a background-colored rectangle padded by window insets and shows
        // content built from primaryAction and secondaryAction through a ContentLambda remembered
        // under a fixed key. Both actions are compared by instance, so a new lambda from the
        // caller recomposes the overlay.
        @JvmStatic
        fun overlay(primaryAction: Function0<Any?>, secondaryAction: Function0<Any?>, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(2041841887)
            val dirty = (if (impl.changedInstance(primaryAction)) 4 else 2) or changed or (if (impl.changedInstance(secondaryAction)) 32 else 16)
            if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val background = (impl.consume(ColorLocals.localColors) as ColorPalette).background()
                val shape: Shape = Shapes.rectangle
                LayoutModifiers.boxWithContent(LayoutModifiers.insetsPadding(Foundation.background(Modifier, background, shape)).then(Sizing.fillMaxSize), null, ComposableContents.remember(-661946315, ContentLambda(25, secondaryAction, primaryAction), impl), impl, 3072, 6)
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(OverlayRestart(primaryAction, secondaryAction, changed, 3))
            }
        }

        // Obtains a StateViewModel, collects its state for navigator and renders
        // StateScreens.content only for LoadedState; LoadingState and any other value render
        // nothing, each inside its own group. Unless defaults are being skipped, the view model is
        // resolved from the ViewModelStoreOwner and injection scope, replacing the viewModel
        // argument.
        @JvmStatic
        fun stateScreen(viewModel: StateViewModel?, navigator: Navigator, composer: Composer, changed: Int) {
            var currentViewModel = viewModel
            val impl = composer as Composer
            impl.startRestartGroup(-307666481)
            // viewModel's slot is set to 2 rather than compared, so only navigator is checked for
            // change.
            val dirty = changed or 2 or (if (impl.changedInstance(navigator)) 32 else 16)
            if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                impl.startDefaults()
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                } else {
                    val injectionScope = Injection.currentScope(TypeQualifier(StateViewModel::class), impl)
                    val owner = OwnerLocals.current(impl)
                    if (owner == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    val extras = ExtrasHelper.defaultExtras(owner)
                    currentViewModel = ViewModelResolver.resolve(StateViewModel::class, owner.viewModelStore, null, extras, injectionScope, null) as StateViewModel
                }
                impl.endDefaults()
                // currentViewModel is non-null here when resolution ran; on the skip-defaults path
                // it is the argument, and a null argument there throws NullPointerException at the
                // !!.
                val state = FlowStates.collectAsState(currentViewModel!!.state(navigator), impl)
                // The state is logged on every run of the body, before the branch on its type.
                DebugLog.instance.debug("state = " + (state.getValue() as ScreenState?))
                val value = state.getValue() as ScreenState?
                if (value is LoadedState) {
                    impl.startReplaceGroup(-231500764)
                    val content = value.content
                    // The action is rebuilt when a different view model instance arrives;
                    // otherwise the remembered one is reused.
                    val viewModelChanged = impl.changedInstance(currentViewModel)
                    var onAction = impl.rememberedValue()
                    if (viewModelChanged || onAction === EmptyValues.empty) {
                        onAction = ViewModelAction(6, currentViewModel)
                        impl.updateRememberedValue(onAction)
                    }
                    StateScreens.content(onAction as Function0<Any?>, content, impl, 0)
                    impl.endReplaceGroup()
                } else if (value is LoadingState) {
                    impl.startReplaceGroup(-231274805)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-231218447)
                    impl.endReplaceGroup()
                }
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                // The restart lambda captures the resolved view model rather than the viewModel
                // argument.
                restartScope.updateScope(StateScreenRestart(currentViewModel, navigator, changed, 20))
            }
        }

        // Collects source information from the given group up through its parents while the writer is open.
        @JvmStatic
        fun writerTrace(writer: SlotWriter, key: Int?, group: Int, parentGroup: Int?): List<*> {
            // Walks an open SlotWriter the same way readerTrace walks a reader, returning an empty
            // list when the writer is closed or holds no groups. Without parentGroup, the writer's
            // current parent index is used, falling back to the group's recorded parent when that
            // index is negative.
            var previous: Any? = key
            var index = group
            if (!writer.closed && writer.size() != 0) {
                val collector: TraceCollector = SourceInfoCollector(1, writer)
                var parent: Int
                if (parentGroup != null) {
                    parent = parentGroup
                } else {
                    parent = writer.parentIndex
                    if (parent < 0) {
                        parent = writer.parentOf(writer.groups, index)
                    }
                }
                // With no key, the starting entry's last argument is the distance of the writer's
                // current slot from the group's data start plus any slot offset recorded for the
                // group, 0 when none. Example: currentSlot 40, data index 35 and a stored offset
                // of 2 give 7.
                if (key == null) {
                    val base = writer.currentSlot - writer.dataIndex(writer.groups, writer.groupIndexToAddress(index))
                    val offsets = writer.slotOffsets
                    val entry = offsets?.get(index) as GroupOffset?
                    val offset: Int
                    if (entry != null) {
                        offset = entry.offset
                    } else {
                        offset = 0
                    }
                    previous = base + offset
                }
                // Each group occupies five ints in groups, so address * 5 locates its first word;
                // if that lies beyond the array, the walk starts from the parent instead.
                val address = writer.groupIndexToAddress(index) * 5
                val groups = writer.groups
                var groupKey: Int
                if (address < groups.size) {
                    groupKey = writer.groupKey(index)
                } else {
                    val grandParent = if (parent >= 0) writer.parentOf(groups, parent) else parent
                    groupKey = writer.groupKey(parent)
                    index = parent
                    parent = grandParent
                }
                while (index >= 0) {
                    val groupAddress = writer.groupIndexToAddress(index)
                    // The object key is passed only when bit 0x20000000 of the group's second word
                    // is set, else EmptyValues.empty; groupKey was read one step ahead for the
                    // current index.
                    collector.add(groupKey, if ((writer.groups[groupAddress * 5 + 1] and 0x20000000) != 0) writer.keyObject(index) else EmptyValues.empty, writer.sourceInfo(index), previous)
                    // Each ancestor receives the anchor of the group visited just before it, as in
                    // readerTrace.
                    previous = writer.anchor(index)
                    if (parent >= 0) {
                        val grandParent = writer.parentOf(writer.groups, parent)
                        groupKey = writer.groupKey(parent)
                        index = parent
                        parent = grandParent
                        continue
                    }
                    index = parent
                }
                return collector.entries
            }
            return emptyList<Any?>()
        }

        // Visits each view yielded by the descendant sequence of view and calls release on the
        // owner of every PoolingListener attached to it. listenerHolder attaches an empty holder
        // to any visited view that had none yet.
        @JvmStatic
        fun releasePoolingContainers(view: View) {
            val iterator = SequenceBuilders.iterator(SequenceBuilders.sequence(DescendantsBlock(view, null)).block as Function2<Any?, Any?, Any?>)
            while (iterator.hasNext()) {
                val listeners = listenerHolder(iterator.next() as View).listeners
                // Indexing down from lastIndex releases the owners in reverse order of the
                // listener list.
                for (index in listeners.lastIndex downTo 0) {
                    (listeners.get(index) as PoolingListener).owner.release()
                }
            }
        }

        // Searches the groups in [start, end) for the reference group holding the given key.
        @JvmStatic
        fun findReferenceGroup(reader: SlotReader, key: ReferenceKey, start: Int, end: Int): Int? {
            // Scans sibling groups in the range and returns the index of the first group with data
            // key 206 whose key object is GroupKeys.referenceKey and whose first slot holds a
            // ReferenceHolder for a CompositionReference with an equal key. Children are searched
            // depth-first before moving to the next sibling, and null is returned when nothing in
            // the range matches.
            var index = start
            val groups = reader.groups
            while (true) {
                var reference: CompositionReference? = null
                if (index >= end) {
                    return null
                }
                // The group's fourth word added to its index gives the next sibling's index, the
                // end of this group's subtree. Example: group 10 with value 4 gives next 14, and
                // its children lie in 11 to 13.
                val next = groups[index * 5 + 3] + index
                if (reader.hasDataKey(index) && reader.groupKey(index) == 206 && reader.keyObject(groups, index) == GroupKeys.referenceKey) {
                    val slot = reader.groupSlot(index, 0)
                    val holder: ReferenceHolder?
                    if (slot is ReferenceHolder) {
                        holder = slot
                    } else {
                        holder = null
                    }
                    val held = if (holder != null) holder.reference() else null
                    if (held is CompositionReference) {
                        reference = held
                    }
                    if (reference != null && reference.key.equals(key)) {
                        return index
                    }
                }
                if (reader.hasChildren(index)) {
                    // Children occupy index + 1 up to next, so the recursive search stays inside
                    // this group's subtree.
                    index++
                    val found = findReferenceGroup(reader, key, index, next)
                    if (found != null) {
                        return found
                    }
                }
                // Jumping to next skips the subtree that was just searched.
                index = next
            }
        }

        // Returns the ListenerHolder stored in the view's tag under
        // pooling_container_listener_holder_tag, creating and storing one on first access so later
        // calls for the same view return the same holder. A tag of another type under that id
        // throws ClassCastException.
        @JvmStatic
        fun listenerHolder(view: View): ListenerHolder {
            var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as ListenerHolder?
            if (holder == null) {
                holder = ListenerHolder()
                view.setTag(R.id.pooling_container_listener_holder_tag, holder)
            }
            return holder
        }

        // Returns the names of arguments that are neither optional nor have a default and for
        // which isArgumentMissing returns true, in the map's iteration order. Every map value must
        // be non-null: a null Argument leaves optional null and the !! throws
        // NullPointerException. Example: a required, b optional and c required with a default
        // yield [a] when a is missing.
        @JvmStatic
        fun missingRequiredArguments(map: Map<String, Argument?>, isArgumentMissing: (String) -> Boolean): ArrayList<String> {
            // LinkedHashMap keeps the required entries in the input map's order, which sets the
            // order of the returned names.
            val required = LinkedHashMap<String, Argument?>()
            for (entry in map.entries) {
                val value = entry.value
                val optional: Boolean?
                if (value != null) {
                    optional = value.optional
                } else {
                    optional = null
                }
                if (!optional!! && !value!!.hasDefault) {
                    required.put(entry.key, entry.value)
                }
            }
            val keys: Iterable<String> = required.keys
            val list = ArrayList<String>()
            for (key in keys) {
                if (isArgumentMissing.invoke(key)) {
                    list.add(key)
                }
            }
            return list
        }
    }
}
