package app.zenlelor.edit

import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.sleep.GetZenleLorSettingsUseCase
import app.sleep.ObserveZenleLorSettingsUseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * A teacher selected switches it on or off: the sleep settings are read once and stored with the teachers now
 * switched off as their disabled teachers; the view follows the store.
 */
class EditTeachersEventProcessor(
    private val observeZenleLorSettingsUseCase: ObserveZenleLorSettingsUseCase,
    private val updateZenleLorSettingsUseCase: GetZenleLorSettingsUseCase,
) : EventProcessor() {
    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> {
        val viewItem = (state as ViewLoaded).viewItem
        val toggled = (event as TeacherSelected).teacher
        val disabled = viewItem.teachers.filter { if (it.id == toggled.id) it.isSelected else !it.isSelected }.map { it.id }
        return observeZenleLorSettingsUseCase.createFlowable(null).firstOrError()
            .flatMapCompletable { updateZenleLorSettingsUseCase.createCompletable(it.copy(disabledTeachers = disabled)) }
            .andThen(noChange<Any>())
    }
}
