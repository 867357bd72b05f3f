/*
 * Builds the agenda list from one RetreatAgendaViewItem: one row per course, in list order,
 * followed by a live-meeting row when the item has one. setAgendaCourses stores the item in a
 * field before calling setData, so buildModels and every click listener read that same stored
 * item. Clicks are forwarded through three nullable callbacks that the hosting screen assigns. A
 * click does nothing while its callback is unassigned.
 */
package org.quasania.android.main.home.retreat.agenda

import agenda.RetreatAgendaViewItem
import agenda.RetreatLiveMeetingViewItem
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.TypedEpoxyController
import com.bumptech.glide.Glide
import course.RetreatCourse
import databinding.ItemLiveRowBinding
import models.ItemLiveRowBindingModel_
import models.ItemRetreatCourseBindingModel_
import org.quasania.android.R

class RetreatAgendaListController :
    TypedEpoxyController<RetreatAgendaViewItem>() {
    var courseSelected: ((RetreatCourse) -> Unit)? = null
    var liveMeetingSelected: ((RetreatAgendaViewItem) -> Unit)? = null
    var askQuestionsSelected: ((RetreatAgendaViewItem) -> Unit)? = null

    /**
     * The latest agenda passed to setAgendaCourses; buildModels and the click listeners read this
     * field, not the data parameter.
     */
    private var agendaViewItem: RetreatAgendaViewItem? = null

    fun setAgendaCourses(agenda: RetreatAgendaViewItem) {
        agendaViewItem = agenda
        setData(agenda)
    }

    override fun buildModels(data: RetreatAgendaViewItem?) {
        // Until setAgendaCourses has run, no models are built and the list stays empty.
        val agendaViewItem = agendaViewItem ?: return

        buildRetreatCourses(agendaViewItem.courses)

        agendaViewItem.liveMeeting?.let { buildRetreatLiveMeetingViewItem(it) }
    }

    private fun buildRetreatCourses(retreatCourses: List<RetreatCourse>) {
        retreatCourses.forEach { retreatCourse ->
            ItemRetreatCourseBindingModel_().apply {
                // Keying each row by course id lets Epoxy match rows across rebuilds.
                id(retreatCourse.id)

                course(retreatCourse)

                onCourseClick(
                    OnModelClickListener { _, _, _, position ->
                        // Only available courses can be opened
                        agendaViewItem?.courses?.getOrNull(position)?.let { course ->
                            if (course.isAvailable) {
                                courseSelected?.invoke(course)
                            }
                        }
                    },
                )
            }.also { add(it) }
        }
    }

    /**
     * Both callbacks on this row receive the whole agenda item, not the meeting item drawn in the
     * row.
     */
    private fun buildRetreatLiveMeetingViewItem(liveMeetingViewItem: RetreatLiveMeetingViewItem) {
        ItemLiveRowBindingModel_().apply {
            id(liveMeetingViewItem.id)

            liveMeeting(liveMeetingViewItem)

            onLiveMeetingClick(
                OnModelClickListener { _, _, _, _ ->
                    agendaViewItem?.let {
                        liveMeetingSelected?.invoke(it)
                    }
                },
            )

            onAskQuestionsClick(
                OnModelClickListener { _, _, _, _ ->
                    agendaViewItem?.let {
                        askQuestionsSelected?.invoke(it)
                    }
                },
            )

            // Plays the live animation each time the row is bound
            onBind { _, holder, _ ->
                holder.dataBinding?.invalidateAll()
                val root = holder.dataBinding.root
                // The cast relies on this model always binding an ItemLiveRowBinding.
                val binding = holder.dataBinding as ItemLiveRowBinding
                Glide.with(root.context)
                    .load(R.raw.home_live_animation)
                    .into(l4.c(binding.imageViewLiveAnimation, 1))
            }
        }.also { add(it) }
    }
}
