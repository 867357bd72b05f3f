/*
 * Turns edit-teachers events into either a snackbar on the current ViewLoaded state or a store
 * call through ApplyReflectionParamsUseCase. Each call rebuilds the disabled-teacher ids from the
 * view item, so a save always sends the whole list together with the sections.
 */
package app.garrafen.editteacher

import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.reflection2.ApplyReflectionParamsUseCase
import app.reflection2.Params
import app.wisdom.WisdomCategory
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.R
import snackbar.DSnackbar

/**
 * A teacher toggled or a section option picked stores the GarraFen preferences' disabled teachers and enabled
 * sections; the view follows the store. The last teacher switched on, or an option no teacher speaks in, only
 * shows a snackbar.
 */
class GarraFenEditTeachersEventProcessor(
    private val applyReflectionParamsUseCase: ApplyReflectionParamsUseCase,
) : EventProcessor() {
    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> {
        // The cast throws if the state is not ViewLoaded, so events must arrive only after
        // loading.
        val loaded = state as ViewLoaded
        val viewItem = loaded.viewItem
        val disabled = viewItem.teachers.filterNot { it.isOn }.map { it.id }
        return when (event) {
            is TeacherToggled -> {
                // Only the event teacher's id is used; its flags are read from the current state,
                // and an unknown id changes nothing.
                val teacher = viewItem.teachers.firstOrNull { it.id == event.teacher.id } ?: return noChange<Any>()
                when {
                    // The checks run in order, so a required teacher that is on gets the snackbar
                    // even if unavailable. Example: with A on and B and C off, disabled is [B, C];
                    // toggling B saves [C], and toggling an optional A saves [B, C, A].
                    teacher.isOn && teacher.isRequiredForPlayableQueue -> showSnackbar(loaded, R.string.daily_wisdom_edit_teachers_min_one)
                    !teacher.isAvailable -> noChange()
                    else -> save(if (teacher.isOn) disabled + teacher.id else disabled - teacher.id, viewItem.selectedSections)
                }
            }
            is SectionSelected ->
                if (event.option.isEnabled) save(disabled, event.option.sections)
                else showSnackbar(loaded, R.string.daily_wisdom_edit_teachers_section_no_speakers)
            else -> noChange()
        }
    }

    private fun showSnackbar(state: ViewLoaded, message: Int): Flowable<out Any> =
        Flowable.just(state.copy(viewItem = state.viewItem.copy(snackbar = DSnackbar(message))))

    private fun save(disabledTeachers: List<String>, sections: List<GarraFenSectionType>): Flowable<out Any> {
        // Theory maps to WisdomCategory.Theory, and every other section maps to Life.
        val categories = sections.map { if (it == GarraFenSectionType.Theory) WisdomCategory.Theory else WisdomCategory.Life }
        // noChange follows only after the store call completes; an error from that call ends the
        // stream before noChange is reached.
        return applyReflectionParamsUseCase.buildFlowFor(Params(disabledTeachers, categories)).andThen(noChange<Any>())
    }
}
