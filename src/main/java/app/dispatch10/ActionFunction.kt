/*
 * Runs one of many unrelated operations, picked by the arity fixed at construction, on the two
 * stored values action and argument, cast to the types that operation expects. Most kinds forward
 * to a static helper. A few work inline: building enum name tables, checking enum alias names for
 * duplicates, and assembling a reactive course-loading pipeline. Because arity is a val, one
 * instance always runs the same kind. A value of the wrong type fails with a ClassCastException
 * only when invoke runs.
 */
package app.dispatch10

import android.content.Context
import app.core2.ee_2
import app.core2.ha_2
import app.core2.hg_2
import app.core2.i4_2
import app.core2.i8_2
import app.core2.ja_2
import app.core2.jb_2
import app.core2.k0_2
import app.core2.k2_2
import app.core2.ma_2
import app.core2.mh_2
import app.core2.n9_2
import app.core2.n_2
import app.core2.nf_2
import app.core2.oe_2
import app.core2.p1_2
import app.core2.q4
import app.core2.r2_2
import app.core2.se_2
import app.core2.t6_2
import app.core2.te_2
import app.core2.tg_2
import app.core2.ug_2
import app.core2.v3_2
import app.core2.vh_2
import app.core2.w4_2
import calls.QueryCalls
import course.CourseResultHandler
import app.datastore2.DataStoreName
import descriptors.EnumKind
import descriptors.SerialDescriptor
import serialization.EnumEntries
import serialization.EnumHolder
import app.serialization.config.ExceptionFactory
import events.CourseFetchListener
import functions.CourseRepository
import app.functions4.DispatchFunction
import app.functions4.ProgressFunctionWrapper
import app.functions4.ProgressMapper
import app.graphql.CourseQuery
import runtime.state.HostContext
import json.DuplicateNameException
import json.EnumAliasAnnotation
import json.EnumMetadata
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import app.coroutine5.DispatchSuspendLambda
import upnext.lander.events.LanderContentItem
import layout.LayoutCoordinates
import app.navigation7.LambdaAdapter
import app.navigation7.PipelineFunction
import meditation.ListFactory
import monitor.RequestMonitor
import network.GraphQlClient
import operators.TransformedValue
import app.util.optional.Empty
import org.json.JSONArray
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType
import org.quasania.presentation.globalActionsNavigator.model.MeditationType
import app.ui.compose8.PlayerScreens
import reactive.AsyncValue
import reflection.PropertyReference
import rxbridge.CoroutineSingles
import schedulers.WorkSchedulers
import app.richtext.TextSegment
import app.textselection.model.GraphicsEvent
import app.textselection.model.TextContextMenuItem
import tracking.RequestTracking
import units.DurationValue

/** Runs one of several bundled actions, chosen by [arity], on the two captured values. */
class ActionFunction(
    val arity: Int,
    val action: Any?,
    val argument: Any?,
) : Function0<Any?> {

    /**
     * Builds kind 3 with the set stored as action and the storage as argument; case 3 swaps them
     * back when it calls i8_2.a.
     */
    constructor(storage: i8_2, set: Set<*>) : this(3, set, storage)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 to 28 each have their own branch. Any other value, negative ones included, falls
        // to the final branch, which treats the pair as a menu item and a graphics event.
        return when (arity) {
            0 -> i4_2.a(action as Set<*>, argument as Set<*>)
            1 -> i4_2.a(action as Ref.ObjectRef<Any?>, argument as i4_2)
            2 -> i8_2.a(action as i8_2, argument as n9_2)
            3 -> i8_2.a(argument as i8_2, action as Set<*>)
            4 -> jb_2.a(action, argument as PropertyReference)
            5 -> k0_2.a(action as k0_2, argument as ha_2)
            6 -> k2_2.a(action as k2_2, argument as n9_2)
            7 -> mh_2.a(action as mh_2, argument as ja_2)
            8 -> n_2.a(action as Set<*>, argument as List<*>)
            9 -> p1_2.b(action as String, argument as Array<String>)
            10 -> p1_2.b(action as String, argument as hg_2)
            11 -> q4.a(action as w4_2, argument as ee_2)
            12 -> r2_2.a(action as r2_2, argument as JSONArray)
            13 -> r2_2.a(action as r2_2, argument as nf_2)
            14 -> se_2.a(action as te_2, argument as oe_2)
            15 -> t6_2.a(action as t6_2, argument as Int?)
            16 -> tg_2.a(action as ma_2, argument as String)
            17 -> tg_2.a(action as String, argument as DataStoreName)
            18 -> ug_2.a(action as String, argument as Map<*, *>)
            19 -> v3_2.a(action, argument as JSONArray)
            20 -> vh_2.a(action as Context, argument as vh_2)
            21 -> {
                val enumHolder = action as EnumHolder
                val serialName = argument as String
                // Reuses the holder's table when there is one. Otherwise it builds fresh entries
                // labelled with serialName and sized to the value count, then adds each constant's
                // name with false. An enum with three constants therefore yields three entries, in
                // array order.
                var enumEntries = enumHolder.table as EnumEntries?
                if (enumEntries == null) {
                    val values = enumHolder.values as Array<Enum<*>>
                    enumEntries = EnumEntries(serialName, values.size)
                    for (value in values) {
                        enumEntries.add(value.name, false)
                    }
                }
                enumEntries
            }
            22 -> {
                (action as Function1<Any?, Any?>).invoke(argument as LanderContentItem)
                Unit
            }
            23 -> {
                val courseRepository = action as CourseRepository
                val id = argument as String
                val courses = courseRepository.courses
                val course: AsyncValue
                // Kind 0 loads the course through a coroutine, the other kinds through the query client.
                when (courses.kind) {
                    0 -> {
                        // The loader captures the courses source and the id, and is bridged into a
                        // single-value source with an empty coroutine context.
                        val loader = DispatchSuspendLambda(1, courses, id, null)
                        course = CoroutineSingles.create(EmptyCoroutineContext, loader)
                    }
                    else -> {
                        val query = CourseQuery(id)
                        // The query result is wrapped for request tracking under the fetchCourse
                        // label, using the source's monitor.
                        val tracked = RequestTracking.track(
                            QueryCalls.toSingle((courses.client as GraphQlClient).query(query)),
                            courses.monitor as RequestMonitor,
                            "fetchCourse",
                        )
                        val scheduler = WorkSchedulers.background
                        // Subscription and result delivery both use the same background scheduler.
                        val scheduled = tracked.subscribeOn(scheduler).observeOn(scheduler)
                        // Four transform stages follow, each wrapping the one before: a
                        // CourseResultHandler built with 2, pipeline step 24, a
                        // CourseResultHandler built with 3, then pipeline step 23. Reordering them
                        // changes what each stage receives.
                        val handled = TransformedValue(scheduled, LambdaAdapter(11, CourseResultHandler(courses, 2)), 1)
                        val mapped = TransformedValue(handled, LambdaAdapter(12, PipelineFunction(24)), 1)
                        val checked = TransformedValue(mapped, LambdaAdapter(13, CourseResultHandler(courses, 3)), 1)
                        course = TransformedValue(checked, LambdaAdapter(8, PipelineFunction(23)), 1)
                    }
                }
                // Both loading routes meet here. The value passes through the repository's
                // progress mapper, then through a function bound to the id, and the listener sees
                // each item. first(Empty) keeps only the first item, falling back to Empty if none
                // arrives.
                val first = course.toFlowable()
                    .flatMapValue(ProgressFunctionWrapper(ProgressMapper(courseRepository, 16), 20))
                    .flatMapValue(ProgressFunctionWrapper(DispatchFunction(id, courseRepository), 21))
                    .doOnNext(CourseFetchListener(1, courseRepository, id))
                    .first(Empty)
                // The single-item result is turned back into a stream, which is what this kind
                // returns.
                first.toFlowable()
            }
            24 -> {
                (action as Function1<Any?, Any?>).invoke((argument as TextSegment).text)
                Unit
            }
            25 -> {
                val serialDescriptor = action as SerialDescriptor
                val enumMetadata = argument as EnumMetadata
                // A LinkedHashMap keeps aliases in the order they are met, element by element.
                val indexByName = LinkedHashMap<String, Int>()
                val configuration = enumMetadata.configuration
                // The descriptor is checked against the metadata before any aliases are read.
                ExceptionFactory.checkDescriptor(serialDescriptor, enumMetadata)
                val elementsCount = serialDescriptor.elementsCount
                for (i in 0 until elementsCount) {
                    // Only the first alias annotation on each element is used; any further ones
                    // are ignored.
                    val enumAliasAnnotation = serialDescriptor.getElementAnnotations(i)
                        .filterIsInstance<EnumAliasAnnotation>()
                        .firstOrNull()
                    val names = enumAliasAnnotation?.names
                    if (names != null) {
                        for (suggestedName in names) {
                            val kindLabel = if (serialDescriptor.kind == EnumKind.ENUM) "enum value" else "property"
                            // A repeated name throws whether it came from another element or from
                            // the same one. For example, element 0 with alias x and element 1 with
                            // alias x fails, and the message names both elements and the
                            // descriptor.
                            if (indexByName.containsKey(suggestedName)) {
                                val message = "The suggested name '" + suggestedName + "' for " + kindLabel + " " +
                                    serialDescriptor.getElementName(i) + " is already one of the names for " +
                                    kindLabel + " " +
                                    serialDescriptor.getElementName(indexByName.getValue(suggestedName)) + " in " +
                                    serialDescriptor
                                throw DuplicateNameException(
                                    ExceptionFactory.buildMessage(message, null, null, null, -1),
                                    message,
                                )
                            }
                            // Each alias maps to its element's index; aliases a and b on element 2
                            // both map to 2.
                            indexByName[suggestedName] = i
                        }
                    }
                }
                // With no aliases at all, the shared empty map is returned instead of the
                // allocated one.
                if (indexByName.isEmpty()) emptyMap<String, Int>() else indexByName
            }
            26 -> ListFactory.build(action as MeditationType, argument as TalvoVioTriggerType)
            27 -> {
                (action as Ref.ObjectRef<Any?>).element = (argument as Function0<*>).invoke()
                Unit
            }
            // The coordinates come lazily from the function and are measured by the host context.
            // The packed result is rounded before being wrapped as a DurationValue.
            28 -> DurationValue(
                PlayerScreens.roundPackedFloatPair(
                    (action as HostContext).measureWidth((argument as Function0<*>).invoke() as LayoutCoordinates)
                )
            )
            else -> {
                (action as TextContextMenuItem).internalItemClick.invoke(argument as GraphicsEvent)
                Unit
            }
        }
    }
}
