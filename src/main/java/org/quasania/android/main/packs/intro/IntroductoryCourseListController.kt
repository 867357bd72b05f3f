/*
 * Turns a list of introductory-course items into Epoxy rows. Each ZenmeTroItem becomes one row,
 * and each WeekItem becomes a week row followed by one row per day, with one row per course under
 * expanded days. buildModels walks the list in order and calls the builders, which add models and
 * attach click handlers. The handlers read the listener fields at click time, so listeners
 * registered through the setters apply without rebuilding. buildDay writes trackIdPrefix just
 * before buildTrack reads it to form course row ids.
 */
package org.quasania.android.main.packs.intro

import com.airbnb.epoxy.TypedEpoxyController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import courses.Course
import epoxymodels.ZenmeTroEpoxyModel
import epoxymodels.DayEpoxyModel
import epoxymodels.TrackEpoxyModel
import epoxymodels.WeekEpoxyModel
import imageloading.intoImageView
import caldelix.ZenmeTroItem
import caldelix.DayItem
import caldelix.IntroductoryCourseItem
import caldelix.WeekItem
import org.quasania.android.R
import org.quasania.android.databinding.ItemNewIcCourseHorizontalRowBinding
import theme.isDark

class IntroductoryCourseListController(

) : TypedEpoxyController<List<IntroductoryCourseItem>>() {

    // region Click listeners

    private var onTodaysAgendaClicked: ((locked: Boolean) -> Unit)? = null

    /**
     * Receives the clicked week model's current expanded flag.
     */
    private var onExpandWeekClicked: ((isExpanded: Boolean) -> Unit)? = null

    /**
     * Receives the week id and the day id of the clicked day row.
     */
    private var onExpandDayClicked: ((weekId: Int, dayId: Int) -> Unit)? = null

    /**
     * Used in this class
     */
    private var onSessionClicked: ((Course) -> Unit)? = null

    /**
     * Used in this class
     */
    private var onMoreOptionsClicked: ((Course, collectionId: Int) -> Unit)? = null

    // endregion

    // region Model builders

    private fun buildZenmeTro(item: ZenmeTroItem) {
        // The id is a fixed string, so two such items in one list would give two models with the
        // same id.
        ZenmeTroEpoxyModel().apply {
            id("new_ic_daily_meditation")
            item(item)
            // Passes the bound item's isToday flag as the listener's argument.
            onClick { model, _, _, _ ->
                onTodaysAgendaClicked?.invoke(model.item().isToday)
            }
        }.also { add(it) }
    }

    private fun buildWeek(item: WeekItem) {
        WeekEpoxyModel().apply {
            // Week ids come from the item id, for example week 3 gives "new_ic_week_3".
            id("new_ic_week_${item.id}")
            item(item)
            onClick { model, _, _, _ ->
                onExpandWeekClicked?.invoke(model.item().expanded)
            }
        }.also { add(it) }

        // Day rows are added straight after their week row whatever the week's expanded flag, so
        // the row order is a week followed by its days.
        item.days.forEach {
            buildDay(weekId = item.id, day = it)
        }
    }

    private fun buildDay(weekId: Int, day: DayItem) {
        DayEpoxyModel().apply {
            // For example, week 3 and day 2 give "new_ic_week_3_day_2", which is unique only while
            // day ids are unique within a week.
            id("new_ic_week_${weekId}_day_${day.id}")
            item(day)
            onClick { _, _, _, _ ->
                onExpandDayClicked?.invoke(weekId, day.id)
            }
        }.also { add(it) }

        // Course rows are added only under an expanded day, directly after that day's row.
        if (day.expanded) {
            // This must be set before the loop because buildTrack reads the field rather than
            // taking the prefix as a parameter.
            trackIdPrefix = "new_ic_week_${weekId}_day_${day.id}_track_"
            for (course in day.courses) {
                buildTrack(course)
            }
        }
    }

    private var trackIdPrefix = ""

    private fun buildTrack(course: Course) {
        TrackEpoxyModel().apply {
            // For example, a course titled "Calm" gives "new_ic_week_3_day_2_track_Calm", so two
            // courses with the same title in one day share an id.
            id(trackIdPrefix + course.title)
            course(course)
            onClick { model, _, _, _ ->
                onSessionClicked?.invoke(model.course())
            }
            // The row's adapter position is what reaches the listener as collectionId.
            onMoreClick { model, _, _, position ->
                onMoreOptionsClicked?.invoke(model.course(), position)
            }
            onBind { model, holder, _ ->
                holder.dataBinding?.invalidateAll()
                val context = holder.dataBinding.root.context
                val boundCourse = model.course()

                // The cast assumes the row layout uses ItemNewIcCourseHorizontalRowBinding, and
                // any other layout throws ClassCastException here.
                val dataBinding = holder.dataBinding as ItemNewIcCourseHorizontalRowBinding
                // Every bind sets the same fixed alpha.
                dataBinding.container.alpha = 0.3f

                // Courses without bars get a static drawable, while courses with bars get a raw
                // resource chosen by theme.
                if (!boundCourse.hasBars) {
                    Glide.with(context)
                        .load(R.drawable.ic_vertical_bars)
                        .intoImageView(dataBinding.icon)
                } else {
                    val resId: Int = if (context.isDark()) {
                        R.raw.track_bars_dark
                    } else {
                        R.raw.track_bars
                    }

                    // Glide loads the theme's raw resource into a drawable target on the icon.
                    Glide.with(context)
                        .load(resId)
                        .into(DrawableImageViewTarget(dataBinding.icon))
                }
            }
        }.also { add(it) }
    }

    // endregion

    override fun buildModels(list: List<IntroductoryCourseItem>?) {
        // A null list adds no models.
        if (list == null) {
            return
        }

        // Rows follow list order, and each item contributes its rows before the next item's rows.
        for (item in list) {
            // Item types other than WeekItem and ZenmeTroItem produce no rows.
            when (item) {
                is WeekItem -> {
                    buildWeek(item)
                }
                is ZenmeTroItem -> {
                    buildZenmeTro(item)
                }
            }
        }
    }

    // region Getters and setters for click listeners

    fun getOnExpandWeekClicked(): ((isExpanded: Boolean) -> Unit)? {
        return onExpandWeekClicked
    }

    /**
     * The click lambdas read this field when a click happens, so replacing the listener needs no
     * model rebuild.
     */
    fun setOnExpandWeekClicked(onExpandWeekClicked: ((isExpanded: Boolean) -> Unit)?) {
        this.onExpandWeekClicked = onExpandWeekClicked
    }

    fun getOnExpandDayClicked(): ((weekId: Int, dayId: Int) -> Unit)? {
        return onExpandDayClicked
    }

    fun setOnExpandDayClicked(onExpandDayClicked: ((weekId: Int, dayId: Int) -> Unit)?) {
        this.onExpandDayClicked = onExpandDayClicked
    }

    fun getOnTodaysAgendaClicked(): ((locked: Boolean) -> Unit)? {
        return onTodaysAgendaClicked
    }

    fun setOnTodaysAgendaClicked(onTodaysAgendaClicked: ((locked: Boolean) -> Unit)?) {
        this.onTodaysAgendaClicked = onTodaysAgendaClicked
    }

    fun getOnSessionClicked(): ((Course) -> Unit)? {
        return onSessionClicked
    }

    fun setOnSessionClicked(onSessionClicked: ((Course) -> Unit)?) {
        this.onSessionClicked = onSessionClicked
    }

    fun getOnMoreOptionsClicked(): ((course: Course, collectionId: Int) -> Unit)? {
        return onMoreOptionsClicked
    }

    fun setOnMoreOptionsClicked(onMoreOptionsClicked: ((course: Course, collectionId: Int) -> Unit)?) {
        this.onMoreOptionsClicked = onMoreOptionsClicked
    }

    // endregion
}
