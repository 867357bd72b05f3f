/*
 * Dispatches on caseId to one of sixteen branches, each a small function of one argument that
 * reads or changes the shared captured list. Cases 0, 10, 11 and 12 place Compose placeables
 * inside a placement scope. Cases 1 to 8 and 13 test, filter or look up courses, packs and course
 * entries against captured. Case 9 retries failed Paging loads and records the retried load types
 * in captured, while case 14 and the last branch build or extend a list. The argument must already
 * have the type the chosen branch casts to, or the cast throws ClassCastException.
 */
package app.actions

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.paging.AccessorState
import androidx.paging.LoadState
import androidx.paging.LoadType
import course.Course
import entries.CourseEntry
import pack.Pack
import pack.PackCatalog
import packfilters.PackListOps
import packfilters.PackListUtils
import usercourse.UserCourse

class ContentLambda(
    @JvmField val caseId: Int,
    @JvmField val captured: ArrayList<Any?>,
) : (Any?) -> Any? {

    /**
     * The catalog argument is not stored; only caseId and captured are kept.
     */
    constructor(catalog: PackCatalog?, captured: ArrayList<Any?>, caseId: Int) : this(caseId, captured)

    /**
     * Any caseId outside 0 to 14 reaches the last branch, which expects a String.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            val layout = p1 as Placeable.PlacementScope

            // Every placeable goes at the origin of the scope, and placeRelative mirrors the x
            // position in right-to-left layouts.
            repeat(captured.size) {
                with(layout) {
                    (captured[it] as Placeable).placeRelative(0, 0)
                }
            }
        }

        1 -> {
            val map = p1 as Map<*, *>

            // This is true only when the map holds exactly as many entries as captured; the keys
            // and values are not compared.
            map.size == captured.size
        }
        2 -> {
            val moments = p1 as List<Course>

            // Input order is kept. A course stays when its id equals an element of captured, found
            // by a linear scan for each course.
            moments.filterTo(mutableListOf()) {
                it.id in captured
            }
        }

        3 -> {
            val packs = p1 as List<Pack>

            // A pack is selected when any of its courses has an id in captured, the same test that
            // cases 4 and 6 apply to a single pack.
            PackListOps.selectPacks(packs) { pack ->
                pack.courses.any { course ->
                    course.id in captured
                }
            }
        }

        4 -> {
            val pack = p1 as Pack

            pack.courses.any { course ->
                course.id in captured
            }
        }

        5 -> {
            val packs = p1 as List<Pack>

            PackListUtils.applyPackPredicate(packs) { pack ->
                pack.courses.any { course ->
                    course.id in captured
                }
            }
        }

        6 -> {
            val pack = p1 as Pack

            pack.courses.any { course ->
                course.id in captured
            }
        }

        7 -> {
            val courseMap =
                p1 as Map<String, Course>

            // Keys without an entry in the map are skipped. The result follows captured's order
            // and can be shorter than captured.
            captured.mapNotNull {
                courseMap[it as String]
            }
        }

        8 -> {
            val courseMap =
                p1 as Map<String, Course>

            captured.mapNotNull {
                courseMap[it as String]
            }
        }

        9 -> {
            val accessorState = p1 as AccessorState<*, *>
            // Load states are read before clearErrors, so the errors they report are still present
            // for the checks below.
            val loadStates = accessorState.computeLoadStates()

            // A failed refresh restarts everything, so the other load types are only queued without it
            val willTriggerRefresh = loadStates.refresh is LoadState.Error
            accessorState.clearErrors()

            if (willTriggerRefresh) {
                // This branch only appends to captured, so load types from earlier calls stay in
                // the list.
                captured.add(LoadType.REFRESH)
                accessorState.setBlockState(LoadType.REFRESH, AccessorState.BlockState.UNBLOCKED)
            }
            if (loadStates.append is LoadState.Error) {
                if (!willTriggerRefresh) {
                    captured.add(LoadType.APPEND)
                }
                // The pending append request is cleared whether or not a refresh was queued; only
                // the entry in captured depends on the refresh.
                accessorState.clearPendingRequest(LoadType.APPEND)
            }
            if (loadStates.prepend is LoadState.Error) {
                if (!willTriggerRefresh) {
                    captured.add(LoadType.PREPEND)
                }
                accessorState.clearPendingRequest(LoadType.PREPEND)
            }
            Unit
        }

        10 -> {
            val layout = p1 as Placeable.PlacementScope

            repeat(captured.size) {
                val item = captured[it] as l0.g_2
                val placeables = item.b
                val isVertical = item.g
                // When k is Int.MIN_VALUE, f0.a.a is called with the message before any placeable
                // is placed.
                if (item.k == Int.MIN_VALUE) {
                    f0.a.a("position() should be called first")
                }
                for (index in placeables.indices) {
                    val placeable = placeables[index] as Placeable
                    val offsets = item.i
                    // Offsets are read in pairs, so the placeable at index 1 uses entries 2 and 3
                    // of item.i, and item.c is added to that pair.
                    val offset = IntOffset(offsets[index * 2], offsets[index * 2 + 1]) + item.c
                    with(layout) {
                        // placeWithLayer uses the offset as given, while placeRelativeWithLayer
                        // mirrors x in right-to-left layouts.
                        if (isVertical) {
                            placeable.placeWithLayer(offset)
                        } else {
                            placeable.placeRelativeWithLayer(offset)
                        }
                    }
                }
            }
        }

        11 -> {
            val layout = p1 as Placeable.PlacementScope
            for (placeable in captured) {
                with(layout) {
                    (placeable as Placeable).placeRelative(0, 0)
                }
            }
            Unit
        }

        12 -> {
            val layout = p1 as Placeable.PlacementScope
            // Unlike cases 0 and 11, place does not mirror the position for right-to-left layouts.
            repeat(captured.size) {
                with(layout) {
                    (captured[it] as Placeable).place(0, 0)
                }
            }
        }

        13 -> {
            val courses = p1 as List<UserCourse>

            // associateBy keeps the last course for a repeated id, and an entry whose course id is
            // absent keeps its own course.
            courses.associateBy {
                it.id
            }.let { coursesById ->
                captured.map {
                    it as CourseEntry
                    it.copy(course = coursesById[it.course.id] ?: it.course)
                }
            }
        }
        14 -> {
            val list = p1 as List<Any?>
            // This returns a new list with captured first and the argument after it; captured
            // itself is unchanged.
            captured + list
        }

        else -> {
            val value = p1 as String
            // The string is added to the shared captured list, so later calls on this instance see
            // it.
            captured += value
            Unit
        }
    }
}
